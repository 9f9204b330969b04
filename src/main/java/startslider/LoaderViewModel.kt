/*
 * A view model whose loader and error state starts with every field null.
 */
package startslider

import app.viewmodel.BaseViewModel

class LoaderViewModel : BaseViewModel<LoaderViewState>() {
    override fun createInitialState(): LoaderViewState = LoaderViewState()
}
