/*
 * View model whose state starts as an ElleLinViewState with every field null.
 */
package ellelin

import app.viewmodel.BaseViewModel

class ElleLinViewModel : BaseViewModel<ElleLinViewState>() {

    override fun createInitialState(): ElleLinViewState = ElleLinViewState()
}
