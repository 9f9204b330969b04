/*
 * Shows a bottom sheet for editing height and figure with two number pickers backed by
 * ProfileEditViewModel. onViewReady requests the bodies list. When a state carries that list, the
 * figure picker gets a formatter built from it, and only then is the save button subscribed.
 * States with a user model push height and bodyId into the pickers. Close, loader and error states
 * dismiss dialogs and pop the sheet, add a progress dialog, or show an error dialog.
 */
package de.selreria.app.presentation.home.profile.myProfile.dialogs

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import annotations.TypeValue
import app.base.BaseBottomSheetFragment
import app.callbacks.ActionConsumer
import com.jakewharton.rxbinding3.view.clicks
import app.ui.components.ProgressDialog
import de.selreria.app.R
import app.ui.showFragmentErrorDialog
import app.usecase.BodyPickerAdapter as MatchingItem
import kotlinx.android.synthetic.main.fragment_edit_appearance_dialog.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile.edit.MyProfileDialogViewState
import app.profile.edit.ProfileEditViewModel
import app.viewmodel.BaseViewModel

@TypeValue(R.layout.fragment_edit_appearance_dialog)
class EditAppearanceDialogFragment : BaseBottomSheetFragment<MyProfileDialogViewState, ProfileEditViewModel>() {
    override fun getBackgroundResource(): Int = R.drawable.bg_edit_popup_header

    /**
     * Renamed getter keeps the property from colliding with the getViewModel() override.
     */
    @get:JvmName("viewModelProperty")
    private val viewModel: ProfileEditViewModel by viewModel()

    override fun getViewModel(): ProfileEditViewModel = viewModel

    override fun renderState(viewState: MyProfileDialogViewState) {
        with(viewState) {
            userModel?.data?.let { model ->
                model.height?.let {
                    // NumberPicker.value takes an Int, so the stored value is converted with
                    // toInt.
                    npHeight.value = it.toInt()
                }
                model.bodyId?.let {
                    npFigure.value = it.toInt()
                }
            }
            // Save clicks are only subscribed here, so the save button does nothing until a state
            // with bodies arrives.
            bodies?.data?.let { list ->
                npFigure.formatter = MatchingItem(list, 3)
                // Redraws the picker so its labels use the new formatter.
                npFigure.invalidate()
                addDisposables(
                    ivSave.clicks().subscribe(ActionConsumer(this@EditAppearanceDialogFragment))
                )
            }
            closeDialog?.data?.let {
                dismissDialogs()
                findNavController().popBackStack()
            }
            showLoader?.data?.let {
                addDialog(ProgressDialog.show(requireContext(), R.color.colorPrimary))
            }
            showError?.data?.let { throwable ->
                dismissDialogs()
                showFragmentErrorDialog(throwable)
            }
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        viewModel.loadBodies()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
