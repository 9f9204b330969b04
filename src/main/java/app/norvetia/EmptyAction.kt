/*
 * A shared function object that takes no arguments and does nothing.
 */
package app.norvetia

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
