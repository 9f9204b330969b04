/*
 * Walks a new user through MainActivity's three registration steps and the login that follows,
 * under Robolectric with location permissions granted, a GPS fix in Berlin and a Geocoder shadow
 * that answers every point with Berlin, Germany. Number pickers are set with pick, which sets the
 * value and then calls the library's private scroll listener with the idle state, as a finished
 * fling would. The first step takes gender, age and the place from the location picker dialog, the
 * second the wanted gender and age range, the third name, e-mail, passwords and terms, where the
 * register button stays off until the passwords match and the terms are accepted. Registering
 * leaves an info dialog over the login screen, and logging in with the new account starts
 * HomeActivity.
 */
package de.selreria.app.presentation.main.register

import android.Manifest
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import com.shawnlin.numberpicker.NumberPicker
import de.selreria.app.AppSession
import de.selreria.app.R
import de.selreria.app.other.custom.views.SwitchButton
import de.selreria.app.presentation.home.HomeActivity
import de.selreria.app.presentation.main.MainActivity
import de.selreria.app.presentation.main.login.LoginFragment
import de.selreria.app.presentation.main.register.firstStep.FirstStepFragment
import de.selreria.app.presentation.main.register.secondStep.SecondStepFragment
import de.selreria.app.presentation.main.register.thirdStep.ThirdStepFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.time.Duration
import java.util.Locale

/** The device's geocoding service: every point is in Berlin. */
@Implements(Geocoder::class)
class BerlinGeocoder {
    /**
     * Replaces Geocoder.getFromLocation for any coordinates and ignores maxResults, always
     * returning one address whose locality and country the screens show as "Berlin, Germany".
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.GERMANY).apply { locality = "Berlin"; countryName = "Germany" })
}

/** Registration from the launcher: welcome, the three steps with the location picker, then login. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BerlinGeocoder::class])
class RegistrationTest {
    @get:Rule
    val session = AppSession(framesFollowTheClock = false)
    private val backend get() = session.backend

    @Before
    fun start() {
        // Granting both permissions lets the app read the location without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The device is in Berlin with GPS on.
        val locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.52; longitude = 13.40 })
    }

    private fun settle(times: Int = 10) = session.settle(times)

    /**
     * Registration screens sit under the navigation host, so the shown step is its first child
     * fragment.
     */
    private fun FragmentActivity.shown(): Fragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first()

    /** Scrolls a picker to a value and lets it come to rest, as a fling does. */
    private fun NumberPicker.pick(number: Int) {
        // Setting the value alone does not tell the scroll listener that the picker came to rest.
        value = number
        // The listener lives in the library's private mOnScrollListener field, so it is read by
        // reflection; if that field is renamed, getDeclaredField throws NoSuchFieldException.
        val field = NumberPicker::class.java.getDeclaredField("mOnScrollListener").apply { isAccessible = true }
        (field.get(this) as NumberPicker.OnScrollListener).onScrollStateChange(this, NumberPicker.OnScrollListener.SCROLL_STATE_IDLE)
    }

    @Test
    fun aNewUserRegistersInThreeStepsAndLogsIn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The splash screen checks the stored session in the background first.
        repeat(10) { if (activity.findViewById<View>(R.id.btnRegistration) == null) settle() }
        // The welcome screen's registration button opens the first step.
        activity.findViewById<View>(R.id.btnRegistration).performClick()
        settle()
        assertTrue(activity.shown() is FirstStepFragment)
        activity.findViewById<View>(R.id.ivFemale).performClick()
        // Age 30 for the new user.
        activity.findViewById<NumberPicker>(R.id.npAge).pick(30)
        // The location picker opens on the device's current place; Save takes it.
        activity.findViewById<View>(R.id.btnLocation).performClick()
        settle()
        // The location picker is a dialog fragment added last to the current step's child
        // fragments.
        val picker = activity.shown().childFragmentManager.fragments.last() as DialogFragment
        // The field is prefilled from the simulated GPS point, turned into a place name by
        // BerlinGeocoder.
        assertEquals("Berlin, Germany", picker.dialog!!.findViewById<EditText>(R.id.etChangeLocation).text.toString())
        picker.dialog!!.findViewById<View>(R.id.ivSave).performClick()
        settle()
        // After saving, the step shows the chosen place on its location button.
        assertEquals("Berlin, Germany", activity.findViewById<TextView>(R.id.btnLocation).text.toString())
        activity.findViewById<View>(R.id.ivNext).performClick()
        settle()

        assertTrue(activity.shown() is SecondStepFragment)
        // The second step takes the wanted gender and, through the picker, 40 as the upper age
        // bound.
        activity.findViewById<View>(R.id.tvMaleCheck).performClick()
        activity.findViewById<NumberPicker>(R.id.npAgeTo).pick(40)
        activity.findViewById<View>(R.id.ivNext).performClick()
        settle()

        assertTrue(activity.shown() is ThirdStepFragment)
        // Kept in a variable so its enabled state can be checked after each change of the form.
        val register = activity.findViewById<View>(R.id.btnRegistration)
        activity.findViewById<EditText>(R.id.etUserName).setText("Greta")
        activity.findViewById<EditText>(R.id.etEmail).setText("greta@example.test")
        activity.findViewById<EditText>(R.id.etPassword).setText("secret456")
        // The confirmation differs from the password by one character.
        activity.findViewById<EditText>(R.id.etPasswordConfirm).setText("secret457")
        settle()
        // Passwords that differ, then terms not accepted, keep the form closed.
        assertFalse(register.isEnabled)
        // The mismatch is reported in the confirmation's error text.
        assertTrue(activity.findViewById<TextView>(R.id.tvPasswordConfirmError).text.isNotEmpty())
        activity.findViewById<EditText>(R.id.etPasswordConfirm).setText("secret456")
        settle()
        // The passwords now match, but the terms are not yet accepted, so the button stays off.
        assertFalse(register.isEnabled)
        activity.findViewById<SwitchButton>(R.id.sbTerms).performClick()
        settle()
        // Only with matching passwords and accepted terms is registering possible.
        assertTrue(register.isEnabled)
        register.performClick()
        settle()

        // The e-mail is not confirmed yet: the info dialog, then the login screen.
        assertTrue(activity.shown() is LoginFragment)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Dismissing the info dialog frees the login form underneath.
        ShadowDialog.getLatestDialog().dismiss()
        // Login uses the address and password just registered.
        activity.findViewById<EditText>(R.id.etEmail).setText("greta@example.test")
        activity.findViewById<EditText>(R.id.etPassword).setText("secret456")
        settle()
        activity.findViewById<View>(R.id.btnLogin).performClick()
        settle()
        // A successful login starts HomeActivity, read from the activity's recorded starts.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
