/*
 * Used as navigation options, pops the back stack up to and including the dashboard screen before
 * the new destination is shown.
 */
package ui.navigation

import androidx.navigation.NavOptionsBuilder
import de.selreria.app.R

object DashboardNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.apply {
            popUpTo(R.id.dashboardScreen) {
                inclusive = true
            }
        }
    }
}
