/*
 * Exercises the local store on its own: each test starts Koin with just the data module, takes the
 * LocalDataSource it builds and stops Koin afterwards. The tests save users, subscriptions,
 * conversations, messages, the special-offer date and tokens, then read them back through the same
 * source, checking order, paging, deletion and what clearing leaves behind.
 */
package app.data

import android.app.Application
import androidx.paging.PagedList
import org.robolectric.RuntimeEnvironment
import app.di.DataModuleHolder
import de.selreria.app.domain.models.entities.ConversationModel
import de.selreria.app.domain.models.entities.DashboardModel
import de.selreria.app.domain.models.entities.MessageModel
import de.selreria.app.domain.models.entities.SubscriptionModel
import de.selreria.app.domain.models.entities.UserModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalDataSourceTest {
    private lateinit var local: LocalDataSource

    @Before
    fun start() {
        local = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(DataModuleHolder.module)
        }.koin.get()
    }

    /**
     * Koin refuses a second startKoin while one is running, so each test's graph has to be stopped
     * here.
     */
    @After
    fun stop() = stopKoin()

    /**
     * These subscribe on the io scheduler and block for completion or the first value, since Room
     * rejects queries on the main thread.
     */
    private fun Completable.await() = subscribeOn(Schedulers.io()).blockingAwait()
    private fun <T> Observable<T>.first(): T = subscribeOn(Schedulers.io()).blockingFirst()

    /**
     * Every field but id and subscriptions is fixed; user(7, null), for example, is named "user7"
     * with the e-mail u7@test.
     */
    private fun user(id: Int, subscriptions: List<SubscriptionModel>?) = UserModel(
        id, null, "user$id", "about", 30, null, null, "u$id@test", null, 1, 180, null, null, null,
        52.5, 13.4, null, "Berlin", "DE", "email", 1, conversationId = null, subscriptions = subscriptions,
    )

    /**
     * The time in milliseconds becomes createdAt, which lets the tests control message order.
     */
    private fun message(id: Int, conversationId: Int, time: Long) =
        MessageModel(id, "uuid-$id", conversationId, 7, 1, "text $id", null, createdAt = Date(time))

    @Test
    fun savedUserAndSubscriptionsReadBack() {
        // A user saved with one subscription makes hasActiveSubscription report true.
        local.saveUser(user(7, listOf(SubscriptionModel(4, 7, 3, null, Date(1000))))).await()
        assertEquals("user7", local.getUser().first().userName)
        assertTrue(local.hasActiveSubscription().first())

        // After this save only ids 1 and 6 come back, with amounts 5 and 2, in that order.
        local.saveSubscriptions(7, listOf(SubscriptionModel(1, 7, 5, null, null), SubscriptionModel(6, 7, 2, null, null)))
            .subscribeOn(Schedulers.io()).blockingFirst()
        assertEquals(listOf(1 to 5, 6 to 2), local.getSubscriptions().first().map { it.id to it.amount })
    }

    /** A paged list of the stored conversations, loaded off the main thread as the app does;
     *  built again when Room's invalidation of an earlier write detaches it mid-load. */
    private fun page(size: Int): PagedList<ConversationModel> {
        // The direct executor loads the first page on the submitting thread, so build() returns
        // with data; a list that Room's invalidation detached is dropped and the sequence builds
        // another.
        val direct = Executor { it.run() }
        return generateSequence {
            Executors.newSingleThreadExecutor().submit(Callable {
                PagedList.Builder(local.getConversationsFactory().create(), size)
                    .setFetchExecutor(direct).setNotifyExecutor(direct).build()
            }).get()
        }.first { !it.isDetached }
    }

    @Test
    fun conversationsPageAndMessagesOfOneConversation() {
        val opponent = user(9, null)
        local.saveConversations((1..30).map { ConversationModel(it, opponent, 7) }).await()
        val page = page(10)
        // size counts all 30 stored rows although the page size asked for is 10.
        assertEquals(30, page.size)
        assertEquals(1, page[0]!!.conversationId)
        assertEquals(9, page[0]!!.opponent.id)

        // Conversation 5 gets messages at 3000 and 1000 ms and conversation 6 one at 2000 ms;
        // getMessages(5) lists oldest first (uuid-2, uuid-1), getLastMessage picks the newest,
        // uuid-1, and conversation 6's message never appears.
        local.saveMessages(listOf(message(1, 5, 3000), message(2, 5, 1000), message(3, 6, 2000))).first()
        assertEquals(listOf("uuid-2", "uuid-1"), local.getMessages(5).first().map { it.uuid })
        assertEquals("uuid-1", local.getLastMessage(5).first().uuid)
        // Deleting message id 2 leaves only uuid-1 in conversation 5.
        local.deleteMessage(2).await()
        assertEquals(listOf("uuid-1"), local.getMessages(5).first().map { it.uuid })
        // Removing conversation 3 of the 30 leaves 29, and a fresh page of 50 holds them all.
        local.deleteConversation(3).first()
        assertEquals(29, page(50).size)
    }

    @Test
    fun specialOfferDateCounterAndClearDatabase() {
        // With no date stored the date stream fails instead of emitting; clearing brings that back
        // and resets the show counter to 0.
        local.getSpecialOfferShowDate().test().assertError(Throwable::class.java)
        local.saveSpecialOfferShowDate(Date(123456L)).await()
        assertEquals(Date(123456L), local.getSpecialOfferShowDate().first())
        local.clearSpecialOfferData().await()
        local.getSpecialOfferShowDate().test().assertError(Throwable::class.java)
        assertEquals(0, local.getSpecialOfferShowCounter().first())

        local.saveAccessToken("token").await()
        local.saveUser(user(7, null)).await()
        local.saveDashboard(DashboardModel()).await()
        local.saveMessages(listOf(message(1, 5, 1000))).first()
        // clearDatabase removes the saved messages and the user, whose stream then stays silent
        // rather than failing, as the 300 ms wait with no values checks.
        local.clearDatabase().await()
        assertTrue(local.getMessages(5).first().isEmpty())
        local.getUser().test().awaitDone(300, java.util.concurrent.TimeUnit.MILLISECONDS).assertNoValues()
        assertEquals("", local.getRefreshToken().first())
    }
}
