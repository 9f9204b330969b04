/*
 * Exercises HomeActivity for a logged-in seeded user. home() logs in through the AppSession rule,
 * launches the activity and settles; the helpers read the current destination in the container and
 * the badges and row names inside dashboard cards. The socket test opens a second client as
 * another user and starts the SocketService the activity requested. It then waits for the backend
 * and the sticky OnlineStatusEvent to agree on who is online. The last test checks the timer
 * helper alone on its own HandlerThread.
 */
package de.selreria.app.presentation.home

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import app.events.OnlineStatusEvent
import app.ui.timerObservable
import app.usecase.SaveLoginUserUseCase
import com.github.nkzawa.socketio.client.IO
import de.selreria.app.AppSession
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.LoginUserDataModel
import de.selreria.app.other.custom.views.DashboardItemView
import de.selreria.app.other.custom.views.OnlineStatusView
import de.selreria.app.other.services.SocketService
import de.selreria.app.presentation.home.chatDashboard.ChatDashboardFragment
import de.selreria.app.presentation.home.dashboard.DashboardFragment
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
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
import stubs.backend.BackendServer
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue

/** Home with a logged-in seeded user against the stand-in backend and socket server. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val session = AppSession()
    private val backend get() = session.backend

    private fun settle(times: Int = 10) = session.settle(times)

    private fun home(email: String): FragmentActivity {
        session.logIn(email)
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { settle() }
    }

    /**
     * The current screen is the first child of the fragment in the container; the !! ends the test
     * with an exception if the container is empty.
     */
    private fun FragmentActivity.shown(): Fragment =
        supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.fragments.first()

    private fun View.badge(card: Int) =
        findViewById<DashboardItemView>(card).findViewById<TextView>(R.id.tvBadge).text.toString()

    /**
     * childCount counts only the rows the RecyclerView has laid out, not every item in its
     * adapter.
     */
    private fun View.names(card: Int): List<String> {
        val list = findViewById<DashboardItemView>(card).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvCardItems)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvUserName).text.toString() }
    }

    @Test
    fun dashboardShowsTheBackendsCountsAndTheMessageCenterTheLikes() {
        val activity = home("anna@seed.test")
        val dashboard = activity.shown()
        assertTrue(dashboard is DashboardFragment)
        // Anna and Ben are matched and have one message.
        assertEquals("1", dashboard.requireView().badge(R.id.cvMatches))
        assertEquals(listOf("Ben"), dashboard.requireView().names(R.id.cvMatches))
        assertEquals("1", dashboard.requireView().badge(R.id.cvChats))
        assertEquals("Free account", dashboard.requireView().findViewById<TextView>(R.id.tvPremiumStatus).text.toString())
        // The first run's tutorial: my profile, then after Next the settings.
        val decor = activity.window.decorView
        assertEquals("Profile\nEdit your profile here.", decor.findViewById<TextView>(R.id.tvIntroMessage).text.toString())
        // Next replaces the tutorial text in place, so the same view id is read again after
        // settling.
        decor.findViewById<View>(R.id.tvNext).performClick()
        settle()
        assertEquals("Settings\nChange your settings here.", decor.findViewById<TextView>(R.id.tvIntroMessage).text.toString())

        activity.findViewById<View>(R.id.menuItemChatDashboard).performClick()
        settle()
        val center = activity.shown()
        assertTrue(center is ChatDashboardFragment)
        assertTrue(activity.findViewById<View>(R.id.menuItemChatDashboard).isSelected)
        assertEquals(listOf("Ben"), center.requireView().names(R.id.cvChats))
        // Ben's like of Anna, blurred for her without premium.
        assertEquals(listOf("Ben"), center.requireView().names(R.id.cvLikes).map { it.trim() })
        assertEquals("1", center.requireView().badge(R.id.cvLikes))
    }

    @Test
    fun aMatchConnectingToTheSocketServerShowsOnline() {
        // Connects as user 2 through the user_id query parameter before Anna's home starts, so Ben
        // is already online when her screen asks.
        val ben = IO.socket("http://127.0.0.1:${backend.socketPort()}?user_id=2").connect()
        try {
            val activity = home("anna@seed.test")
            // Robolectric records the activity's start of the socket service; the system would create it.
            val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
            assertEquals(SocketService::class.java.name, started.component!!.className)
            // onStartCommand gets flags 0 and startId 1; the test drives the service itself with
            // the intent the activity sent.
            Robolectric.buildService(SocketService::class.java, started).create().startCommand(0, 1)
            val dot = activity.shown().requireView().findViewById<DashboardItemView>(R.id.cvMatches)
                .findViewById<OnlineStatusView>(R.id.onlineStatusView)
            // The screen asks for its users' presence five seconds after showing them.
            repeat(40) { if (backend.onlineUserIds().size < 2) settle(1) }
            // Real time past the five-second delay, then a settle so the presence answer reaches
            // the view.
            Thread.sleep(6000)
            settle()
            assertEquals(setOf(1, 2), backend.onlineUserIds())
            assertEquals(2, dot.userId)
            // The sticky event lists only the match, user 2, and not the viewer herself.
            assertEquals(listOf(2), EventBus.getDefault().getStickyEvent(OnlineStatusEvent::class.java).onlineUsers)
        } finally {
            ben.disconnect()
        }
    }

    @Test
    fun aDisposedTimerLeavesNothingPostedOnItsLooper() {
        // The screens' timers post to a handler on the subscribing thread and must take it back when disposed.
        val thread = HandlerThread("timer").apply { start() }
        // The queue hands the disposable from the timer thread to the test thread; take() blocks
        // until the posted subscribe has run.
        val timer = LinkedBlockingQueue<Disposable>()
        Handler(thread.looper).post { timer.put(timerObservable(60_000).subscribe()) }
        timer.take().dispose()
        // Duration.ZERO means no task is left scheduled on that looper after dispose.
        assertEquals(Duration.ZERO, shadowOf(thread.looper).nextScheduledTaskTime)
        // Ends the looper thread so it does not outlive the test.
        thread.quit()
    }
}
