/*
 * Edits which tags of one category are selected, in a bottom sheet reached from the tags list. The
 * category arrives as a JSON navigation argument and is parsed with Gson into the Koin parameter
 * for EditTagsViewModel. Each tagCategoryData event sets the title, the selected-tag counter and
 * the rows. Rows get a TagClickHook holding an EditTagsIndexHandler for this fragment, and save
 * taps go to an ActionConsumer. An updateStatus event closes the sheet. Because fastItemAdapter is
 * lateinit, onViewReady must run before renderState delivers data.
 */
package de.selreria.app.presentation.home.tags.editTags

import adapter2.WrappedItemAdapter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import annotations.TypeValue
import app.base.BaseBottomSheetFragment
import app.callbacks.ActionConsumer
import com.google.gson.Gson
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.TagCategoryDataModel
import app.tags.edit.EditTagsDialogFragmentArgs
import app.tags.edit.EditTagsIndexHandler
import app.tags.edit.EditTagsViewModel
import app.tags.edit.EditTagsViewState
import org.koin.androidx.viewmodel.ext.android.getViewModel as getKoinViewModel
import app.blocking.TagItem
import app.rx.ViewClickObservable
import org.koin.core.parameter.parametersOf as definitionParametersOf
import io.reactivex.internal.functions.Functions as RxFunctions
import com.mikepenz.fastadapter.select.getSelectExtension
import app.ui.showFragmentErrorDialog

@TypeValue(R.layout.fragment_edit_tags_dialog)
class EditTagsDialogFragment: BaseBottomSheetFragment<EditTagsViewState, EditTagsViewModel>() {

    companion object{
        const val INITIAL_POSITION = 0
    }

    lateinit var fastItemAdapter: WrappedItemAdapter<TagItem>
    /**
     * JvmName keeps this property's getter from clashing on the JVM with the getViewModel()
     * override.
     */
    @get:JvmName("viewModelProperty")
    private val viewModel: EditTagsViewModel by lazy {
        // Parsing happens on first access and reverses the Gson.toJson call that TagsFragment
        // makes when it navigates here.
        getKoinViewModel<EditTagsViewModel>(null) { definitionParametersOf(Gson().fromJson(EditTagsDialogFragmentArgs.fromBundle(requireArguments()).tagCategoryJson, TagCategoryDataModel::class.java)) }
    }

    override fun getBackgroundResource() = R.drawable.bg_edit_popup_header

    override val heightRatio: Float? = 0.7f

    override fun getViewModel(): EditTagsViewModel = viewModel

    override fun renderState(state: EditTagsViewState) {
        state.tagCategoryData?.getContentIfNotHandled()?.let {
            getView()?.findViewById<AppCompatTextView>(R.id.tvTitle)!!.text = it.categoryModel.name
            // The counter starts from the tags already marked selected; for five tags with two
            // selected, it shows 2.
            updateCounter(it.tags.filter { tag -> tag.isSelected }.size)

            fastItemAdapter.setItems(
                it.tags.map { item ->
                    TagItem(item).apply {
                        isSelected = item.isSelected
                    }
                }
            )
        }

        state.updateStatus?.getContentIfNotHandled()?.let {
            // The update result itself is ignored; any update event pops the back stack and closes
            // the dialog.
            findNavController().popBackStack()
        }

        state.showError?.getContentIfNotHandled()?.let { showFragmentErrorDialog(it) }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        fastItemAdapter = WrappedItemAdapter()
        val selectExtension = fastItemAdapter.getSelectExtension()
        selectExtension.isSelectable = true
        selectExtension.multiSelect = true
        // Unlike the search-tags dialog, this hook is given an EditTagsIndexHandler bound to this
        // fragment.
        fastItemAdapter.addEventHook(TagItem.TagClickHook(EditTagsIndexHandler(this)))

        getView()?.findViewById<RecyclerView>(R.id.rvTags)!!.layoutManager = LinearLayoutManager(requireContext())

        getView()?.findViewById<RecyclerView>(R.id.rvTags)!!.itemAnimator = null
        getView()?.findViewById<RecyclerView>(R.id.rvTags)!!
            .adapter = fastItemAdapter

        getView()?.findViewById<View>(R.id.ivSave).run {
            addDisposables(
                ViewClickObservable(this!!).subscribe(
                    ActionConsumer(this@EditTagsDialogFragment),
                    RxFunctions.ON_ERROR_MISSING, RxFunctions.EMPTY_ACTION, RxFunctions.emptyConsumer()
                )
            )
        }
    }

    // Shows the number of selected tags, highlighted once it reaches three
    fun updateCounter(count: Int){
        // Three or more selected tags use colorPrimary and fewer use strongCyan, so a count of 2
        // shows cyan and a count of 3 shows primary.
        getView()?.findViewById<TextView>(R.id.tvCounter)!!
            .setTextColor(ContextCompat.getColor(requireContext(), if (count >= 3) R.color.colorPrimary else R.color.strongCyan))
        // The template turns the count into a CharSequence; passing the Int straight to setText
        // would be read as a string resource id.
        getView()?.findViewById<TextView>(R.id.tvCounter)!!.text = "$count"
    }
}
