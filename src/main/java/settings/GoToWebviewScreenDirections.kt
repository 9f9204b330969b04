/*
 * Navigation action to the webview screen that carries one WebviewDataModel. getActionId returns
 * the go_to_webview_screen action id. getArguments packs the model under "webviewDataModel", as
 * Parcelable if its type is one, otherwise as Serializable.
 */
package settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.WebviewDataModel
import java.io.Serializable

data class GoToWebviewScreen(
  val webviewDataModel: WebviewDataModel
) : NavDirections {
  override fun getActionId(): Int = R.id.go_to_webview_screen

  override fun getArguments(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(WebviewDataModel::class.java)) {
      result.putParcelable("webviewDataModel", this.webviewDataModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(WebviewDataModel::class.java)) {
      result.putSerializable("webviewDataModel", this.webviewDataModel as Serializable)
    } else {
      // A type that is neither Parcelable nor Serializable fails here on every call, because the
      // test is on the class, not on the value.
      throw UnsupportedOperationException(WebviewDataModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
