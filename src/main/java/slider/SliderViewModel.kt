/*
 * A view model whose state starts as an empty SliderViewState.
 */
package slider

import app.viewmodel.BaseViewModel

class SliderViewModel : BaseViewModel<SliderViewState>() {
    override fun createInitialState(): SliderViewState = SliderViewState()
}
