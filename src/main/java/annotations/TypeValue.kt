/*
 * Declares a class annotation, kept at runtime, that carries one integer value.
 */
package annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class TypeValue(val value: Int)
