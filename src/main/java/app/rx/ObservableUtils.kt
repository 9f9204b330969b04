package app.rx

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Work is subscribed on the IO pool, and items, errors and completion arrive on the main thread.
 */
object ObservableUtils {
    @JvmStatic
    fun <T> applySchedulers(observable: Observable<T>): Observable<T> =
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun <T> Observable<T>.applySchedulers(): Observable<T> = ObservableUtils.applySchedulers(this)

/** Items, errors and completion arrive on the main thread. */
fun <T> Observable<T>.observeOnMain(): Observable<T> = observeOn(AndroidSchedulers.mainThread())
