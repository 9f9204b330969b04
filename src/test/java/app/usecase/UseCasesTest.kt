package app.usecase

import de.selreria.app.AppSession
import app.api.ApiService
import app.data.LocalDataSource
import de.selreria.app.domain.models.dataModels.GetItemsDataModel
import de.selreria.app.domain.models.dataModels.SendChatMessageDataModel
import de.selreria.app.domain.models.dataModels.UseSubscriptionDataModel
import de.selreria.app.domain.models.dataModels.UserRegistrationDataModel
import de.selreria.app.domain.models.entities.UserRatingModel
import de.selreria.app.other.custom.exceptions.ServerSideException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The use cases as the app's Koin graph builds them, against the stand-in backend and the real local store. */
@RunWith(RobolectricTestRunner::class)
class UseCasesTest {
    @get:Rule
    val session = AppSession()

    /**
     * Resolves T from the running Koin graph on each call, so every lookup happens after the
     * session is set up.
     */
    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()
    private fun <T> Observable<T>.await(): T = subscribeOn(Schedulers.io()).blockingFirst()
    private fun Completable.await() = subscribeOn(Schedulers.io()).blockingAwait()

    private fun logIn(email: String) = session.logIn(email)

    @Test
    fun loginBootstrapFillsTheLocalStore() {
        // The push token is stored before login; the backend holding it for the user afterwards
        // shows that the login bootstrap sends the stored token.
        get<LocalDataSource>().saveFcmToken("device-token-1").await()
        logIn("anna@seed.test")
        val local = get<LocalDataSource>()
        val user = local.getUser().await()
        assertEquals("anna@seed.test", user.email)
        assertTrue(local.getTagsAndCategories().await().tagCategories.isNotEmpty())
        assertTrue(local.getBodies().await().isNotEmpty())
        assertEquals("device-token-1", session.backend.pushTokenOf(user.id))
    }

    @Test
    fun queuedRatingsGoOutAsOneBatch() {
        logIn("frank@seed.test")
        val candidates = get<ApiService>().searchUsers(de.selreria.app.domain.models.entities.SearchModel(skip = 0, take = 150)).await()
        val rated = candidates.take(3)
        // The first two candidates get rating 1 and the third 0; each is only queued locally, so
        // three ratings wait in the store.
        rated.forEachIndexed { i, user -> get<AddUserRatingUseCase>().execute(UserRatingModel(user.id, if (i == 2) 0 else 1)).await() }
        assertTrue(rated.isNotEmpty())
        assertEquals(rated.size, get<LocalDataSource>().getUserRatings().await().size)

        // Sending the queue empties it, and a fresh search no longer returns any rated user.
        get<CheckAndRateUsersUseCase>().execute(Unit).await()
        assertTrue(get<LocalDataSource>().getUserRatings().await().isEmpty())
        val after = get<ApiService>().searchUsers(de.selreria.app.domain.models.entities.SearchModel(skip = 0, take = 150)).await()
        assertTrue(after.none { user -> rated.any { it.id == user.id } })
    }

    @Test
    fun spendingACreditLowersItsCountAndNoCreditIsRefused() {
        logIn("ben@seed.test")
        // Reads the amount of subscription item 1 from the backend, so each call sees the current
        // count.
        fun chatCredits() = get<ApiService>().getSubscriptionsWrapper().await().subscriptions.first { it.id == 1 }.amount
        val before = chatCredits()
        val other = get<ApiService>().searchUsers(de.selreria.app.domain.models.entities.SearchModel(skip = 0, take = 150)).await().first()
        // Spending on another user must lower the amount by exactly one, for example from 3 to 2.
        get<UseSubscriptionUseCase>().execute(UseSubscriptionDataModel(other.id, 1)).await()
        assertEquals(before - 1, chatCredits())

        // Run as a freshly registered user, the use case must end in exactly one error, a
        // ServerSideException with code 4034; test() with awaitDone waits up to 10 seconds instead
        // of throwing as await would.
        get<ApiService>().register(UserRegistrationDataModel("E", "nocredit@test.local", "nocredit", "pass1234", "pass1234", gender = 1, age = 33)).await()
        session.logIn("nocredit@test.local", "pass1234")
        val error = get<UseSubscriptionUseCase>().execute(UseSubscriptionDataModel(other.id, 1)).subscribeOn(Schedulers.io())
            .test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).errors().single()
        assertEquals(4034, (error as ServerSideException).errorCode)
    }

    @Test
    fun aRefusedMessageStaysMarkedFailed() {
        logIn("clara@seed.test")
        val clara = get<LocalDataSource>().getUser().await()
        val anyMatch = get<ApiService>().fetchMatches(GetItemsDataModel(0, 150)).await()
        // Uses Clara's first match, or id 999_999 when she has none, as the conversation to send
        // to.
        val conversation = anyMatch.firstOrNull()?.conversationId ?: 999_999
        val code = get<SendChatMessageUseCase>().execute(
            SendChatMessageDataModel(conversationId = conversation, contentType = 0, userId = clara.id, message = "no credit", image = null)
        ).await()
        // The use case returns the server's status code instead of failing, and the message stays
        // in the local store with messageStatus 2.
        assertTrue(code != 200)
        val stored = get<LocalDataSource>().getMessages(conversation).await().single { it.message == "no credit" }
        assertEquals(2, stored.messageStatus)
    }
}
