// Stand-in for the kotlinx.android.synthetic package of layout fragment_radar: views looked up by id.
package kotlinx.android.synthetic.main.fragment_radar

import android.app.Activity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.jaygoo.widget.RangeSeekBar
import de.selreria.app.R
import de.selreria.app.other.custom.views.radar.RadarView

/**
 * Each Activity getter runs findViewById on every access and keeps nothing, so using one in a hot
 * path repeats the hierarchy search each time. findViewById returns null for an id that is not in
 * the activity's window, and the non-null declared type turns that miss into an exception at the
 * access instead of a null.
 */
val Activity.btnLocation: AppCompatTextView get() = findViewById(R.id.btnLocation)
val Activity.groupHeartPlaceholder: Group get() = findViewById(R.id.groupHeartPlaceholder)
/**
 * Group is a ConstraintLayout helper, so a visibility set on it applies to every view it
 * references in the layout.
 */
val Activity.groupRadarView: Group get() = findViewById(R.id.groupRadarView)
val Activity.lrRadius: LinearLayout get() = findViewById(R.id.lrRadius)
val Activity.radar: RadarView get() = findViewById(R.id.radar)
val Activity.rvRadarUsers: RecyclerView get() = findViewById(R.id.rvRadarUsers)
val Activity.sbRadius: RangeSeekBar get() = findViewById(R.id.sbRadius)
val Activity.tvPlaceholderAction: AppCompatTextView get() = findViewById(R.id.tvPlaceholderAction)
val Activity.tvRadius: AppCompatTextView get() = findViewById(R.id.tvRadius)

/**
 * Fragment getters go through requireView, which throws IllegalStateException while the fragment
 * has no view: before onCreateView returns one, or after onDestroyView.
 */
val Fragment.btnLocation: AppCompatTextView get() = requireView().findViewById(R.id.btnLocation)
val Fragment.groupHeartPlaceholder: Group get() = requireView().findViewById(R.id.groupHeartPlaceholder)
val Fragment.groupRadarView: Group get() = requireView().findViewById(R.id.groupRadarView)
val Fragment.lrRadius: LinearLayout get() = requireView().findViewById(R.id.lrRadius)
val Fragment.radar: RadarView get() = requireView().findViewById(R.id.radar)
val Fragment.rvRadarUsers: RecyclerView get() = requireView().findViewById(R.id.rvRadarUsers)
val Fragment.sbRadius: RangeSeekBar get() = requireView().findViewById(R.id.sbRadius)
val Fragment.tvPlaceholderAction: AppCompatTextView get() = requireView().findViewById(R.id.tvPlaceholderAction)
val Fragment.tvRadius: AppCompatTextView get() = requireView().findViewById(R.id.tvRadius)
