package app.rx

import android.os.Looper
import android.view.View
import bi.o_2
import bi.t_2
import ci.a_2
import util.d_2

class ViewClickObservable 
constructor(val view: View) : o_2<Unit>() {
    override fun x(observer: t_2<in Unit>) {
        var ensured = true
        // Subscribing off the main thread passes the observer an IllegalStateException and
        // installs no click listener.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.d(d_2.a())
            observer.c(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
            ensured = false
        }

        if (!ensured) return

        val listener = ClickListener(view, observer)
        observer.d(listener)
        // A view holds one click listener, so each new subscription replaces the last.
        view.setOnClickListener(listener)
    }

    class ClickListener
    constructor(val view: View,
                val observer: t_2<in Unit>
    ) : a_2(), View.OnClickListener {
        override fun onClick(v: View) {
            if (!h()) observer.e(Unit)
        }

        // Clears the view's click listener.
        override fun a() {
            view.setOnClickListener(null)
        }
    }
}
