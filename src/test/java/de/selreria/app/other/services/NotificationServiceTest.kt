/*
 * Drives the messaging service directly: Robolectric builds it through onCreate, and the tests
 * call onMessageReceived and onNewToken. The first test checks for one posted notification whose
 * content intent opens HomeActivity on the matching chat. The second checks that a device token
 * ends up stored by BackendServer. The AppSession rule supplies the backend and the settle loop,
 * and logIn runs before each test.
 */
package de.selreria.app.other.services

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import app.data.LocalDataSource
import app.usecase.SaveLoginUserUseCase
import androidx.preference.PreferenceManager
import com.google.firebase.messaging.RemoteMessage
import de.selreria.app.AppSession
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.LoginUserDataModel
import de.selreria.app.presentation.home.HomeActivity
import de.selreria.app.presentation.home.chat.ChatFragment
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Push messages and device tokens through the app's messaging service, with a logged-in seeded user. */
@RunWith(RobolectricTestRunner::class)
class NotificationServiceTest {
    @get:Rule
    val session = AppSession()
    private val backend get() = session.backend

    @Before
    fun start() = session.logIn("anna@seed.test")

    private fun settle(times: Int = 10) = session.settle(times)

    @Test
    fun aChatMessagePostsANotificationThatOpensItsChat() {
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        // The data map's conversation_id of 10 is the id the opened chat is later expected to
        // carry.
        service.onMessageReceived(
            RemoteMessage.Builder("app").setData(mapOf(
                "notification_type" to "5", "conversation_id" to "10", "sender_user_id" to "2",
                "sender_username" to "ben", "sender_age" to "31", "sender_chat_status" to "true",
                "content_type" to "0", "message" to "hello anna", "receiver_user_id" to "1"
            )).build()
        )
        settle()
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Exactly one notification is expected, so a duplicate post fails here as well as a
        // missing one.
        assertEquals(1, shadowOf(manager).allNotifications.size)

        // Its tap opens home on the chat of that conversation (Anna and Ben's, id 10 in the seed).
        val intent = shadowOf(shadowOf(manager).allNotifications.single().contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, intent.component!!.className)
        // Launching home with the notification's own saved intent checks what a tap would open;
        // the controller is taken down at the end of the test.
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        settle()
        val chat = home.get().supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.fragments.first()
        assertEquals(10, (chat as ChatFragment).getChatDataModel().conversationId)
        home.pause().stop().destroy()
    }

    @Test
    fun aNewTokenReachesTheBackend() {
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        service.onNewToken("token-for-anna")
        // Up to 20 rounds, settling only while the backend still lacks the token, since the upload
        // may not have finished when onNewToken returns.
        repeat(20) { if (backend.pushTokenOf(annaId()) != "token-for-anna") settle() }
        assertEquals("token-for-anna", backend.pushTokenOf(annaId()))
    }

    /**
     * Reads the logged-in user's id from local storage on an io thread, blocking for the first
     * emission.
     */
    private fun annaId() = GlobalContext.get().get<LocalDataSource>().getUser().subscribeOn(Schedulers.io()).blockingFirst().id
}
