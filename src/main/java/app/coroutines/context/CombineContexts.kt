/*
 * Folding step used by Element.plus that merges one element into an accumulated context.
 */
package app.coroutines.context

object CombineContexts : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        return acc.minusKey(element.key).let { minusKey ->
            when {
                // Nothing else is left, so the element alone is the whole result.
                minusKey === EmptyCoroutineContext -> element
                else -> {
                    // keep the interceptor last in the combined context
                    ContinuationInterceptor.Key.let { key ->
                        minusKey[key]?.let { interceptor ->
                            minusKey.minusKey(key).let { left ->
                                if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else
                                    CombinedContext(CombinedContext(left, element), interceptor)
                            }
                        } ?: CombinedContext(minusKey, element)
                    }
                }
            }
        }
    }
}
