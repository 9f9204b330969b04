package app.usecase

import io.reactivex.functions.Function

/**
 * Emits the status code it was built with once the step before it emits, whatever that emitted.
 */
class StatusCodeMapper(private val code: Int, private val kind: Int) : Function<Any, Int> {
    override fun apply(value: Any): Int = code
}
