package app.text

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/** Each text change is passed on 300 ms later, on the main thread, as the views it feeds need. */
object TextChangeFlatMapper : Function<CharSequence, ObservableSource<CharSequence>> {
    override fun apply(text: CharSequence): ObservableSource<CharSequence> =
        Observable.just(text).delay(300L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
}
