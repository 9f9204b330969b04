package de.selreria.app

import android.os.Looper
import androidx.preference.PreferenceManager
import app.usecase.SaveLoginUserUseCase
import de.selreria.app.domain.models.dataModels.LoginUserDataModel
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.BackendServer
import java.time.Duration

/**
 * What the screen tests share: the stand-in backend around each test, the first run done, frames that
 * follow the clock (so home's tutorial pulse doesn't spin at one instant), the main looper settled, a
 * session stored as the login screen stores it.
 */
class AppSession(private val framesFollowTheClock: Boolean = true) : ExternalResource() {
    val backend = BackendServer()

    override fun before() {
        backend.start()
        // The sign-in screens' splash waits on frames that a paused choreographer holds back.
        if (framesFollowTheClock) ShadowChoreographer.setPaused(true)
        EventBus.getDefault().removeAllStickyEvents()
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
            .edit().putBoolean("APP_FIRST_OPEN", false).commit()
    }

    override fun after() {
        backend.stop()
        stopKoin()
    }

    fun settle(times: Int = 10) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(50)
    }

    fun logIn(email: String, password: String = BackendServer.SEED_PASSWORD) {
        GlobalContext.get().get<SaveLoginUserUseCase>()
            .execute(LoginUserDataModel(login = email, password = password))
            .subscribeOn(Schedulers.io()).blockingAwait()
    }
}
