// Stand-in for the kotlinx.android.synthetic package of layout fragment_matching: views looked up by id.
package kotlinx.android.synthetic.main.fragment_matching

import android.app.Activity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import com.yuyakaido.android.cardstackview.CardStackView
import de.selreria.app.R

val Activity.csvMatching: CardStackView get() = findViewById(R.id.csvMatching)
/**
 * groupHeartPlaceholder is a ConstraintLayout Group: changing its visibility applies to every view
 * it references, while the Group itself draws nothing.
 */
val Activity.groupHeartPlaceholder: Group get() = findViewById(R.id.groupHeartPlaceholder)
/**
 * The placeholder text views follow the Group's visibility only if the Group's layout definition
 * references their ids.
 */
val Activity.tvPlaceholderAction: AppCompatTextView get() = findViewById(R.id.tvPlaceholderAction)
val Activity.tvPlaceholderDescription: AppCompatTextView get() = findViewById(R.id.tvPlaceholderDescription)

/**
 * Fragment getters throw IllegalStateException through requireView() before the fragment's view is
 * created or after it is destroyed.
 */
val Fragment.csvMatching: CardStackView get() = requireView().findViewById(R.id.csvMatching)
val Fragment.groupHeartPlaceholder: Group get() = requireView().findViewById(R.id.groupHeartPlaceholder)
val Fragment.tvPlaceholderAction: AppCompatTextView get() = requireView().findViewById(R.id.tvPlaceholderAction)
val Fragment.tvPlaceholderDescription: AppCompatTextView get() = requireView().findViewById(R.id.tvPlaceholderDescription)
