/*
 * Lists options as a row of item views, each showing a title, description and price, and tracks
 * which item is selected. setPremiumOptions rebuilds the row from a list of data models, gives
 * each item a click handler built with this view, and marks the first item selected.
 * getSelectedProduct then reads the product id of the selected item.
 */
package de.selreria.app.other.custom.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.getChildViews
import app.ui.listeners.ClickHandler
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.PremiumItemDataModel

class PremiumOptionsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    companion object {
        const val defaultSelection = 0
    }

    init {
        val li = LayoutInflater.from(context)
        li.inflate(R.layout.view_premium_options, this)
    }

    fun setPremiumOptions(premiumOptions: List<PremiumItemDataModel>) {
        // Removes earlier items, so repeated calls replace the row rather than append to it.
        findViewById<LinearLayout>(R.id.lrItems).removeAllViews()
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            weight = 1f
        }
        premiumOptions.forEach {
            findViewById<LinearLayout>(R.id.lrItems).addView(PremiumItemView(context, it), layoutParams)
        }
        findViewById<LinearLayout>(R.id.lrItems).getChildViews().forEach {
            it.setOnClickListener(ClickHandler(this))
        }
        // Selection starts on the first item. An empty list leaves nothing selected, and
        // getSelectedProduct then returns null.
        if (findViewById<LinearLayout>(R.id.lrItems).childCount != 0) {
            findViewById<LinearLayout>(R.id.lrItems).getChildViews().first().setSelected(true)
        }
    }

    fun getSelectedProduct() : String? {
        // Every child of the row is cast to PremiumItemView, so only items added by
        // setPremiumOptions may be placed there; find returns the first selected one.
        val selectedItem = findViewById<LinearLayout>(R.id.lrItems).getChildViews().map { it as PremiumItemView }.find { it.isSelected }
        return selectedItem?.model?.productId
    }

    class PremiumItemView(context: Context, val model: PremiumItemDataModel) : ConstraintLayout(context) {

        init {
            val li = LayoutInflater.from(context)
            li.inflate(R.layout.view_premium_options_item, this)
            findViewById<AppCompatTextView>(R.id.tvTitle).text = model.title
            findViewById<AppCompatTextView>(R.id.tvDescription).text = model.description
            findViewById<AppCompatTextView>(R.id.tvPrice).text = model.price
        }

        /**
         * Passes the selected state down to the inner background container, so its appearance
         * follows the item's selection.
         */
        override fun setSelected(selected: Boolean) {
            super.setSelected(selected)
            findViewById<LinearLayout>(R.id.lrBackground).isSelected = selected
        }
    }
}
