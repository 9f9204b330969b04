/*
 * Generic base key tying an element type E to its element base type B.
 */
package app.coroutines.context

abstract class AbstractContextKey<B : CoroutineContext.Element, E : B> :
    CoroutineContext.Key<E>
