// Stand-in for the kotlinx.android.synthetic package of layout fragment_chats_list: views looked up by id.
package kotlinx.android.synthetic.main.fragment_chats_list

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import de.selreria.app.R

val Activity.rvChats: RecyclerView get() = findViewById(R.id.rvChats)

val Fragment.rvChats: RecyclerView get() = requireView().findViewById(R.id.rvChats)
