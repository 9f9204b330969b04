package s4

import io.reactivex.functions.Function

/**
 * A failed local update of an incoming message counts as "not updated".
 */
class MessageResultMapper : Function<Throwable, Boolean> {
    override fun apply(error: Throwable): Boolean = false

    companion object {
        @JvmField
        val INSTANCE = MessageResultMapper()
    }
}
