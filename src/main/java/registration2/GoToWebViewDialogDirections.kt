package registration2

import android.os.Bundle
import androidx.navigation.NavDirections
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.WebviewDataModel

/**
 * Opens the legal-text sheet for the given text, under the key WebviewArgs reads.
 */
data class GoToWebViewDialogDirections(val webviewDataModel: WebviewDataModel) : NavDirections {
    override fun getActionId(): Int = R.id.go_to_webview_dialog

    override fun getArguments(): Bundle = Bundle().apply { putParcelable("webviewDataModel", webviewDataModel) }
}
