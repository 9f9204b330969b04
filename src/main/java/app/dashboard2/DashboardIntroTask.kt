/*
 * Runs a six-step guided tour over the dashboard. It builds one clickable span per feature from a
 * pair of string resources. It then pairs each span with the view that step highlights and passes
 * the ordered list to the dashboard fragment's showSequence. Two steps point at cards in the
 * dashboard fragment's own view. The other four point at items in the bottom menu fragment, which
 * it finds through the hosting activity.
 */
package app.dashboard2

import android.view.View
import app.base.BaseIntroFragment
import bottommenu.BottomMenuFragment
import app.tour.ShapeType
import app.ui.buildClickableSpan
import de.selreria.app.R
import de.selreria.app.presentation.home.HomeActivity
import de.selreria.app.presentation.home.dashboard.DashboardFragment

class DashboardIntroTask(
    private val view: View,
    private val dashboardFragment: DashboardFragment
) : Runnable {

    /**
     * Preconditions: the fragment is attached to a HomeActivity, the bottom menu fragment is in
     * place and all six target views exist. Otherwise a cast or a !! throws before any step shows.
     */
    override fun run() {
        val homeActivity = dashboardFragment.activity as HomeActivity

        // The menu item views belong to a separate fragment in the activity's container, so the
        // dashboard fragment's view cannot find them.
        val bottomMenuFragment: BottomMenuFragment =
            (homeActivity.supportFragmentManager.findFragmentById(R.id.bottomMenu) as BottomMenuFragment?)!!

        // The nested lets only name the six spans, and the order in which they are built does not
        // matter. Step order is the list order below: profile, settings, then dashboard, matching,
        // radar and message center. Only the two cards use RECTANGLE; the menu items take
        // buildIntroConfig's default shape.
        buildClickableSpan(
            dashboardFragment,
            R.string.introduction_dashboard_it,
            R.string.introduction_dashboard_id
        ).let { dashboardSpan ->
            buildClickableSpan(
                dashboardFragment,
                R.string.introduction_matching_game_it,
                R.string.introduction_matching_game_id
            ).let { matchingGameSpan ->
                buildClickableSpan(
                    dashboardFragment,
                    R.string.introduction_radar_it,
                    R.string.introduction_radar_id
                ).let { radarSpan ->
                    buildClickableSpan(
                        dashboardFragment,
                        R.string.introduction_message_center_it,
                        R.string.introduction_message_center_id
                    ).let { messageCenterSpan ->
                        buildClickableSpan(
                            dashboardFragment,
                            R.string.introduction_profile_it,
                            R.string.introduction_profile_id
                        ).let { profileSpan ->
                            buildClickableSpan(
                                dashboardFragment,
                                R.string.introduction_settings_it,
                                R.string.introduction_settings_id
                            ).let { settingsSpan ->
                                dashboardFragment.showSequence(
                                    list = listOf(
                                        dashboardFragment.buildIntroConfig(
                                            profileSpan,
                                            dashboardFragment.view?.findViewById<View>(R.id.cvMyProfile)!!,
                                            shapeType = ShapeType.RECTANGLE
                                        ),
                                        dashboardFragment.buildIntroConfig(
                                            settingsSpan,
                                            dashboardFragment.view?.findViewById<View>(R.id.cvSettings)!!,
                                            shapeType = ShapeType.RECTANGLE
                                        ),
                                        dashboardFragment.buildIntroConfig(
                                            dashboardSpan,
                                            bottomMenuFragment.view?.findViewById<View>(R.id.menuItemDashboard)!!
                                        ),
                                        dashboardFragment.buildIntroConfig(
                                            matchingGameSpan,
                                            bottomMenuFragment.view?.findViewById<View>(R.id.menuItemMatching)!!
                                        ),
                                        dashboardFragment.buildIntroConfig(
                                            radarSpan,
                                            bottomMenuFragment.view?.findViewById<View>(R.id.menuItemRadar)!!
                                        ),
                                        dashboardFragment.buildIntroConfig(
                                            messageCenterSpan,
                                            bottomMenuFragment.view?.findViewById<View>(R.id.menuItemChatDashboard)!!
                                        )
                                    ),
                                )
                            }
                        }
                    }
                }
            }
        }

    }
}
