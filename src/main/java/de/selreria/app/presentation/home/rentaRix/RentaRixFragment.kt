/*
 * Lists the conversations handed over as a JSON navigation argument and opens the chat screen when
 * the view model emits goToUserChatScreen. onViewReady builds the RecyclerView adapter, parses the
 * argument with Gson into ConversationModel objects and shows each one as a RentaRixItem. Item
 * clicks go to ConversationClickAction. After timerObservable(500) fires, VisibilityConsumer
 * receives whether the list is empty.
 */
package de.selreria.app.presentation.home.rentaRix

import android.os.Bundle
import adapter2.WrappedItemAdapter
import annotations.TypeValue
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.blocking.RentaRixItem
import app.rentarix.RentaRixFragmentArgs
import app.rentarix.RentaRixViewModel
import app.rentarix.RentaRixViewState
import app.rentarix.ConversationClickAction
import app.rentarix.ConversationListType
import app.rentarix.GoToChatScreen as GoToChatScreenDirections
import app.chat.VisibilityConsumer
import app.ui.timerObservable
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.GetChatDataModel
import de.selreria.app.domain.models.entities.ConversationModel
import dialog.BaseFragment
import com.google.gson.Gson as i_2
import kotlinx.android.synthetic.main.fragment_chatting_option.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@TypeValue(R.layout.fragment_chatting_option)
class RentaRixFragment : BaseFragment<RentaRixViewState, RentaRixViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    // region: Dependency -------------------------------------------------
    private val chattingViewModel by viewModel<RentaRixViewModel>()
    /**
     * A Gson instance injected by Koin. In this class it is used only to parse the conversations
     * argument.
     */
    private val interceptor by inject<i_2>()
    // endregion

    // region: Properties -------------------------------------------------
    private var adapter: WrappedItemAdapter<RentaRixItem>? = null
    // endregion

    // region: Initialisations --------------------------------------------
    override fun getViewModel(): RentaRixViewModel {
        return chattingViewModel
    }
    // endregion

    // region: State Renderer ---------------------------------------------
    override fun renderState(viewState: RentaRixViewState) {
        // The chat data from the event becomes the argument of the GoToChatScreen direction.
        viewState.goToUserChatScreen?.data?.let { openChatScreen(it) }
    }

    private fun openChatScreen(chat: GetChatDataModel) {
        findNavController().navigate(GoToChatScreenDirections(chat))
    }
    // endregion

    // region: Lifecycle Callbacks ----------------------------------------
    override fun onViewReady(savedInstanceState: Bundle?) {
        adapter = WrappedItemAdapter()

        rvChats.adapter = adapter
        rvChats.layoutManager = LinearLayoutManager(requireContext())
        // With no item animator, RecyclerView does not animate item changes.
        rvChats.itemAnimator = null

        // The `!!` cannot fail here because adapter was assigned two lines above.
        adapter!!.onClickListener = ConversationClickAction(this@RentaRixFragment)

        // requireArguments throws if the fragment was started without arguments.
        val availableConversationsJson = RentaRixFragmentArgs.fromBundle(requireArguments())
            .AvailableConversationsJson
        // The type token carries the generic type `List<ConversationModel>`, which erasure would
        // otherwise lose. An empty JSON array "[]" gives an empty list.
        val availableConversations = interceptor.fromJson<List<ConversationModel>>(
            availableConversationsJson,
            ConversationListType().type
        )

        // The items are cleared first, so setItems leaves exactly the parsed conversations in the
        // adapter.
        adapter?.let { itemAdapter ->
            itemAdapter.clearItems()
            itemAdapter.setItems(availableConversations.map { RentaRixItem(it) })
        }

        // The flag is computed once, at this point. For "[]" it is true, and later adapter changes
        // do not update it.
        val isEmptyList = adapter?.adapterItems.isNullOrEmpty()
        addDisposables(timerObservable(500)
            .subscribe(VisibilityConsumer(isEmptyList, this@RentaRixFragment))
        )

    }

    override fun onViewDestroyed() {

    }
    //endregion
}
