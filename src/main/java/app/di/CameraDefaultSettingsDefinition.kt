/*
 * Returns a fresh CameraDefaultSettings built with its no-argument constructor on every call,
 * ignoring both scope and parameters.
 */
package app.di

import app.camera.CameraDefaultSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CameraDefaultSettingsDefinition : Function2<Scope, ParametersHolder, CameraDefaultSettings> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CameraDefaultSettings = CameraDefaultSettings()
}
