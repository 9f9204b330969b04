/*
 * Reflected class reference that must supply its own hash code.
 */
package app.functional

import kotlin.reflect.KDeclarationContainer as ClassRef

interface HashableType<T> : ClassRef {
    override fun hashCode(): Int
}
