/*
 * Describes a function type by its parameter count, exposed as arity.
 */
package runtime

internal interface ArityFunction<R> {
    val arity: Int
}
