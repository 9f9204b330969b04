/*
 * Function callable with any number of untyped arguments, returning R.
 */
package app.functional

interface VarargFunction<R> {
    fun call(vararg args: Any?): R
}
