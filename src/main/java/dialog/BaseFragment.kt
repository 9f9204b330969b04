/*
 * Base for plain fragments with the same view-model wiring as the dialog base: after activity
 * creation, each state from viewStateLiveData goes to renderState, scoped to the view lifecycle.
 * The content view comes from the layout id in the subclass's TypeValue annotation, and
 * onCreateView returns null without it. Dialogs registered with addDialog are dismissed and Rx
 * subscriptions added with addDisposables are disposed in onDestroyView.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import annotations.TypeValue
import app.viewmodel.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseFragment<VIEW_STATE : Any, VIEW_MODEL : BaseViewModel<VIEW_STATE>> : Fragment() {
    private val dialogs = arrayListOf<Dialog>()
    private var compositeDisposable: CompositeDisposable? = null

    open fun dismissDialogs() {
        dialogs.forEach {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        dialogs.clear()
    }

    fun addDisposables(vararg disposables: Disposable) {
        // Only valid after onCreateView has created the container; earlier calls throw through the
        // !! operator.
        compositeDisposable!!.addAll(*disposables)
    }
    
    abstract fun renderState(viewState: VIEW_STATE)

    
    abstract fun getViewModel(): VIEW_MODEL
    

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        getViewModel().let {
            it.viewStateLiveData.observe(
                viewLifecycleOwner,
                Observer {
                    this.renderState(it)
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retains the instance across configuration changes.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        compositeDisposable = CompositeDisposable()
        return this@BaseFragment.javaClass.getAnnotation(TypeValue::class.java)?.value?.let {
            inflater.inflate(
                it,
                container,
                false
            )
        }
    }

    override fun onDestroyView() {
        // Dismisses only the dialogs still showing, then forgets all of them, before disposing
        // subscriptions.
        dismissDialogs()
        compositeDisposable?.dispose()
        compositeDisposable?.clear()
        super.onDestroyView()
        onViewDestroyed()
    }

    open fun onViewDestroyed() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady(savedInstanceState)
    }

    abstract fun onViewReady(savedInstanceState: Bundle?)

    

    /**
     * Tracked dialogs are dismissed when the view is destroyed.
     */
    fun addDialog(dialog: Dialog) {
        dialogs.add(dialog)
    }
}
