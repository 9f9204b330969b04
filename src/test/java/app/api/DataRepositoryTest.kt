package app.api

import de.selreria.app.AppSession
import de.selreria.app.domain.models.dataModels.GetChatDataModel
import de.selreria.app.domain.models.dataModels.GetItemsDataModel
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import de.selreria.app.domain.models.dataModels.LoginUserDataModel
import de.selreria.app.domain.models.dataModels.RateUsersDataModel
import de.selreria.app.domain.models.dataModels.SendChatMessageDataModel
import de.selreria.app.domain.models.dataModels.UpdateUserProfileDataModel
import de.selreria.app.domain.models.dataModels.UseSubscriptionDataModel
import de.selreria.app.domain.models.dataModels.UserRegistrationDataModel
import de.selreria.app.domain.models.entities.UserModel
import de.selreria.app.domain.models.entities.UserRatingModel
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

/** The repository as the app's Koin graph builds it, against the stand-in backend on this machine. */
@RunWith(RobolectricTestRunner::class)
class DataRepositoryTest {
    @get:Rule
    val session = AppSession()

    /**
     * Looked up in Koin's global context on every read, so it always comes from the graph running
     * for the current test.
     */
    private val repository: ApiService get() = GlobalContext.get().get()

    /**
     * Both helpers subscribe on the io scheduler and block the test thread for the first value or
     * completion; an error is rethrown and fails the test.
     */
    private fun <T> Observable<T>.await(): T = subscribeOn(Schedulers.io()).blockingFirst()
    private fun Completable.await() = subscribeOn(Schedulers.io()).blockingAwait()

    /** Logs in by e-mail and keeps the access token, as the session bootstrap does. */
    private fun login(email: String, password: String = BackendServer.SEED_PASSWORD): UserModel {
        val response = repository.loginUser(LoginUserDataModel(login = email, password = password)).await()
        repository.sendVerificationEmail(response.accessToken).await()
        return response.userModel!!
    }

    @Test
    fun registerLogInAndEditTheProfile() {
        repository.register(
            UserRegistrationDataModel("E", "new@test.local", "newbie", "pass1234", "pass1234", gender = 1, age = 30)
        ).await()
        // Logs in with the password just registered, not the seed one.
        val user = login("new@test.local", "pass1234")
        assertEquals("newbie", user.userName)

        // The profile is read back by id afterwards so the change is checked on the backend and
        // not only in the update's response.
        val edited = repository.updateProfile(UpdateUserProfileDataModel(aboutMe = "hello there", gender = 0)).await()
        assertEquals("hello there", edited.aboutMe)
        val readBack = repository.getUserProfile(GetUserProfileDataModel(user.id)).await()
        assertEquals("hello there", readBack.aboutMe)
        assertEquals(0, readBack.gender)
    }

    @Test
    fun mutualLikesMatchAndAMessageReachesTheOther() {
        // Clara logs in last, so her like goes to David; David then logs in again and likes Clara,
        // which makes the likes mutual.
        val david = login("david@seed.test")
        val clara = login("clara@seed.test")
        repository.rateUsers(RateUsersDataModel(listOf(UserRatingModel(david.id, 1)))).await()
        login("david@seed.test")
        repository.rateUsers(RateUsersDataModel(listOf(UserRatingModel(clara.id, 1)))).await()

        // single fails the test unless exactly one match with the other user is among the first
        // 150.
        val davidsMatch = repository.fetchMatches(GetItemsDataModel(0, 150)).await().single { it.userModel.id == clara.id }
        login("clara@seed.test")
        val clarasMatch = repository.fetchMatches(GetItemsDataModel(0, 150)).await().single { it.userModel.id == david.id }
        // Both sides of the match must point at the same conversation.
        assertEquals(davidsMatch.conversationId, clarasMatch.conversationId)

        val conversation = clarasMatch.conversationId
        // Clara is still the one logged in and spends subscription item 1 on David before the
        // message is sent.
        repository.useSubscription(UseSubscriptionDataModel(david.id, 1)).await()
        assertTrue(repository.sendChatMessage(david, SendChatMessageDataModel(conversationId = conversation, contentType = 0,
            userId = clara.id, message = "hi david", image = null)).await())
        // The messages are read as David, the receiver, and Clara's text is expected as the last
        // one.
        login("david@seed.test")
        val messages = repository.fetchChatMessages(GetChatDataModel(conversation)).await()
        assertEquals("hi david", messages.last().message)
    }
}
