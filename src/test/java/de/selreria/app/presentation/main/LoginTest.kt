/*
 * Drives MainActivity's welcome and login screens under Robolectric against the backend held by
 * the AppSession rule, built here with framesFollowTheClock = false. loginScreen starts
 * MainActivity, taps the authorization button and asserts that LoginFragment is shown; the logIn
 * extension types e-mail and password, settles, then taps the login button. Success is read from
 * the next activity the login activity started, failure from the dialog it shows, and the password
 * reset from the mail the backend records.
 */
package de.selreria.app.presentation.main

import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import app.data.LocalDataSource
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import de.selreria.app.AppSession
import de.selreria.app.R
import de.selreria.app.presentation.home.HomeActivity
import de.selreria.app.presentation.main.login.LoginFragment
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.time.Duration

/** Logging in from the launcher: welcome screen, login screen, the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val session = AppSession(framesFollowTheClock = false)
    /**
     * Only the reset test uses it, to read the mail the backend recorded.
     */
    private val backend get() = session.backend

    private fun settle(times: Int = 10) = session.settle(times)

    private fun loginScreen(): FragmentActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        activity.findViewById<android.view.View>(R.id.btnAuthorization).performClick()
        settle()
        // In MainActivity the screens sit under the navigation host (the primary navigation
        // fragment), not under a container id as in HomeActivity.
        val shown = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()
        assertTrue(shown is LoginFragment)
        return activity
    }

    private fun FragmentActivity.logIn(email: String, password: String) {
        findViewById<EditText>(R.id.etEmail).setText(email)
        findViewById<EditText>(R.id.etPassword).setText(password)
        // Settling before the click lets the screen validate the typed values, which decides
        // whether the button is enabled.
        settle()
        findViewById<android.view.View>(R.id.btnLogin).performClick()
        settle()
    }

    @Test
    fun aSeededUserLogsInAndHomeOpens() {
        val activity = loginScreen()
        activity.logIn("ben@seed.test", BackendServer.SEED_PASSWORD)
        // The safe calls give a null class name when nothing was started, so the failure shows up
        // as an assertEquals mismatch instead of an NPE.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun aKnownFacebookAccountLogsInAndHomeOpens() {
        // The account was registered with Facebook before, and the SDK still holds its token.
        session.rest("POST", "register", null, mapOf("registration_type" to "F", "login_provider_id" to "fb-known",
            "email" to "known@social.test", "gender" to 0, "age" to 30))
        // The first argument is the token string; it equals the login_provider_id registered
        // above, and the backend's Facebook login looks the user up by that value, so the known
        // account is found instead of a new registration being offered.
        AccessToken.setCurrentAccessToken(AccessToken("fb-known", FacebookSdk.getApplicationId(), "fb-user", null, null, null, null, null, null, null))
        val activity = loginScreen()
        activity.findViewById<android.view.View>(R.id.btnFacebook).performClick()
        settle()
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        // The user stored on the device after login must be the one registered with that provider
        // id.
        val user = GlobalContext.get().get<LocalDataSource>().getUser().subscribeOn(Schedulers.io()).blockingFirst()
        assertEquals("known@social.test", user.email)
    }

    @Test
    fun aWrongPasswordShowsTheError() {
        val activity = loginScreen()
        // An e-mail that isn't one keeps the button off and says why.
        activity.findViewById<EditText>(R.id.etEmail).setText("ben@")
        activity.findViewById<EditText>(R.id.etPassword).setText("wrong-password")
        settle()
        // "ben@" is no valid address, so the button stays disabled and the e-mail error is not
        // empty.
        assertFalse(activity.findViewById<android.view.View>(R.id.btnLogin).isEnabled)
        assertTrue(activity.findViewById<android.widget.TextView>(R.id.tvEmailError).text.isNotEmpty())
        // A valid address with the wrong password reaches the backend, which refuses it.
        activity.logIn("ben@seed.test", "wrong-password")
        // No activity may start after the refused login.
        assertNull(shadowOf(activity).nextStartedActivity)
        // The error counts as shown either as the latest showing dialog or as an alert dialog that
        // Robolectric recorded on the application.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true || shadowOf(RuntimeEnvironment.getApplication()).latestAlertDialog != null)
    }

    @Test
    fun aPasswordResetIsRequestedForAKnownEmail() {
        val activity = loginScreen()
        // The address is typed on the login screen; the reset sheet must open with it already
        // filled in, as checked below.
        activity.findViewById<EditText>(R.id.etEmail).setText("clara@seed.test")
        settle()
        activity.findViewById<android.view.View>(R.id.tvForgotPassword).performClick()
        settle()
        // The reset sheet is the only DialogFragment among the navigation host's children;
        // single() fails if there is none or more than one.
        val sheet = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<androidx.fragment.app.DialogFragment>().single()
        val email = sheet.requireDialog().findViewById<EditText>(R.id.etEmail)
        assertEquals("clara@seed.test", email.text.toString())
        sheet.requireDialog().findViewById<android.view.View>(R.id.btnRestore).performClick()
        settle()
        // The backend sets a new password and records a mail to the address, which lastMailTo
        // returns.
        assertTrue(backend.lastMailTo("clara@seed.test") != null)
    }
}
