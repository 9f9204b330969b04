/*
 * Routes uncaught coroutine exceptions and times blocks of code. handleCoroutineException prefers
 * the CoroutineExceptionHandler found in the context. It falls back to FallbackExceptionHandler
 * when there is no such handler or when the handler itself throws. The timing helpers take the
 * System.nanoTime difference around the callback and convert it to milliseconds.
 */
package util;

import lang.Pair2;
import lang.Unit;

import app.coroutines.context.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import async.FallbackExceptionHandler;

import functions.ActionCallback;

public class CoroutineUtils {
public static final void handleCoroutineException(CoroutineContext coroutineContext, Throwable throwable) {
    checks.Intrinsics.checkNotNullParameter(coroutineContext, "context");
    try {
        int ignored = CoroutineExceptionHandler.c;
        CoroutineExceptionHandler handler = coroutineContext.get(CoroutineExceptionHandler.a_2.a);
        if (handler != null) {
            handler.handleException(coroutineContext, throwable);
            return;
        }
    }
    catch (Throwable handlerError) {
        // When the handler throws a different error, that error is wrapped with the original
        // attached as suppressed, so the fallback receives both. If the handler rethrows the same
        // throwable, it is passed on unchanged.
        if (throwable != handlerError) {
            RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", handlerError);
            errors.ExceptionUtils.addSuppressed(wrapped, throwable);
            throwable = wrapped;
        }
        FallbackExceptionHandler.handle(coroutineContext, throwable);
        return;
    }
    FallbackExceptionHandler.handle(coroutineContext, throwable);
}

public static final <T> Pair2<T, Double> measureTimedValue(ActionCallback<? extends T> actionCallback) {
    long start = System.nanoTime();
    T value = actionCallback.invoke();
    // Dividing by 1,000,000 turns nanoseconds into milliseconds: 1,500,000 ns gives 1.5.
    double millis = (double)(System.nanoTime() - start) / 1000000.0;
    return new Pair2<T, Double>(value, millis);
}

public static final double measureMillis(ActionCallback<Unit> actionCallback) {
    long start = System.nanoTime();
    actionCallback.invoke();
    return (double)(System.nanoTime() - start) / 1000000.0;
}
}
