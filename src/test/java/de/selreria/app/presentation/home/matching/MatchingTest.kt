/*
 * Drives the home screen's matching card stack, radar, a matched user's profile and the intro
 * focus circle through Robolectric, with the AppSession rule supplying the backend, logins, REST
 * calls and the settle step used after each UI action. Four of the five tests first set up a user
 * through the helpers (register, log in, upload a photo), then build HomeActivity, open a menu
 * screen and read its views. They check results both on screen and in the backend's recorded
 * ratings, pushes and matches. Waits for the app's timed behaviour use real Thread.sleep calls
 * followed by settle, so these tests take seconds of wall time.
 */
package de.selreria.app.presentation.home.matching

import androidx.appcompat.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.data.LocalDataSource
import app.events.ChangeLocationEvent
import app.radar.RadarPointView
import app.tour.CircleFocus
import app.tour.FocusArea
import app.tour.Gravity
import app.ui.components.ProgressDialog
import app.usecase.GetMatchedUsersUseCase
import app.usecase.RegisterUserUseCase
import app.usecase.SaveLoginUserUseCase
import app.usecase.UpdateProfileImageUseCase
import app.view.anchor.ViewAnchorImpl
import com.google.firebase.messaging.RemoteMessage
import com.jaygoo.widget.RangeSeekBar
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import de.selreria.app.AppSession
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.GetItemsDataModel
import de.selreria.app.domain.models.dataModels.LoginUserDataModel
import de.selreria.app.domain.models.dataModels.PlaceDataModel
import de.selreria.app.domain.models.dataModels.UserRegistrationDataModel
import de.selreria.app.domain.models.entities.FileModel
import de.selreria.app.domain.models.entities.SearchModel
import de.selreria.app.other.services.NotificationService
import de.selreria.app.presentation.home.HomeActivity
import de.selreria.app.presentation.home.chat.ChatFragment
import de.selreria.app.presentation.home.matchConfirm.MatchConfirmFragment
import de.selreria.app.presentation.home.profile.userProfile.UserProfileFragment
import de.selreria.app.presentation.home.radar.RadarFragment
import de.selreria.app.presentation.home.viewers.imageViewer.ImageViewerActivity
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.BackendServer
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.time.Duration
import kotlin.math.abs

/**
 * Matching game, radar, another user's profile and the match confirmation against the stand-in backend.
 * Gina registers in Berlin (a little east of Anna and Ben) looking for anyone of 18 to 99 within 800 km.
 */
@RunWith(RobolectricTestRunner::class)
class MatchingTest {
    /**
     * JUnit rule that each test reaches through backend, token, rest, logIn and settle; as a rule
     * it is applied around every test method.
     */
    @get:Rule
    val session = AppSession()
    /**
     * A getter, so each access reads the session's current backend instead of a value stored when
     * the class was built.
     */
    private val backend get() = session.backend
    /**
     * Koin's global container, looked up on each access; the use cases and LocalDataSource below
     * are resolved from it.
     */
    private val koin get() = GlobalContext.get()

    /**
     * Default shared preferences of the test application, where the radar radius and the tutorial
     * flags are read and written.
     */
    private fun prefs() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    /**
     * Passes the number of rounds to the session's settle: ten by default, and fewer where a test
     * only needs a short step between swipes or polls.
     */
    private fun settle(times: Int = 10) = session.settle(times)

    private fun login(email: String) = session.logIn(email)

    /** Logs in with a main profile photo (the matching game and radar ask for one); returns the user id. */
    private fun loginWithPhoto(email: String): Int {
        login(email)
        // The photo goes to slot 1, and blockingAwait on the io scheduler holds the test until the
        // upload call completes, so the user read next comes after it.
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        koin.get<UpdateProfileImageUseCase>().execute(FileModel(slotIndex = 1, file = photo))
            .subscribeOn(Schedulers.io()).blockingAwait()
        // The id comes from the locally stored user that the login filled in; blockingFirst takes
        // its first emission.
        return koin.get<LocalDataSource>().getUser().subscribeOn(Schedulers.io()).blockingFirst().id
    }

    /**
     * Registers a new email user whose search covers ages 18 to 99 within 800 km, waits for the
     * registration to finish, then logs in with a photo; the returned id keys the ratings and
     * pushes checked later.
     */
    private fun gina(): Int {
        koin.get<RegisterUserUseCase>().execute(UserRegistrationDataModel(
            registrationType = "E", email = "gina@new.test", userName = "Gina", password = BackendServer.SEED_PASSWORD,
            passwordConfirm = BackendServer.SEED_PASSWORD, gender = 1, age = 30,
            place = PlaceDataModel("Berlin, Germany", "berlin-east", 52.52, 13.50),
            searchModel = SearchModel(ageFrom = 18, ageTo = 99, gender = 2, radius = 800)
        )).subscribeOn(Schedulers.io()).blockingFirst()
        return loginWithPhoto("gina@new.test")
    }

    /**
     * setup() runs create, start and resume; the settle afterwards lets work queued during startup
     * run before a test touches the views.
     */
    private fun home(): ActivityController<HomeActivity> =
        Robolectric.buildActivity(HomeActivity::class.java).setup().also { settle() }

    /**
     * The screen on show is the first child fragment of the fragment in R.id.container; the !!
     * fails the test if the container holds none.
     */
    private fun FragmentActivity.shown(): Fragment =
        supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.fragments.first()

    /**
     * Taps the view with the given id, settles so the resulting fragment change is applied, and
     * returns the root view of the screen now shown.
     */
    private fun FragmentActivity.open(menuItem: Int): View {
        findViewById<View>(menuItem).performClick()
        settle()
        return shown().requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Every child of the radar group is cast to RadarPointView, so any other kind of child would
     * throw a ClassCastException.
     */
    private fun View.radarPoints(): List<RadarPointView> {
        val radar = findViewById<ViewGroup>(R.id.radar)
        return (0 until radar.childCount).map { radar.getChildAt(it) as RadarPointView }
    }

    /**
     * Flattens the users of all points into their display strings, ordered by point and then by
     * user; a point without data fails on !!.
     */
    private fun View.radarUsers() = radarPoints().flatMap { point -> point.data!!.users.map { it.getUserInfo() } }

    @Test
    fun matchingRatesTheCandidatesAndALikeReturnedShowsTheMatch() {
        val gina = gina()
        val home = home()
        val screen = home.get().open(R.id.menuItemMatching)
        assertTrue(home.get().shown() is MatchingFragment)
        val stack = screen.findViewById<CardStackView>(R.id.csvMatching)
        val cards = stack.layoutManager as CardStackLayoutManager
        // Everyone but Eva in New York, nearest first.
        assertEquals(5, stack.adapter!!.itemCount)
        // The game's introduction points at the top card a second after it shows.
        Thread.sleep(1000)
        settle()
        // Each round reads the top card's name, sets the swipe direction and swipes; settle(2)
        // lets the stack bring up the next card, so the list ends in swipe order.
        val swiped = listOf(Direction.Right, Direction.Left, Direction.Top).map { direction ->
            val name = cards.topView!!.text(R.id.tvUserInfo)
            cards.setSwipeAnimationSetting(SwipeAnimationSetting.Builder().setDirection(direction).build())
            stack.swipe()
            settle(2)
            name
        }
        assertEquals(listOf("Anna, 27", "Ben, 31", "Clara, 35"), swiped)
        // The swipes are sent together once the backend's rate time (10 s) has passed.
        repeat(60) { if (backend.ratingsBy(gina).size < 3) Thread.sleep(250).also { settle(1) } }
        // The poll above allows 60 × 250 ms = 15 s, more than the 10 s rate time. Keys are rated
        // user ids: the right and the top swipe are both stored as 1, and the left swipe as 0.
        assertEquals(mapOf(1 to 1, 2 to 0, 3 to 1), backend.ratingsBy(gina))

        // A like back from the third swiped user, sent as that user over REST, makes the like
        // mutual; the backend must then hold exactly one push for the new user, or single() fails.
        session.rest("POST", "rates", session.token("clara@seed.test"), mapOf("rates" to listOf(mapOf("user_id" to gina, "value" to 1))))
        val push = backend.pushesTo(gina).single()
        // The push's data map is fed into a freshly created NotificationService as a
        // RemoteMessage's data, the form Firebase delivers it in.
        Robolectric.buildService(NotificationService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app").setData(push).build())
        settle()
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The single posted notification's PendingIntent is unwrapped to its saved Intent, which
        // newIntent hands to the running HomeActivity, as a tap on the notification would.
        val tapped = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        home.newIntent(tapped)
        settle()
        // The confirmation shows the new user on the left and the user who liked back on the
        // right.
        val confirm = home.get().shown()
        assertTrue(confirm is MatchConfirmFragment)
        assertEquals("Gina, 30", confirm.requireView().text(R.id.tvLeftUserInfo))
        assertEquals("Clara, 35", confirm.requireView().text(R.id.tvRightUserInfo))
        confirm.requireView().findViewById<View>(R.id.btnStartChat).performClick()
        settle()
        assertTrue(home.get().shown() is ChatFragment)
        // The chat screen keeps a static resumed flag that holds back chat notifications; close it.
        home.pause().stop().destroy()
    }

    @Test
    fun radarListsTheUsersWithinTheRadiusAndDropsTheFarOneWhenItShrinks() {
        gina()
        // The dashboard's tutorial has been seen; the radar's shows on its first opening, step by step.
        prefs().edit().putInt("KEY_RADAR_RADIUS", 100).putInt("dashboardIntro", 1).commit()
        // The radius of 100 is stored before the activity starts, so the first radar search
        // already covers both nearby seed users.
        val home = home().get()
        val radar = home.open(R.id.menuItemRadar)
        assertEquals(listOf("Anna, 27", "Ben, 31"), radar.radarUsers())
        // Gina picks her own place to search around; Anna lives due west of it, so her point sits
        // left of the radar's centre, at its height.
        EventBus.getDefault().post(ChangeLocationEvent(PlaceDataModel("Berlin, Germany", "berlin-east", 52.52, 13.50)))
        settle()
        // Picks the point whose users include that name; single() fails if the user sits on no
        // point or on more than one.
        val anna = radar.radarPoints().single { point -> point.data!!.users.any { it.getUserInfo() == "Anna, 27" } }
        val area = radar.findViewById<View>(R.id.radar)
        // Offsets of the point's centre from the radar's centre. dx < 0 means left of centre, and
        // abs(dy) < abs(dx) means the point lies closer to the horizontal line through the centre
        // than to the vertical one; for example dx = -120, dy = 10 passes.
        val dx = anna.x + anna.width / 2f - area.width / 2f
        val dy = anna.y + anna.height / 2f - area.height / 2f
        assertTrue("$dx, $dy", dx < 0 && abs(dy) < abs(dx))
        // The wait lets the radar's tutorial appear after its delay; its text is looked up in the
        // window's decor view, not in the radar screen's view.
        Thread.sleep(1100)
        settle()
        val intro = { home.window.decorView.findViewById<TextView>(R.id.tvIntroMessage).text.toString() }
        assertEquals("Location\nChoose the place you want to search around.", intro())
        // Next advances the tutorial to the radius step, and radarIntro is then stored as 1.
        home.window.decorView.findViewById<View>(R.id.tvNext).performClick()
        settle()
        assertEquals("Radius\nSet how far the radar searches.", intro())
        assertEquals(1, prefs().getInt("radarIntro", 0))

        // Anna is 6.4 km away, Ben 8.3 km; the slider settles for a second before the radar reloads.
        radar.findViewById<RangeSeekBar>(R.id.sbRadius).setProgress(7f)
        Thread.sleep(1100)
        settle()
        // The slider value is saved as the new radius; 7 km lies between the two users' distances,
        // so only the nearer user remains after the reload.
        assertEquals(7, prefs().getInt("KEY_RADAR_RADIUS", 0))
        assertEquals(listOf("Anna, 27"), radar.radarUsers())
    }

    @Test
    fun radarOfAUserWithoutAProfilePhotoShowsTheAddPhotoPlaceholderInsteadOfTheSearch() {
        // A plain login without a photo upload, unlike the other radar tests.
        login("anna@seed.test")
        val radar = home().get().open(R.id.menuItemRadar)
        assertEquals(View.VISIBLE, radar.findViewById<View>(R.id.groupHeartPlaceholder).visibility)
        assertEquals(View.GONE, radar.findViewById<View>(R.id.groupRadarView).visibility)
        assertEquals(emptyList<String>(), radar.radarUsers())
    }

    @Test
    fun theProfileOfAMatchOffersChatAndUnmatchRemovesTheMatch() {
        // Gives the other seed user a photo over REST as a multipart form (slot 1, three bytes
        // typed as JPEG), so his profile has a picture to show and tap.
        session.rest("POST", "user/image", session.token("ben@seed.test"), MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("slot_index", "1")
            .addFormDataPart("image", "ben.jpg", RequestBody.create(MediaType.parse("image/jpeg"), byteArrayOf(1, 2, 3))).build())
        loginWithPhoto("anna@seed.test")
        val home = home().get()
        val radar = home.open(R.id.menuItemRadar)
        assertTrue(home.shown() is RadarFragment)
        // Ben, Anna's match, is 1.9 km away: within the default 5 km. A point lists its place's users.
        radar.radarPoints().single().performClick()
        settle()
        // The first row of the point's user list opens that user's profile.
        radar.findViewById<RecyclerView>(R.id.rvRadarUsers).getChildAt(0).performClick()
        settle()
        val profile = home.shown()
        assertTrue(profile is UserProfileFragment)
        val view = profile.requireView()
        assertEquals("Ben, 31", view.text(R.id.tvUserInfo))
        // The loader is gone once the profile has loaded.
        assertFalse(ShadowDialog.getShownDialogs().any { it is ProgressDialog && it.isShowing })
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.groupChatAndUnmatchButtons).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.groupMatchingLikeIcon).visibility)
        // A tap on Ben's photo shows it full screen.
        view.findViewById<ViewPager>(R.id.pagerPhotos).getChildAt(0).performClick()
        // The intent the photo tap started is taken from the application and used to build the
        // viewer, which must page exactly the one uploaded photo.
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        assertEquals(1, viewer.findViewById<ViewPager>(R.id.imageViewPager).adapter!!.count)

        view.findViewById<View>(R.id.btnUnmatch).performClick()
        settle()
        val unmatch = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Do you want to unmatch this user?", unmatch.findViewById<TextView>(android.R.id.message)!!.text.toString())
        unmatch.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // The match list is read back through the use case, so the backend's state is checked, not
        // the screen; after unmatching, the profile has closed back to the radar.
        val matches = koin.get<GetMatchedUsersUseCase>().execute(GetItemsDataModel(0, 150))
            .subscribeOn(Schedulers.io()).blockingFirst()
        assertEquals(emptyList<Any>(), matches)
        assertTrue(home.shown() is RadarFragment)
    }

    @Test
    fun theIntroCircleFollowsItsTargetWhenItIsLaidOutAgain() {
        // The target starts at 40 × 40 and is laid out again at 100 × 100 before update(). The
        // centre must follow to (50, 50), and (90, 50), which lies outside the old 40-pixel box,
        // must fall inside the circle.
        val target = View(RuntimeEnvironment.getApplication()).apply { layout(0, 0, 40, 40) }
        val focus = CircleFocus(ViewAnchorImpl(target), FocusArea.NORMAL, Gravity.CENTER, 0)
        target.layout(0, 0, 100, 100)
        focus.update()
        assertEquals(Point(50, 50), focus.center)
        assertTrue(focus.contains(90.0, 50.0))
    }
}
