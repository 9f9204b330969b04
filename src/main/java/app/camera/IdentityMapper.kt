package app.camera

import io.reactivex.functions.Function

/**
 * Turns an error into an item as it is, so the subscriber receives it like a result.
 */
object IdentityMapper : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = error
}
