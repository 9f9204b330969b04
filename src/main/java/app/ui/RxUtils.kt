/*
 * Reactive helpers for fragments and views: location and permission flows, timers, text and switch
 * streams, scheduling and logging. Location access is a chain. requestLocationPermissions turns a
 * trigger stream into a status code, and getCurrentPlace takes that code and either builds a place
 * stream or fails with a localized message. The other helpers wrap a source in an operator or a
 * listener adapter and return the new observable, so callers still subscribe to it and dispose it
 * themselves.
 */
package app.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.convert.TextToStringMapper
import app.permissions.PermissionResultFallback
import app.permissions.PermissionStatusMapper
import app.data.UiActionRunnable
import app.mappers.CallbackAdapter as RxSourceCallback
import app.text.StringValueMapper
import app.text.TextChangeFlatMapper
import com.jakewharton.rxbinding3.widget.textChanges
import com.tbruyelle.rxpermissions2.RxPermissions
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.PlaceDataModel
import de.selreria.app.other.custom.views.SwitchButton
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.observable.ObservableFilter
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.schedulers.Schedulers

/**
 * Fails at once unless the status equals PERMISSION_GRANTED and the GPS provider is enabled, with
 * a different localized message for each of the two cases.
 */
fun getCurrentPlace(fragment: Fragment, statusCode: Int): Observable<PlaceDataModel> {
    return if (statusCode == PackageManager.PERMISSION_GRANTED) {
        val locationManager = fragment.requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            Observable.create(RxSourceCallback(fragment.requireContext()))
                    .map(RxSourceCallback(fragment)) as Observable<PlaceDataModel>
        else Observable.error(Exception(fragment.getString(R.string.status_message_location_gps_error)))
    } else
        Observable.error(Exception(fragment.getString(R.string.status_message_location_alert_deinied_msg)))
}

/**
 * Defaults to a delay of 1000, passed unchanged to DelayedSubscriber.
 */
fun timerObservable(delay: Long = 1000): Observable<Boolean> {
    return Observable.create(DelayedSubscriber(delay))
}

fun <T> Observable<T>.takeFirst(): Observable<T> {
    return take(1)
}

fun Completable.subscribeIoObserveMain(): Completable {
    return subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun Observable<*>.requestStoragePermissions(rxPermissions: RxPermissions): Observable<Boolean> {
    // Errors from the permission request are replaced by a value from PermissionResultFallback
    // instead of ending the stream with an error.
    return ObservableOnErrorReturn(compose(rxPermissions.ensure<Any?>(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)),
            PermissionResultFallback)
}

fun Observable<*>.requestLocationPermissions(rxPermissions: RxPermissions): Observable<Int> {
    return compose(rxPermissions.ensure<Any?>(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            .map(PermissionStatusMapper)
}

// Without debouncing, the initial text value is skipped.
fun TextView.textChanges(debounced: Boolean = false): Observable<String> = when {
    // Debounced mode keeps the initial value and flat-maps each change through
    // TextChangeFlatMapper with unbounded concurrency, so the inner streams of successive changes
    // may overlap.
    debounced -> textChanges()
            .flatMap(TextChangeFlatMapper, false, Int.MAX_VALUE)
            .map(TextToStringMapper)
    else -> textChanges()
            .skipInitialValue()
            .map(TextToStringMapper)
}

fun Completable.logAction(actionName: String): Completable {
    return doOnComplete(UiActionRunnable(actionName)).doOnError(LogResultConsumer(actionName, 2))
}

fun <T> Observable<T>.logSingleAction(actionName: String): Observable<T> {
    return doOnNext(LogResultConsumer(actionName, 0))
            .doOnError(LogResultConsumer(actionName, 1))
}

/**
 * Keeps only strings that StringValueMapper accepts as a predicate; rejected values are dropped,
 * not transformed.
 */
fun Observable<String>.mapStringValue(): Observable<String> {
    return ObservableFilter(this, StringValueMapper)
}

fun switchCheckedObservable(switchButton: SwitchButton): Observable<Boolean> {
    return Observable.create(RxSourceCallback(switchButton)) as Observable<Boolean>
}

/**
 * Does nothing for a null handle or one that is already disposed.
 */
fun disposeIfActive(disposable: Disposable?) {
    if (disposable?.isDisposed == false)
        disposable.dispose()
}
