/*
 * Function object that asks the dashboard fragment's view model to run its counter-gated intro
 * check.
 */
package app.dashboard2

import de.selreria.app.presentation.home.dashboard.DashboardFragment

class ShowDashboardIntroAction(private val dashboardFragment: DashboardFragment) :
    () -> Unit {
    override fun invoke() {
        dashboardFragment.getViewModel().showDashboardIntro()
    }
}
