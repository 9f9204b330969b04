package app.matching

import com.google.android.gms.ads.AdRequest
import de.selreria.app.presentation.home.matching.MatchingFragment
import admob.AdmobLogListener

/**
 * Reuses the fragment's single interstitialAd. Each close issues one new load request.
 */
class InterstitialAdClosedListener(@JvmField val fragment: MatchingFragment) :
    AdmobLogListener() {

    override fun onAdClosed() {
        // Preloads the next interstitial once the current one is closed
        fragment.interstitialAd.loadAd(AdRequest.Builder().build())
    }
}
