/*
 * Carries the legal-text model between screens as a parcelable in a Bundle under the key
 * "webviewDataModel", so toBundle and fromBundle must use the same key.
 */
package webpage

import android.os.Bundle
import de.selreria.app.domain.models.dataModels.WebviewDataModel

/**
 * Arguments of the legal-text web view screens: which text to load.
 */
data class WebviewArgs(val webviewDataModel: WebviewDataModel) {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("webviewDataModel", webviewDataModel) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebviewArgs {
            // The bundle needs this class loader to rebuild the parcelable model, and a bundle
            // without the model throws IllegalArgumentException instead of yielding null.
            bundle.classLoader = WebviewArgs::class.java.classLoader
            val model = bundle.getParcelable<WebviewDataModel>("webviewDataModel")
                ?: throw IllegalArgumentException("Required argument \"webviewDataModel\" is missing and does not have an android:defaultValue")
            return WebviewArgs(model)
        }
    }
}
