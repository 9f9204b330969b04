/*
 * Base for view models that keep one immutable view state. Each action reduces the current state
 * into a new one, which is stored in viewState and posted through viewStateLiveData. Disposables
 * added here are disposed when the view model is cleared.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import id.StateReducer

abstract class BaseViewModel<VIEW_STATE : Any>() : ViewModel() {

    var viewState: VIEW_STATE? = null
        private set
    val viewStateLiveData = MutableLiveData<VIEW_STATE>()

    val disposables: CompositeDisposable = CompositeDisposable()

    // Takes any reducer: the untyped ones (StateReducer<Any>) pick their state by a kind code.
    @Suppress("UNCHECKED_CAST")
    fun applyAction(viewStateAction: StateReducer<*>) {
        // The first action starts from createInitialState(). viewState changes synchronously, so
        // back-to-back actions build on each other even if observers receive only the last posted
        // value.
        viewState = (viewStateAction as StateReducer<VIEW_STATE>).reduce(viewState ?: createInitialState())
        viewStateLiveData.postValue(viewState!!)
    }

    abstract fun createInitialState(): VIEW_STATE

    fun addDisposables(vararg disposables: Disposable) {
        this.disposables.addAll(*disposables)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        // Once disposed, any disposable added later is disposed at once.
        disposables.dispose()
    }
}
