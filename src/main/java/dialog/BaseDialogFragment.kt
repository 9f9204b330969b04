/*
 * Base for dialog fragments that inflates a shared frame layout, sizes its content between two
 * guidelines from widthPercent, and inserts the subclass layout named by its TypeValue annotation.
 * Once the activity is created, it observes the view model's viewStateLiveData with the view
 * lifecycle owner and forwards each state to renderState. Rx subscriptions registered through
 * addDisposables live in a CompositeDisposable created per view in onCreateView and disposed in
 * onDestroyView. Subclasses supply widthPercent, getViewModel, renderState and onViewReady, the
 * last called from onViewCreated.
 */
package dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import annotations.TypeValue
import app.viewmodel.BaseViewModel
import de.selreria.app.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseDialogFragment<VIEW_STATE : Any, VIEW_MODEL : BaseViewModel<VIEW_STATE>> :
    DialogFragment() {
    abstract val widthPercent: Float
    private val dialogs = arrayListOf<Dialog>()
    private var compositeDisposable: CompositeDisposable? = null

    fun addDisposables(vararg disposables: Disposable) {
        // Requires onCreateView to have run first; before that, the !! throws
        // NullPointerException.
        compositeDisposable!!.addAll(*disposables)
    }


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
        // Keeps the fragment instance across configuration changes, so its fields survive
        // recreation of the activity.
        retainInstance = true
    }

    @Suppress("MagicNumber")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        compositeDisposable = CompositeDisposable()
        return (inflater.inflate(R.layout.layout_base_dialog_fragment, container, false)
                as ViewGroup)
            .apply {
                // Example: widthPercent 0.8 gives sidePadding 0.1, so the guidelines sit at 0.1
                // and 0.9 and the content spans the middle 80 percent.
                val sidePadding = (1F - widthPercent) / 2F
                val startGuideline = this.findViewById<Guideline>(R.id.startGuideline)
                val endGuideline = this.findViewById<Guideline>(R.id.endGuideline)
                startGuideline.setGuidelinePercent(sidePadding)
                endGuideline.setGuidelinePercent(1F - sidePadding)
                val root: ViewGroup = findViewById(R.id.flDialogContent)
                // The TypeValue annotation on the concrete subclass gives the layout resource that
                // is inflated into flDialogContent.
                val viewId = (this@BaseDialogFragment.javaClass.getAnnotation(TypeValue::class.java))
                    ?.value
                val content = viewId?.let { inflater.inflate(it, root, false) }
                root.addView(content)
                dialog?.window?.let { window ->
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setStyle(STYLE_NO_FRAME, android.R.style.Theme)
                }

                // When cancelable, any touch that reaches the root frame dismisses the dialog and
                // consumes the event.
                if (isCancelable) {
                    setOnTouchListener(object : View.OnTouchListener {
                        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                            dismissAllowingStateLoss()
                            return true
                        }

                    })
                }

            }
    }

    /**
     * Tears down in order: showing dialogs are dismissed, subscriptions are disposed, then the
     * superclass runs before the onViewDestroyed hook.
     */
    override fun onDestroyView() {
        dialogs.forEach {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        dialogs.clear()
        compositeDisposable?.dispose()
        compositeDisposable?.clear()
        super.onDestroyView()
        onViewDestroyed()
    }

    open fun onViewDestroyed() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady(savedInstanceState)
    }

    abstract fun onViewReady(savedInstanceState: Bundle?)


    /** Abstract methods */
    abstract fun renderState(viewState: VIEW_STATE)
}
