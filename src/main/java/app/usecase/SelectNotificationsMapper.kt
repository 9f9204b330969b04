package app.usecase

import io.reactivex.functions.Predicate

/**
 * Lets a failed server logout complete, so the local logout after it still runs.
 */
object SelectNotificationsMapper : Predicate<Throwable> {
    override fun test(error: Throwable): Boolean = true
}
