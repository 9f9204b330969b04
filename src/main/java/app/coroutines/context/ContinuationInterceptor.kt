/*
 * Context element that can wrap continuations and later release the wrapped ones; its companion
 * object is its key.
 */
package app.coroutines.context

interface ContinuationInterceptor : CoroutineContext.Element {

    fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    fun releaseInterceptedContinuation(continuation: Continuation<*>)

    companion object Key : CoroutineContext.Key<ContinuationInterceptor> {
        const val priority = 0
    }
}
