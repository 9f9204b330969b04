/*
 * Base activity that connects a view model's state stream to rendering. onCreate creates a fresh
 * CompositeDisposable and inflates the layout named by a TypeValue annotation when the subclass
 * has one. It then calls setUp and createViewModel, and observes viewStateLiveData so that each
 * state reaches renderState. Subscriptions added through dispatchEvents are cleared and disposed
 * in onDestroy.
 */
package app.base.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import annotations.TypeValue
import app.viewmodel.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseActivity<VIEW_STATE : Any, VIEW_MODEL : BaseViewModel<VIEW_STATE>> :
    AppCompatActivity() {

    var disposables: CompositeDisposable? = null

    /**
     * Call this only after onCreate has run, because disposables is null until then and the
     * non-null assertion would throw.
     */
    fun dispatchEvents(vararg events: Disposable) {
        disposables!!.addAll(*events)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables = CompositeDisposable()

        val annotationTypeValue = this.javaClass.getAnnotation(TypeValue::class.java)
        annotationTypeValue?.let {
            setContentView(annotationTypeValue.value)
        }

        setUp(savedInstanceState)
        val viewModel = createViewModel()
        viewModel.viewStateLiveData.observe(this) { viewState ->
            renderState(viewState)
        }
    }

    abstract fun setUp(savedInstanceState: Bundle?)

    abstract fun createViewModel(): VIEW_MODEL

    abstract fun renderState(viewState: VIEW_STATE)

    override fun onDestroy() {
        super.onDestroy()
        if (disposables != null) {
            disposables!!.clear()
            disposables!!.dispose()
        }
    }

}
