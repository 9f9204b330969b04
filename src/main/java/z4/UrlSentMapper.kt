package z4

import app.state.login.ShowLoaderAction
import io.reactivex.functions.Function
import okhttp3.ResponseBody

/**
 * The backend's answer to a sent YouGiver link becomes the "link copied" state.
 */
class UrlSentMapper : Function<ResponseBody, ShowLoaderAction> {
    override fun apply(response: ResponseBody): ShowLoaderAction = ShowLoaderAction()

    companion object {
        @JvmField
        val INSTANCE = UrlSentMapper()
    }
}
