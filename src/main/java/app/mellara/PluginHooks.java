/*
 * Holds a process-wide error hook and two static helpers around RxJava. onUndeliverableError sends
 * an error to onErrorHandler when one is set. Otherwise, or when the handler itself throws, it
 * prints the error and passes it to the current thread's uncaught-exception handler.
 */
package app.mellara;

import bi.u_2;

import fi.d_2;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

import java.util.Objects;
import java.util.concurrent.Callable;

import ui.c_2;

public final class PluginHooks {
    /**
     * Volatile, so a handler set on one thread is seen by errors raised on any other. Null means
     * no hook is set.
     */
    public static volatile d_2<? super Throwable> onErrorHandler;

    public static u_2 createScheduler(Callable<u_2> callable) {
        try {
            u_2 call = callable.call();
            Objects.requireNonNull(call, "Scheduler Callable result can't be null");
            return call;
        } catch (Throwable th) {
            // Any failure, including the NullPointerException for a null result, is passed to
            // c_2.a, and what that returns is thrown.
            throw c_2.a(th);
        }
    }

    public static void onUndeliverableError(Throwable th) {
        d_2<? super Throwable> consumer = onErrorHandler;
        if (th == null) {
            // Replacing null means the handler and the thread handler always receive a non-null
            // Throwable.
            th = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!(th instanceof OnErrorNotImplementedException) && !(th instanceof MissingBackpressureException) && !(th instanceof IllegalStateException) && !(th instanceof NullPointerException) && !(th instanceof IllegalArgumentException) && !(th instanceof CompositeException)) {
            // Errors that are not known bug types are wrapped before delivery.
            th = new UndeliverableException(th);
        }
        if (consumer != null) {
            try {
                consumer.accept(th);
                return;
            } catch (Throwable handlerError) {
                handlerError.printStackTrace();
                Thread currentThread = Thread.currentThread();
                // A failing handler's own error is reported first. Execution then falls through,
                // so the original error is reported as well.
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, handlerError);
            }
        }
        th.printStackTrace();
        Thread currentThread2 = Thread.currentThread();
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, th);
    }
}
