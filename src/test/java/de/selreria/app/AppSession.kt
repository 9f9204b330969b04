package de.selreria.app

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import androidx.preference.PreferenceManager
import app.usecase.SaveLoginUserUseCase
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import de.selreria.app.domain.models.dataModels.LoginUserDataModel
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.BackendServer
import java.time.Duration

/**
 * What the screen tests share: the stand-in backend around each test, the first run done, frames that
 * follow the clock (so home's tutorial pulse doesn't spin at one instant), the manifest's content
 * providers, the main looper settled, a session stored as the login screen stores it.
 */
class AppSession(private val framesFollowTheClock: Boolean = true) : ExternalResource() {
    val backend = BackendServer()

    override fun before() {
        backend.start()
        startProviders()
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

    companion object {
        /** Android creates the manifest's content providers when it starts the app; Robolectric leaves that to its caller. */
        fun startProviders() {
            val context = RuntimeEnvironment.getApplication()
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
            }
        }
    }

    /**
     * The stand-in backend's REST API as another client: [token] (see [token]) signs the call; a
     * RequestBody goes as it is, any other [body] as JSON. The answer, an error's too, is parsed.
     */
    fun rest(method: String, route: String, token: String?, body: Any? = null): JsonElement {
        val json = body?.let { it as? RequestBody ?: RequestBody.create(MediaType.get("application/json"), Gson().toJson(it)) }
        val request = Request.Builder().url(backend.baseUrl() + BackendServer.API_PATH + route).method(method, json)
        token?.let { request.header("Auth", it) }
        return OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body()!!.string()) }
    }

    /** A new access token of a seeded user, from the backend's login. */
    fun token(email: String): String = rest("POST", "login", null, mapOf("login" to email, "password" to BackendServer.SEED_PASSWORD))
        .asJsonObject["access_token"].asString

    fun logIn(email: String, password: String = BackendServer.SEED_PASSWORD) {
        GlobalContext.get().get<SaveLoginUserUseCase>()
            .execute(LoginUserDataModel(login = email, password = password))
            .subscribeOn(Schedulers.io()).blockingAwait()
    }
}
