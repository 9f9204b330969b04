/*
 * Base for context elements that receive their key through the constructor.
 */
package app.coroutines.context

abstract class AbstractContextElement(
    override val key: CoroutineContext.Key<*>
) : CoroutineContext.Element
