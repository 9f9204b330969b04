/*
 * Zero-argument callback that applies FlagStateUpdateFour(1) to the matching fragment's view
 * model, fetched through getViewModel each time it runs.
 */
package app.matching

import de.selreria.app.presentation.home.matching.MatchingFragment
import kotlin.jvm.internal.Lambda
import app.state.update.FlagStateUpdateFour

class ResetMatchesAction(
    @JvmField val fragment: MatchingFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.getViewModel().applyAction(FlagStateUpdateFour(1))
    }
}
