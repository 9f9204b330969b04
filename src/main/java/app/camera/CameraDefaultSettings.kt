/*
 * Supplies the single CameraViewState object as this view model's initial state.
 */
package app.camera

import app.viewmodel.BaseViewModel

class CameraDefaultSettings : BaseViewModel<CameraViewState>() {
    override fun createInitialState(): CameraViewState {
        return CameraViewState
    }
}
