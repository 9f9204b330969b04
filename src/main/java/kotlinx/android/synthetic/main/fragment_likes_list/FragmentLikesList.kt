// Stand-in for the kotlinx.android.synthetic package of layout fragment_likes_list: views looked up by id.
package kotlinx.android.synthetic.main.fragment_likes_list

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import de.selreria.app.R

val Activity.clPlaceholder: ConstraintLayout get() = findViewById(R.id.clPlaceholder)
val Activity.rvLikes: RecyclerView get() = findViewById(R.id.rvLikes)

val Fragment.clPlaceholder: ConstraintLayout get() = requireView().findViewById(R.id.clPlaceholder)
val Fragment.rvLikes: RecyclerView get() = requireView().findViewById(R.id.rvLikes)
