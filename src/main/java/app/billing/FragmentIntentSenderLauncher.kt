/*
 * Lets the checkout library start a purchase intent sender from a fragment, so the result comes
 * back to that fragment.
 */
package app.billing

import android.content.Intent
import android.content.IntentSender
import androidx.fragment.app.Fragment
import org.solovyev.android.checkout.IntentStarter as IntentSenderLauncher

class FragmentIntentSenderLauncher(
    private val fragment: Fragment
) : IntentSenderLauncher {

    @Suppress("DEPRECATION")
    override fun startForResult(intentSender: IntentSender, requestCode: Int, fillInIntent: Intent) {
        // Zero flags and a null options bundle launch the sender unchanged; the result comes back
        // through the fragment with requestCode.
        fragment.startIntentSenderForResult(
            intentSender, requestCode, fillInIntent,
            0, 0, 0, null
        )
    }
}
