/*
 * Wraps a Java class as a declaration container whose equality and hash use only that class,
 * ignoring the module name.
 */
package runtime

internal class JavaClassContainer(override val jClass: Class<*>, moduleName: String) : DeclarationContainer{
    override operator fun equals(other: Any?): Boolean =
            other is JavaClassContainer && jClass == other.jClass

    override fun hashCode(): Int =
            jClass.hashCode()

    override fun toString(): String =
            "$jClass (Kotlin reflection is not available)"
}
