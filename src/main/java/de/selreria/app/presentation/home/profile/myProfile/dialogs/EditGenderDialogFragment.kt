/*
 * Shows a bottom sheet for choosing a gender by tapping a female or male row and saving through
 * ProfileEditViewModel. updateGenderViews stores the chosen value in selectedGender and sets the
 * selected state of the matching text and icon views. renderState calls it with the user model's
 * gender, then handles close, loader and error states by dismissing dialogs, popping the sheet,
 * adding a progress dialog or showing an error dialog. Clicks on the two rows and on save each go
 * to a GenderClickHandler, told apart by the codes 0, 1 and 2.
 */
package de.selreria.app.presentation.home.profile.myProfile.dialogs

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import annotations.TypeValue
import app.base.BaseBottomSheetFragment
import com.jakewharton.rxbinding3.view.clicks
import app.ui.components.ProgressDialog
import de.selreria.app.R
import app.ui.showFragmentErrorDialog
import kotlinx.android.synthetic.main.fragment_edit_gender_dialog.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import profile.GenderClickHandler
import app.profile.edit.MyProfileDialogViewState
import app.profile.edit.ProfileEditViewModel
import app.viewmodel.BaseViewModel

@TypeValue(R.layout.fragment_edit_gender_dialog)
class EditGenderDialogFragment : BaseBottomSheetFragment<MyProfileDialogViewState, ProfileEditViewModel>() {

    override fun getBackgroundResource(): Int = R.drawable.bg_edit_popup_header

    @get:JvmName("viewModelProperty")
    private val viewModel: ProfileEditViewModel by viewModel()

    override fun getViewModel(): ProfileEditViewModel = viewModel

    /**
     * Public and mutable, so code outside this class can read or change it; it is null until
     * updateGenderViews first runs.
     */
    var selectedGender: Int? = null

    override fun renderState(viewState: MyProfileDialogViewState) {
        with(viewState) {
            // Every state that carries a user model resets the selection to the model's gender.
            userModel?.data?.let { model ->
                updateGenderViews(model.gender)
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
        val womenDisposable =
            lrFemaleCheck.clicks().subscribe(GenderClickHandler(this, 0))
        val manDisposable = lrMaleCheck.clicks().subscribe(GenderClickHandler(this, 1))
        val saveDisposable = ivSave.clicks().subscribe(GenderClickHandler(this, 2))
        addDisposables(womenDisposable, manDisposable, saveDisposable)
    }

    /**
     * Gender 0 selects the male views and 1 the female views; any other value is still stored in
     * selectedGender but leaves all four views unchanged.
     */
    fun updateGenderViews(gender: Int) {
        selectedGender = gender
        when (gender) {
            0 -> {
                tvMaleCheck.isSelected = true
                ivMaleIcon.isSelected = true
                tvFemaleCheck.isSelected = false
                ivFemaleIcon.isSelected = false
            }
            1 -> {
                tvMaleCheck.isSelected = false
                ivMaleIcon.isSelected = false
                tvFemaleCheck.isSelected = true
                ivFemaleIcon.isSelected = true
            }
        }
    }
}
