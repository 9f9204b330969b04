package v4

import io.reactivex.functions.Function

/**
 * A failed mark-as-seen of the chat's messages still lets the chat select its local messages.
 */
class ChatErrorHandler : Function<Throwable, Boolean> {
    override fun apply(error: Throwable): Boolean = false

    companion object {
        @JvmField
        val INSTANCE = ChatErrorHandler()
    }
}
