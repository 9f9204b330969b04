/*
 * Shows a multi-select list of tags in a bottom sheet and sends save taps back through the
 * fragment. The view model is a PostRepository that Koin builds from the searchTagsDataModel
 * navigation argument. Each tags event replaces the list and carries every tag's selection flag
 * onto its row. onViewReady must run before renderState gets tags, because fastItemAdapter is
 * lateinit and reading it earlier throws.
 */
package de.selreria.app.presentation.home.settings.items.searchSettings.tags

import adapter2.WrappedItemAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import annotations.TypeValue
import app.base.BaseBottomSheetFragment
import app.callbacks.ActionConsumer
import de.selreria.app.R
import org.koin.androidx.viewmodel.ext.android.getViewModel as getKoinViewModel
import app.blocking.TagItem
import app.rx.ViewClickObservable
import org.koin.core.parameter.parametersOf as definitionParametersOf
import io.reactivex.internal.functions.Functions as RxFunctions
import searchtags.PostRepository
import searchtags.SearchTagsDialogFragmentArgs
import searchtags.SearchTagsViewState
import com.mikepenz.fastadapter.select.getSelectExtension

@TypeValue(R.layout.fragment_search_tags_dialog)
class SearchTagsDialogFragment: BaseBottomSheetFragment<SearchTagsViewState, PostRepository>() {

    companion object{
        const val INITIAL_POSITION = 0
    }

    lateinit var fastItemAdapter: WrappedItemAdapter<TagItem>
    /**
     * Without this JvmName, the property getter would compile to getViewModel() and clash with the
     * overridden getViewModel() function below.
     */
    @get:JvmName("viewModelProperty")
    private val viewModel: PostRepository by lazy {
        // The view model is built lazily, so the arguments are read on first use; requireArguments
        // throws if the fragment has none.
        getKoinViewModel<PostRepository>(null) { definitionParametersOf(SearchTagsDialogFragmentArgs.fromBundle(requireArguments()).searchTagsDataModel) }
    }

    override fun getBackgroundResource() = R.drawable.bg_edit_popup_header

    override val heightRatio: Float? = 0.8f

    override fun getViewModel(): PostRepository = viewModel

    override fun renderState(state: SearchTagsViewState) {
        state.tags?.getContentIfNotHandled()?.let {
            fastItemAdapter.setItems(
                it.map { item ->
                    TagItem(item).apply {
                        // Copying the flag makes the select extension show tags that were already
                        // chosen as selected.
                        isSelected = item.isSelected
                    }
                }
            )
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        fastItemAdapter = WrappedItemAdapter()
        val selectExtension = fastItemAdapter.getSelectExtension()
        selectExtension.isSelectable = true
        selectExtension.multiSelect = true
        fastItemAdapter.addEventHook(TagItem.TagClickHook())

        getView()?.findViewById<RecyclerView>(R.id.rvTags)!!.layoutManager = LinearLayoutManager(requireContext())

        // With no item animator, replacing the rows through setItems updates them without change
        // animations.
        getView()?.findViewById<RecyclerView>(R.id.rvTags)!!.itemAnimator = null
        getView()?.findViewById<RecyclerView>(R.id.rvTags)!!
            .adapter = fastItemAdapter

        // Clicks on the save icon go to an ActionConsumer for this fragment, and the subscription
        // is handed to addDisposables; this!! throws if the layout has no ivSave.
        getView()?.findViewById<View>(R.id.ivSave).run {
            addDisposables(
                ViewClickObservable(this!!).subscribe(
                    ActionConsumer(this@SearchTagsDialogFragment),
                    RxFunctions.ON_ERROR_MISSING, RxFunctions.EMPTY_ACTION, RxFunctions.emptyConsumer()
                )
            )
        }
    }
}
