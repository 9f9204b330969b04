// Stand-in for the kotlinx.android.synthetic package of layout fragment_dashboard: views looked up by id.
package kotlinx.android.synthetic.main.fragment_dashboard

import android.app.Activity
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import de.selreria.app.R
import de.selreria.app.other.custom.views.DashboardItemView

/**
 * cvChats and cvMatches are DashboardItemView, while the other cards are plain CardView. The
 * declared type is also the cast target, so changing either class in the layout makes the read
 * throw ClassCastException.
 */
val Activity.cvChats: DashboardItemView get() = findViewById(R.id.cvChats)
val Activity.cvMatches: DashboardItemView get() = findViewById(R.id.cvMatches)
val Activity.cvMatchingGame: CardView get() = findViewById(R.id.cvMatchingGame)
val Activity.cvMyProfile: CardView get() = findViewById(R.id.cvMyProfile)
val Activity.cvRadar: CardView get() = findViewById(R.id.cvRadar)
val Activity.cvSettings: CardView get() = findViewById(R.id.cvSettings)
val Activity.svDashboard: ScrollView get() = findViewById(R.id.svDashboard)
/**
 * tvPremiumStatus is found anew on every read, so there is no stored reference to go stale when
 * the view is recreated.
 */
val Activity.tvPremiumStatus: AppCompatTextView get() = findViewById(R.id.tvPremiumStatus)

/**
 * Fragment getters search only the subtree of requireView() and are usable only between
 * onCreateView and onDestroyView. Each read repeats the search, so hold the result in a local when
 * setting several properties.
 */
val Fragment.cvChats: DashboardItemView get() = requireView().findViewById(R.id.cvChats)
val Fragment.cvMatches: DashboardItemView get() = requireView().findViewById(R.id.cvMatches)
val Fragment.cvMatchingGame: CardView get() = requireView().findViewById(R.id.cvMatchingGame)
val Fragment.cvMyProfile: CardView get() = requireView().findViewById(R.id.cvMyProfile)
val Fragment.cvRadar: CardView get() = requireView().findViewById(R.id.cvRadar)
val Fragment.cvSettings: CardView get() = requireView().findViewById(R.id.cvSettings)
val Fragment.svDashboard: ScrollView get() = requireView().findViewById(R.id.svDashboard)
val Fragment.tvPremiumStatus: AppCompatTextView get() = requireView().findViewById(R.id.tvPremiumStatus)
