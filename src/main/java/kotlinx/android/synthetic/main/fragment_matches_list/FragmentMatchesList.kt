// Stand-in for the kotlinx.android.synthetic package of layout fragment_matches_list: views looked up by id.
package kotlinx.android.synthetic.main.fragment_matches_list

import android.app.Activity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import de.selreria.app.R

/**
 * clPlaceholder is an id shared by the chatting option, gifts, likes and matches layouts. With
 * several of these screens in one activity, an Activity read may return another screen's
 * placeholder.
 */
val Activity.clPlaceholder: ConstraintLayout get() = findViewById(R.id.clPlaceholder)
val Activity.rvMatches: RecyclerView get() = findViewById(R.id.rvMatches)
val Activity.tvEmpty: AppCompatTextView get() = findViewById(R.id.tvEmpty)

/**
 * Fragment reads avoid that by searching only the subtree of requireView(), and they throw when
 * that view is absent.
 */
val Fragment.clPlaceholder: ConstraintLayout get() = requireView().findViewById(R.id.clPlaceholder)
val Fragment.rvMatches: RecyclerView get() = requireView().findViewById(R.id.rvMatches)
val Fragment.tvEmpty: AppCompatTextView get() = requireView().findViewById(R.id.tvEmpty)
