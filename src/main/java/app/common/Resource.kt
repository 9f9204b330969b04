package app.common

/**
 * A one-shot value carried in a view state: the screen takes it once (getContentIfNotHandled or
 * data), later renders of the same state get null.
 */
open class Resource<out T>(val content: T, var hasBeenHandled: Boolean = false) {

    /** The content the first time, null once it has been handed out. */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    /** Same as getContentIfNotHandled(). */
    val data: T?
        get() = getContentIfNotHandled()

    /** The content, whether handled or not. */
    fun peekContent(): T = content
}
