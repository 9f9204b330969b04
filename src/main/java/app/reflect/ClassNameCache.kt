/*
 * Caches each KClass's JVM class name in a shared concurrent map, computed on first lookup.
 */
package app.reflect

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

private val nameCache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.getFullName(): String =
        nameCache[this] ?: this.java.name.also { nameCache[this] = it }
