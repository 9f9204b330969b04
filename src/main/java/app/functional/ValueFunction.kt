/*
 * Value-returning function type adding nothing beyond variadic calling.
 */
package app.functional

interface ValueFunction<V> : VarargFunction<V>
