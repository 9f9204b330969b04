/*
 * Every instance equals every other, and the constant hash code keeps that consistent with equals.
 */
package di.scope

class NullScopeKey {
    override fun equals(other: Any?): Boolean {
        return other is NullScopeKey && true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "Scope['null']"
    }
}
