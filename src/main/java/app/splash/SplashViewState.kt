/*
 * Holds three one-shot navigation targets for the splash screen, each null until the splash view
 * model sets it.
 */
package app.splash

import app.common.Resource

data class SplashViewState(
    val goToHomeScreen: Resource<Boolean>? = null,
    val goToWelcomeScreen: Resource<Boolean>? = null,
    val goToSliderScreen: Resource<Boolean>? = null
)
