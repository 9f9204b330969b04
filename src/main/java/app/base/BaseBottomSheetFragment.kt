package app.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import annotations.TypeValue
import app.viewmodel.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.selreria.app.presentation.home.gifts.rose.lorbeTia.LorbeTiaDialogFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base bottom sheet dialog state ui fragment handling mechanics
 * to delegate relevant responsibilities realizations
 *
 *
 * {@link BottomSheetDialogFragment} as view root container
 * {@link CompositeDisposable} container for cancell operators on view death
 */
abstract class BaseBottomSheetFragment<VIEW_STATE : Any, VIEW_MODEL : BaseViewModel<VIEW_STATE>> :
    BottomSheetDialogFragment() {

    private var disposables: CompositeDisposable? = null
    private val dialogs = ArrayList<Dialog>()

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The retained instance outlives configuration changes, so only the views are rebuilt.
        retainInstance = true
    }

    /**
     * Observe {@link BaseViewModel#getViewStateLiveData()} in order to render the screen
     *
     * @param savedInstanceState saved state
     */
    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super<BottomSheetDialogFragment>.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer goes away with each view and is registered
        // again for the next one.
        getViewModel().viewStateLiveData.observe(viewLifecycleOwner, ChangeObserver(this))
    }

    /**
     * Called to render the current state.
     *
     * @param state current state
     */
    abstract fun renderState(state: VIEW_STATE)

    /**
     * @return currently used view model
     */
    abstract fun getViewModel(): VIEW_MODEL

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new container is made for each view and disposed in onDestroyView, so plusAssign is
        // valid only between these two calls.
        disposables = CompositeDisposable()
        // The layout comes from the TypeValue annotation on the concrete class. Without it nothing
        // is inflated and null is returned.
        return javaClass.getAnnotation(TypeValue::class.java)?.run {
            inflater.inflate(
                this.value,
                container,
                false
            )
        }
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)} has
     * returned, but before any saved state has been restored in to the view.
     * See [Fragment.onViewStateRestored].
     *
     * `onViewReady` should be Called when the view is ready.
     *
     * @param savedInstanceState saved state
     */
    @CallSuper
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady(savedInstanceState)
    }

    /**
     * View ready lifecycle
     *
     * @param savedInstanceState saved state if recreation happen due to configuration
     */
    abstract fun onViewReady(savedInstanceState: Bundle?)

    @CallSuper
    override fun onDestroyView() {
        // Open dialogs are closed before subscriptions are disposed and the view is torn down.
        dismissDialogs()
        disposables?.also { it.clear(); it.dispose() }
        super<BottomSheetDialogFragment>.onDestroyView()
    }

    @CallSuper
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super<BottomSheetDialogFragment>.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Background, height and hide behaviour are applied on show from the overridable hooks
        // below.
        dialog.setOnShowListener(BottomSheetShowListener(this))
        return dialog
    }

    /**
     * By default LorbeTiaDialogFragment is the only subclass that cannot hide.
     */
    open fun isHideable(): Boolean = (this as Any) !is LorbeTiaDialogFragment

    /**
     * Null keeps the sheet's default background.
     */
    open fun getBackgroundResource(): Int? = null

    /**
     * A fraction of the screen height. Null keeps the sheet's own height.
     */
    open val heightRatio: Float? = null

    /**
     * Adds a dialog to the list for given context
     *
     * @param dialog dialog to add
     */
    fun addDialog(dialog: Dialog) {
        dialogs.add(dialog)
    }

    /**
     * Closes all opened dialogs
     */
    fun dismissDialogs() {
        for (dialog in dialogs) {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        // All references are dropped, whether or not each dialog was showing.
        dialogs.clear()
    }

    /**
     * Adds the Disposable to the current CompositeDisposable.
     *
     * @param disposables the item to add
     */
    fun addDisposables(vararg disposables: Disposable) {
        // This throws if called before onCreateView, because the container is created there.
        this.disposables!!.addAll(*disposables)
    }
}
