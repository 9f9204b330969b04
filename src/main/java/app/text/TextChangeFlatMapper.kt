package app.text

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/** Each text change is passed on 300 ms later. */
object TextChangeFlatMapper : Function<CharSequence, ObservableSource<CharSequence>> {
    override fun apply(text: CharSequence): ObservableSource<CharSequence> =
        Observable.just(text).delay(300L, TimeUnit.MILLISECONDS)
}
