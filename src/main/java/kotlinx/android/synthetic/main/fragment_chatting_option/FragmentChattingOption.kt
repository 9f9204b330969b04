// Stand-in for the kotlinx.android.synthetic package of layout fragment_chatting_option: views looked up by id.
package kotlinx.android.synthetic.main.fragment_chatting_option

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import de.selreria.app.R

val Activity.clPlaceholder: ConstraintLayout get() = findViewById(R.id.clPlaceholder)
val Activity.rvChats: RecyclerView get() = findViewById(R.id.rvChats)

val Fragment.clPlaceholder: ConstraintLayout get() = requireView().findViewById(R.id.clPlaceholder)
val Fragment.rvChats: RecyclerView get() = requireView().findViewById(R.id.rvChats)
