package app.usecase

import io.reactivex.functions.Predicate

/**
 * Lets a failed local logout complete, so the logout as a whole never ends in an error.
 */
object SelectNotificationsResultMapper : Predicate<Throwable> {
    override fun test(error: Throwable): Boolean = true
}
