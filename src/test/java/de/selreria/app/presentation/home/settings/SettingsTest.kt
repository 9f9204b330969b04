/*
 * Drives the settings screens of HomeActivity under Robolectric for seeded users and checks both
 * what the screens show and what the backend then holds, read through use cases and
 * LocalDataSource taken from Koin's GlobalContext. Every test goes through settingsRow: it logs
 * the user in through the AppSession rule, builds HomeActivity, opens the settings card and taps
 * one row of the settings list by its adapter position. The rows used are 0 premium services, 1
 * search settings, 2 blocked users, 3 account settings, 4 sound, 5 a web text, 9 feedback mail and
 * 10 log out. Each click or text change is followed by settle before anything is read back;
 * confirmation dialogs are answered by confirm, and activities the screens start are read through
 * started.
 */
package de.selreria.app.presentation.home.settings

import app.data.LocalDataSource
import java.util.concurrent.TimeUnit
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.usecase.BlockUserUseCase
import app.usecase.GetNonMatchingUsersUseCase
import app.usecase.GetUserProfileUseCase
import app.usecase.SaveLoginUserUseCase
import com.shawnlin.numberpicker.NumberPicker
import de.selreria.app.AppSession
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import de.selreria.app.domain.models.dataModels.LoginUserDataModel
import de.selreria.app.domain.models.entities.SearchModel
import de.selreria.app.presentation.home.HomeActivity
import de.selreria.app.presentation.home.settings.items.blockedUsers.BlockedUsersFragment
import de.selreria.app.presentation.home.settings.items.myAccount.MyAccountSettingsFragment
import de.selreria.app.presentation.home.settings.items.searchSettings.SearchSettingsFragment
import de.selreria.app.presentation.home.premium.premiumServices.PremiumServicesFragment
import de.selreria.app.presentation.home.profile.myProfile.MyProfileFragment
import de.selreria.app.presentation.home.webview.WebviewFragment
import de.selreria.app.presentation.main.MainActivity
import de.selreria.app.presentation.main.welcome.WelcomeFragment
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import java.time.Duration

/** Settings and its screens, from the dashboard of a logged-in seeded user, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val session = AppSession()
    private val backend get() = session.backend

    /**
     * Ten rounds by default; tapRow passes 1 for the short wait between scrolling and looking up
     * the row.
     */
    private fun settle(times: Int = 10) = session.settle(times)

    /**
     * The password defaults to the seeded one, so only the password-change test has to pass
     * another.
     */
    private fun logIn(email: String, password: String = BackendServer.SEED_PASSWORD) = session.logIn(email, password)

    /**
     * The visible screen is the first child fragment of the fragment in R.id.container; the !!
     * turns a missing container into an immediate failure rather than a misleading assert.
     */
    private fun FragmentActivity.shown(): Fragment =
        supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.fragments.first()

    /** Home of [email], then the settings card and the settings row [row]. */
    private fun settingsRow(email: String, row: Int): FragmentActivity {
        // Logging in before HomeActivity is built means the dashboard opens for this user.
        logIn(email)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle()
        activity.findViewById<View>(R.id.cvSettings).performClick()
        settle()
        // Failing here keeps a wrong navigation from being blamed on the row tap that follows,
        // whose positions only mean something inside the settings list.
        assertTrue(activity.shown() is SettingsFragment)
        activity.tapRow(row)
        return activity
    }

    private fun FragmentActivity.tapRow(row: Int) {
        val rows = findViewById<RecyclerView>(R.id.rvSettings)
        // A RecyclerView only binds holders for positions on screen, so without this scroll
        // findViewHolderForAdapterPosition returns null for far rows such as 9 and 10 and the !!
        // below fails.
        rows.scrollToPosition(row)
        // A single round lets the list lay out after the scroll before the holder is looked up.
        settle(1)
        rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        settle()
    }

    /** The screens start activities from their context; Robolectric records them on the application. */
    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Presses the positive button of the latest dialog; the cast fails with a ClassCastException
     * if that dialog is not an AlertDialog.
     */
    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    @Test
    fun logOutReturnsToTheSignInScreensAndTheNextStartStaysThere() {
        // Row 10 is log out, which asks for confirmation before it does anything.
        val activity = settingsRow("anna@seed.test", 10)
        confirm()
        // started() takes the recorded intent off Robolectric's queue, so the later null check at
        // the end only sees starts made after this one.
        val next = started()!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The flags must be exactly these two, which clear the home task so that back cannot
        // return to it; any extra flag fails the equality.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        // The session's user left the device with it.
        GlobalContext.get().get<LocalDataSource>().getUser().test().awaitDone(300, TimeUnit.MILLISECONDS).assertNoValues()

        // MainActivity is built from the recorded intent, as the system would start it after
        // logout.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        settle()
        // With no user stored, MainActivity starts nothing further (no jump back to HomeActivity)
        // and stays on the welcome screen.
        assertNull(started())
        assertTrue(main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.first() is WelcomeFragment)
    }

    @Test
    fun theRowsOpenPremiumServicesLegalTextsSoundSettingsAndTheMailChooser() {
        // Row 0 opens premium services; back returns to the settings list before each next row is
        // tapped.
        val activity = settingsRow("anna@seed.test", 0)
        assertTrue(activity.shown() is PremiumServicesFragment)
        activity.onBackPressed()
        settle()
        // Row 5 opens a legal text in the web view screen.
        activity.tapRow(5)
        assertTrue(activity.shown() is WebviewFragment)
        activity.onBackPressed()
        settle()

        activity.tapRow(4)
        val sound = started()!!
        // Either notification settings screen is accepted; what is fixed is that it is opened for
        // this app's package.
        assertTrue(sound.action == Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS || sound.action == Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        assertEquals(activity.packageName, sound.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        // Row 9 starts a chooser; the mail intent it wraps is read from EXTRA_INTENT, where
        // Intent.createChooser puts it.
        activity.tapRow(9)
        val chooser = started()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The recipient list must be exactly the one feedback address from the string resources.
        assertEquals(listOf(activity.getString(R.string.feedback_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun theWantedAgeRangeChangesTheCandidatesMatchingGets() {
        // Clara (35) looks for everyone aged 28 to 45 near Hamburg: Ben (31) and Frank (42).
        val activity = settingsRow("clara@seed.test", 1)
        assertTrue(activity.shown() is SearchSettingsFragment)
        // The picker opens on Clara's stored lower age bound, 28.
        assertEquals(28, activity.findViewById<NumberPicker>(R.id.npAgeFrom).value)
        assertEquals(listOf("Ben", "Frank"), candidates())

        // The wheel reports a user's pick as a change with notification.
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(activity.findViewById<NumberPicker>(R.id.npAgeFrom), 40, true)
        // The change has to reach the backend before candidates() reads the saved settings.
        settle()
        // With 40 as the lower bound Ben (31) drops out and Frank (42), within Clara's upper bound
        // 45, remains.
        assertEquals(listOf("Frank"), candidates())

        // Searching by tags needs three tags in each of three categories; Clara has one in each.
        activity.findViewById<View>(R.id.sbTags).performClick()
        settle()
        // Clara has one tag per category, so switching tag search on opens this dialog instead of
        // enabling it.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.search_settings_screen_select3tags_dialog),
            dialog.findViewById<TextView>(R.id.tvDescription).text.toString())
        // The positive button leaves search settings for the profile screen.
        dialog.findViewById<View>(R.id.btnPositive).performClick()
        settle()
        assertTrue(activity.shown() is MyProfileFragment)
    }

    /** What the matching game asks for: the saved search settings, first page. */
    private fun candidates(): List<String> =
        GlobalContext.get().get<GetNonMatchingUsersUseCase>()
            .execute(SearchModel(null, null, null, null, null, null, null, false, false, emptyList(), 0, 150))
            .subscribeOn(Schedulers.io()).blockingFirst().map { it.userName }.sorted()

    @Test
    fun aBlockedUserIsListedAndUnblockingRemovesThem() {
        logIn("anna@seed.test")
        // Blocking goes through the use case with Anna's session, which is why she is logged in
        // first; id 4 is the fourth seeded user, David, as the list below confirms. settingsRow
        // logs in again and opens the screen, which then fetches the list.
        GlobalContext.get().get<BlockUserUseCase>().execute(4).subscribeOn(Schedulers.io()).blockingAwait()
        val activity = settingsRow("anna@seed.test", 2)
        assertTrue(activity.shown() is BlockedUsersFragment)
        assertEquals("Blocked users", activity.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())
        val grid = activity.findViewById<RecyclerView>(R.id.rvBlockedUsers)
        // Each visible grid cell shows "name, age"; exactly one cell is expected.
        assertEquals(listOf("David, 24"), (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tvUserInfo).text.toString() })

        // The unblock icon asks for confirmation by name before anything changes.
        grid.getChildAt(0).findViewById<View>(R.id.ivUnblock).performClick()
        settle()
        assertEquals("Do you want to unblock David?", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        confirm()
        // After confirming, the adapter is empty and the empty-list placeholder group becomes
        // visible.
        assertEquals(0, grid.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.groupPlaceholder).visibility)
    }

    @Test
    fun aChangedPasswordIsTheOnlyOneThatLogsInAndATooShortOneIsRefused() {
        // Row 3 is the account screen, here for Ben.
        val activity = settingsRow("ben@seed.test", 3)
        assertTrue(activity.shown() is MyAccountSettingsFragment)
        // Fills old, new and repeated new password (the same value twice) and settles so the
        // screen's validation runs.
        fun type(old: String, new: String) {
            activity.findViewById<EditText>(R.id.etOldPassword).setText(old)
            activity.findViewById<EditText>(R.id.etPassword).setText(new)
            activity.findViewById<EditText>(R.id.etPasswordConfirm).setText(new)
            settle()
        }
        // "short6" has six characters; the screen refuses it and marks the field, while eight
        // characters ("longer77") pass below.
        type(BackendServer.SEED_PASSWORD, "short6")
        assertFalse(activity.findViewById<View>(R.id.btnSavePassword).isEnabled)
        assertNotNull(activity.findViewById<EditText>(R.id.etPassword).error)

        type(BackendServer.SEED_PASSWORD, "longer77")
        assertTrue(activity.findViewById<View>(R.id.btnSavePassword).isEnabled)
        // A new password edited after its confirmation no longer matches it.
        activity.findViewById<EditText>(R.id.etPassword).setText("longer78")
        settle()
        assertFalse(activity.findViewById<View>(R.id.btnSavePassword).isEnabled)
        // Both new fields are set to the same value again, so the button is enabled for the save.
        type(BackendServer.SEED_PASSWORD, "longer77")
        activity.findViewById<View>(R.id.btnSavePassword).performClick()
        settle()
        // session.logIn fails by throwing, so the old seeded password no longer working shows up
        // as a failed runCatching.
        assertTrue(runCatching { logIn("ben@seed.test") }.isFailure)
        // A failure here throws and fails the test, so this line is the check that the new
        // password works.
        logIn("ben@seed.test", "longer77")
    }

    @Test
    fun aNewNameIsSavedAndADeletedAccountIsGoneAndLeadsToSignIn() {
        // The same account screen also holds the name fields and account deletion.
        val activity = settingsRow("ben@seed.test", 3)
        activity.findViewById<EditText>(R.id.etFirstName).setText("Benjamin")
        activity.findViewById<EditText>(R.id.etLastName).setText("Berg")
        settle()
        activity.findViewById<View>(R.id.btnSaveUserName).performClick()
        settle()
        assertEquals(activity.getString(R.string.account_settings_success_change_username_msg), ShadowToast.getTextOfLatestToast())
        // Id 2 is Ben, the second seeded user; reading the profile from the backend proves the
        // name was saved, not only shown.
        assertEquals("Benjamin", GlobalContext.get().get<GetUserProfileUseCase>().execute(GetUserProfileDataModel(userId = 2))
            .subscribeOn(Schedulers.io()).blockingFirst().firstName)

        // Deletion asks for confirmation; afterwards MainActivity is started and the account can
        // no longer log in.
        activity.findViewById<View>(R.id.btnDeleteAccount).performClick()
        settle()
        confirm()
        assertEquals(MainActivity::class.java.name, started()!!.component!!.className)
        assertTrue(runCatching { logIn("ben@seed.test") }.isFailure)
    }
}
