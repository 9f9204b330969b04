/*
 * Shows a titled card that holds a list of items, switches to a placeholder when the list is
 * empty, and shows a counter in a badge. Construction inflates the layout, reads the title,
 * placeholder text and a grid flag from styled attributes, and connects one adapter to the
 * recycler. setItems then replaces the content and toggles which part is visible.
 */
package de.selreria.app.other.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import app.resourceids.StyleableIds
import app.ui.components.DashboardItemClickAction
import de.selreria.app.R

class DashboardItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Created once in init and reused; setItems only swaps its content.
     */
    private lateinit var recyclerAdapter: FastItemAdapter<IItem<out RecyclerView.ViewHolder>>
    /**
     * Mirrors the last listener passed to setOnClickListener, since a View offers no public getter
     * for its own listener.
     */
    @JvmField
    var onClickListener: View.OnClickListener? = null

    init {
        val li = LayoutInflater.from(context)
        li.inflate(R.layout.view_item_dashboard, this)
        val attributes = context.obtainStyledAttributes(attrs, StyleableIds.threeStateAttrs, 0, 0)
        if (attributes.hasValue(2)) {
            val titleText = attributes.getString(2)
            findViewById<AppCompatTextView>(R.id.tvTitleCard).text = titleText
        }
        if (attributes.hasValue(1)) {
            val placeholderText = attributes.getString(1)
            findViewById<AppCompatTextView>(R.id.tvPlaceholder).text = placeholderText
        }
        // gridView Pieces
        val isGridView = attributes.getBoolean(0, true)
        recyclerAdapter = FastItemAdapter<IItem<out RecyclerView.ViewHolder>>()
        // Defaults to a two-column grid when the flag is absent; false gives a single vertical
        // list.
        findViewById<RecyclerView>(R.id.rvCardItems).layoutManager = if (isGridView) {
            GridLayoutManager(context, 2)
        } else {
            LinearLayoutManager(context)
        }
        findViewById<RecyclerView>(R.id.rvCardItems).adapter = recyclerAdapter
        // A null animator turns off the default add, remove and change animations, so the
        // clear-then-add in setItems redraws without them.
        findViewById<RecyclerView>(R.id.rvCardItems).itemAnimator = null
        recyclerAdapter.onClickListener = DashboardItemClickAction(this)
        // /GridViewPieces
        attributes.recycle()
    }

    /**
     * Clears before adding, so each call replaces the list rather than appending to it. An empty
     * list hides the recycler with GONE and shows the placeholder group instead. The counter goes
     * to the badge in both cases.
     */
    fun setItems(items: List<IItem<out RecyclerView.ViewHolder>>, counter: Int) {
        recyclerAdapter.clear()
        recyclerAdapter.add(items)
        if (recyclerAdapter.adapterItems.isEmpty()) {
            findViewById<Group>(R.id.groupPlaceholder).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rvCardItems).visibility = View.GONE
        } else {
            findViewById<Group>(R.id.groupPlaceholder).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rvCardItems).visibility = View.VISIBLE
        }
        findViewById<BadgeView>(R.id.bvDashboard).setCounter(counter)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        this.onClickListener = l
    }

}
