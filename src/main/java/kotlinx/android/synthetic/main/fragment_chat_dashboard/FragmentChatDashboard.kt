// Stand-in for the kotlinx.android.synthetic package of layout fragment_chat_dashboard: views looked up by id.
package kotlinx.android.synthetic.main.fragment_chat_dashboard

import android.app.Activity
import androidx.fragment.app.Fragment
import de.selreria.app.R
import de.selreria.app.other.custom.views.DashboardItemView

/**
 * cvChats and cvMatches share their ids with the dashboard layout, where they have the same
 * DashboardItemView type, so an Activity lookup cannot tell the two screens apart if both are
 * inflated at once.
 */
val Activity.cvChats: DashboardItemView get() = findViewById(R.id.cvChats)
val Activity.cvGifts: DashboardItemView get() = findViewById(R.id.cvGifts)
val Activity.cvLikes: DashboardItemView get() = findViewById(R.id.cvLikes)
val Activity.cvMatches: DashboardItemView get() = findViewById(R.id.cvMatches)

/**
 * Each Fragment getter throws IllegalStateException through requireView() when the fragment has no
 * view.
 */
val Fragment.cvChats: DashboardItemView get() = requireView().findViewById(R.id.cvChats)
val Fragment.cvGifts: DashboardItemView get() = requireView().findViewById(R.id.cvGifts)
val Fragment.cvLikes: DashboardItemView get() = requireView().findViewById(R.id.cvLikes)
val Fragment.cvMatches: DashboardItemView get() = requireView().findViewById(R.id.cvMatches)
