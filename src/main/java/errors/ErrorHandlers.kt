package errors

import io.reactivex.functions.Consumer

/**
 * Error handlers for RxJavaPlugins.
 */
object ErrorHandlers {
    /**
     * Errors that no subscriber can receive any more (for example after disposal) are printed
     * instead of crashing the app.
     */
    @JvmField
    val DEFAULT: Consumer<Throwable> = Consumer { error -> error.printStackTrace() }
}
