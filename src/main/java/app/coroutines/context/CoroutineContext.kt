/*
 * A set of elements indexed by key. A single Element is itself a context that holds only itself.
 * The plus operator folds the right-hand side's elements into the left one through
 * CombineContexts.
 */
package app.coroutines.context

interface CoroutineContext {

    fun <R> fold(initial: R, operation: (R, Element) -> R): R

    operator fun <E : Element> get(key: Key<E>): E?

    fun minusKey(key: Key<*>): CoroutineContext

    operator fun plus(context: CoroutineContext): CoroutineContext

    interface Element : CoroutineContext {
        val key: Key<*>

        override operator fun <E : Element> get(key: Key<E>): E? =
            if (this.key == key) this as E else null

        override operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context !== EmptyCoroutineContext) context.fold(this, CombineContexts) else this

        override fun minusKey(key: Key<*>): CoroutineContext =
        if (this.key == key) EmptyCoroutineContext else this

        override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(initial, this)
    }

    interface Key<E : Element>
}
