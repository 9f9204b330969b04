/*
 * Function object that, when invoked, applies the welcome-dialog flag update with argument 0 to
 * the dashboard fragment's view model.
 */
package app.dashboard2

import app.state.update.FlagStateUpdate as WelcomeDialogStateUpdate
import de.selreria.app.presentation.home.dashboard.DashboardFragment

class ShowWelcomeDialogAction(
    private val dashboardFragment: DashboardFragment
) : () -> Unit {
    override fun invoke() {
        dashboardFragment.getViewModel().applyAction(WelcomeDialogStateUpdate(0))
    }
}
