/*
 * Koin module that registers CameraDefaultSettingsDefinition as an Android ViewModel definition.
 */
package app.di

import app.camera.CameraDefaultSettings
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val profileModule = module {
    viewModel(definition = CameraDefaultSettingsDefinition)
}
