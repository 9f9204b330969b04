/*
 * Lists tag categories from HomeViewModel and opens the edit dialog for whichever category the
 * view model reports as selected. The adapter belongs to the fragment rather than the view.
 * onViewReady creates it only once and attaches it to each new RecyclerView, and onViewDestroyed
 * detaches it so the discarded RecyclerView stops observing it.
 */
package de.selreria.app.presentation.home.tags

import adapter2.WrappedItemAdapter
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.findNavController
import annotations.TypeValue
import com.google.gson.Gson
import de.selreria.app.R
import dialog.BaseFragment
import app.tags.edit.EditTagsDialogFragmentArgs
import home.CategoryClickCallbacks
import home.HomeViewModel
import home.HomeViewState
import org.koin.androidx.viewmodel.ext.android.getViewModel as getKoinViewModel
import app.blocking.TagItem2
import app.ui.showFragmentErrorDialog

@TypeValue(R.layout.fragment_tags)
class TagsFragment : BaseFragment<HomeViewState, HomeViewModel>() {

    private var fastItemAdapter: WrappedItemAdapter<TagItem2>? = null
    @get:JvmName("viewModelProperty")
    private val viewModel: HomeViewModel by lazy {
        getKoinViewModel<HomeViewModel>()
    }

    override fun getViewModel(): HomeViewModel = viewModel

    override fun renderState(state: HomeViewState) {
        state.categories?.getContentIfNotHandled()?.let {
            // If a categories event arrives before onViewReady has created the adapter, the event
            // has already been consumed above, so the list is not filled from it.
            if (fastItemAdapter == null) return@let
            fastItemAdapter!!.clearItems()
            fastItemAdapter!!.setItems(it.map { category -> TagItem2(category) })
        }

        state.error?.getContentIfNotHandled()?.let { showFragmentErrorDialog(it) }

        // The JSON string becomes the tagCategoryJson argument, which EditTagsDialogFragment
        // parses back into a TagCategoryDataModel with Gson.
        state.selectedCategory?.getContentIfNotHandled()?.let {
            // The selected category is handed to the edit dialog as JSON
            findNavController().navigate(
                R.id.editTagsDialog,
                EditTagsDialogFragmentArgs(Gson().toJson(it)).toBundle(),
            )
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        if (fastItemAdapter == null) fastItemAdapter = WrappedItemAdapter()

        getView()?.findViewById<RecyclerView>(R.id.rvTags)!!.layoutManager = LinearLayoutManager(requireContext())

        getView()?.findViewById<RecyclerView>(R.id.rvTags)!!.adapter = fastItemAdapter
        // Row clicks are handled by CategoryClickCallbacks bound to this fragment.
        fastItemAdapter?.onClickListener = CategoryClickCallbacks(this)
    }

    override fun onViewDestroyed() {
        getView()?.findViewById<RecyclerView>(R.id.rvTags)?.adapter = null
    }
}
