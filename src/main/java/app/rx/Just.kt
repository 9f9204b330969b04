package app.rx

import io.reactivex.Observable

/** This value as a one-item Observable. */
fun <T : Any> T.just(): Observable<T> = Observable.just(this)
