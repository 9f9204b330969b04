/*
 * Callback that receives a result and carries the context it runs in.
 */
package app.coroutines.context

interface Continuation<in T> {
    val context: CoroutineContext
    fun resumeWith(result: Any?)
}
