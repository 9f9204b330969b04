/*
 * Rx Action that, when run, applies an action-completed flag update with argument 0 to the
 * dashboard view model's state.
 */
package app.dashboard2

import io.reactivex.functions.Action
import app.state.update.FlagStateUpdateThree as ActionCompletedStateUpdate

class ShowDashboardIntroTask(
    private val viewModel: DashboardViewModel
) : Action {
    override fun run() {
        viewModel.applyAction(
            ActionCompletedStateUpdate(0)
        )
    }
}
