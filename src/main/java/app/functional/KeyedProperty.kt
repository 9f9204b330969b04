/*
 * Property reference callable with a receiver that also exposes a typed accessor.
 */
package app.functional

import kotlin.reflect.KAnnotatedElement as Accessible

interface KeyedProperty<T, V> : ValueFunction<V>, Function1<T, V> {

    fun accessor(): Accessor<T, V>

    interface Accessor<T, V> : Accessible, Function1<T, V>
}
