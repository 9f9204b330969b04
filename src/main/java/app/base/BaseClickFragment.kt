/*
 * Base fragment that, once the view is ready, attaches a ClickHandler built from this fragment to
 * whatever view the subclass returns from getClickableView; view teardown needs no extra work.
 */
package app.base

import android.os.Bundle
import android.view.View
import app.ui.listeners.ClickHandler
import app.viewmodel.BaseViewModel
import dialog.BaseFragment

abstract class BaseClickFragment<VIEW_STATE : Any, VIEW_MODEL : BaseViewModel<VIEW_STATE>> :
    BaseFragment<VIEW_STATE, VIEW_MODEL>() {

    override fun onViewReady(savedInstanceState: Bundle?) {
        getClickableView().setOnClickListener(ClickHandler(this))
    }

    abstract fun getClickableView(): View

    override fun onViewDestroyed() {}
}
