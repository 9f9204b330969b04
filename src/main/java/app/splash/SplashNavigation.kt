package app.splash

import de.selreria.app.presentation.main.splash.SplashFragment
import io.reactivex.functions.Action

/**
 * Runs when the splash logo has faded in and hands the choice of the next screen to the view
 * model.
 */
class SplashNavigation(
    private val fragment: SplashFragment,
    private val isAppFirstOpen: Boolean
) : Action {
    override fun run() {
        (fragment.getViewModel() as SplashViewModel).navigate(isAppFirstOpen)
    }
}
