package app.permissions

import io.reactivex.functions.Function

/** A failed permission request counts as not granted. */
object PermissionResultFallback : Function<Throwable, Boolean> {
    override fun apply(error: Throwable): Boolean = false
}
