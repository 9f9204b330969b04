/*
 * Launches the app under Robolectric from MainActivity onward, with BackendServer running for each
 * test. Each test lets the Application build its Koin graph and may first write a preference or
 * store a login. It then launches, settles the main looper and reads which fragment or activity
 * came up. The last test resolves every registered definition to find any whose dependencies have
 * no definition.
 */
package de.selreria.app

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import app.usecase.SaveLoginUserUseCase
import de.selreria.app.domain.models.dataModels.LoginUserDataModel
import de.selreria.app.presentation.home.HomeActivity
import de.selreria.app.presentation.main.MainActivity
import de.selreria.app.presentation.main.slider.SliderFragment
import de.selreria.app.presentation.main.welcome.WelcomeFragment
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.error.NoBeanDefFoundException
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

/** The start: from the launcher activity through the app's own Application and Koin graph. */
@OptIn(KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Stops the graph the Application started, so the next test's Application can start Koin
     * again.
     */
    @After
    fun stopGraph() = stopKoin()

    private val backend = BackendServer()

    @Before
    fun startBackend() = backend.start()

    @After
    fun stopBackend() = backend.stop()

    /**
     * Each of the ten rounds advances the main looper's clock by 200 ms and runs what is due, then
     * sleeps 50 ms of real time so work on background schedulers can post its results; that is
     * about 2 s of looper time in all.
     */
    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(50)
    }

    private fun launch(): FragmentActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }

    /**
     * Null when no primary navigation fragment is set, so the type checks below fail instead of
     * throwing.
     */
    private fun FragmentActivity.shownFragment(): Fragment? =
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull()

    /**
     * commit() writes synchronously, so the flag is stored before the activity reads it at launch.
     */
    private fun firstRunDone() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        .edit().putBoolean("APP_FIRST_OPEN", false).commit()

    @Test
    fun firstRunLandsOnTheSlider() {
        assertTrue(launch().shownFragment() is SliderFragment)
    }

    @Test
    fun withoutSessionTheWelcomeScreenFollows() {
        firstRunDone()
        assertTrue(launch().shownFragment() is WelcomeFragment)
    }

    @Test
    fun aLoggedInUserOpensHome() {
        firstRunDone()
        // Stores the seeded login through the graph's own use case on an io thread and blocks
        // until it completes, so the session exists before MainActivity starts.
        GlobalContext.get().get<SaveLoginUserUseCase>()
            .execute(LoginUserDataModel(login = "anna@seed.test", password = BackendServer.SEED_PASSWORD))
            .subscribeOn(Schedulers.io()).blockingAwait()
        val activity = launch()
        // Robolectric records activity starts instead of performing them, so the route taken is
        // read from the next started intent.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun everyDefinitionFindsWhatItNeeds() {
        val koin = GlobalContext.get()
        // A definition bound to extra types appears under several keys, so distinct() resolves
        // each one once; exceptions whose cause chain holds no NoBeanDefFoundException yield null.
        val missing = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct().mapNotNull { definition ->
            try {
                koin.get<Any>(definition.primaryType, definition.qualifier)
                null
            } catch (e: Exception) {
                // Parameters that only a screen passes may be absent here; a missing definition is not.
                generateSequence(e as Throwable) { it.cause }.firstOrNull { it is NoBeanDefFoundException }
                    ?.let { "${definition.primaryType.qualifiedName}: ${it.message}" }
            }
        }
        // Comparing with an empty list makes a failure print every unresolved definition with its
        // message.
        assertEquals(emptyList<String>(), missing)
    }
}
