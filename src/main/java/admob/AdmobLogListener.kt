/*
 * Extends the Play services ad listener so each listed callback prints one "[admob]"-tagged line
 * to standard output and does nothing else.
 */
package admob

import com.google.android.gms.ads.AdListener as AdListenerBase

open class AdmobLogListener : AdListenerBase() {

    /**
     * errorCode is printed as the raw integer the SDK passes, with no mapping to a message.
     */
    override fun onAdFailedToLoad(errorCode: Int) {
        println("[admob] failed load ad: $errorCode")
    }

    override fun onAdLeftApplication() {
        println("[admob] in ad user left application")
    }

    override fun onAdLoaded() {
        println("[admob] ad was loaded")
    }

    override fun onAdOpened() {
        println("[admob] ad was opened")
    }

    override fun onAdClicked() {
        println("[admob] ad was clicked")
    }

}
