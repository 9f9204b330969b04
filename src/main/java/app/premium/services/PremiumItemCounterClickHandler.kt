/*
 * Click hook on the counter text of premium list rows. For the chat item only, it serializes the
 * view model's available conversations to JSON and hands that string to the view model as a state
 * action. It binds only to tvPremiumItemCounter inside PremiumViewHolder rows.
 */
package app.premium.services

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.blocking.PremiumItem
import app.reducers2.SetStringReducer
import de.selreria.app.R
import de.selreria.app.presentation.home.premium.premiumServices.PremiumServicesFragment
import com.mikepenz.fastadapter.FastAdapter as ItemAdapterInfo
import com.mikepenz.fastadapter.IItem as ListItem
import com.mikepenz.fastadapter.listeners.ClickEventHook as ItemClickCallbacks

class PremiumItemCounterClickHandler(val fragment: PremiumServicesFragment) : ItemClickCallbacks<PremiumItem>() {

    override fun onBindMany(holder: RecyclerView.ViewHolder): List<View>? =
        null

    override fun onBind(holder: RecyclerView.ViewHolder): View? =
        if (holder is PremiumItem.PremiumViewHolder) {
            holder.itemView.findViewById<AppCompatTextView>(R.id.tvPremiumItemCounter)
        } else {
            null
        }

    override fun onClick(view: View, position: Int, adapter: ItemAdapterInfo<PremiumItem>, item: PremiumItem) {
        val premiumItem = item as PremiumItem

        // only the chat item's counter reacts to clicks
        if (premiumItem.premiumType == 1) {
            val viewModel = fragment.viewModel
            // availableConversations is filled by loadSubscriptions; until a load delivers a
            // wrapper it is an empty list, which Gson writes as [].
            val availableConversationsJson = viewModel.gson.toJson(viewModel.availableConversations)
            viewModel.applyAction(SetStringReducer(availableConversationsJson, 6))
        }
    }
}
