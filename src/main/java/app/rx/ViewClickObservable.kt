/*
 * Turns clicks on one View into an RxJava Observable of Unit. Subscribing off the main thread
 * fails at once with an error. Otherwise a ClickListener serves as both the observer's Disposable
 * and the view's click listener, and disposing it removes that listener.
 */
package app.rx

import android.os.Looper
import android.view.View
import io.reactivex.Observable as o_2
import io.reactivex.Observer as t_2
import io.reactivex.android.MainThreadDisposable as a_2
import io.reactivex.disposables.Disposables as d_2

class ViewClickObservable 
constructor(val view: View) : o_2<Unit>() {
    override fun subscribeActual(observer: t_2<in Unit>) {
        var ensured = true
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(d_2.empty())
            observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
            ensured = false
        }

        if (!ensured) return

        val listener = ClickListener(view, observer)
        // The observer receives its disposable before clicks can arrive; setOnClickListener
        // replaces any listener already on the view.
        observer.onSubscribe(listener)
        view.setOnClickListener(listener)
    }

    class ClickListener
    constructor(val view: View,
                val observer: t_2<in Unit>
    ) : a_2(), View.OnClickListener {
        override fun onClick(v: View) {
            // Clicks that arrive after disposal are dropped.
            if (!isDisposed()) observer.onNext(Unit)
        }

        override fun onDispose() {
            view.setOnClickListener(null)
        }
    }
}
