/*
 * Shows a bottom sheet for editing the about-me text, driven by ProfileEditViewModel states passed
 * to renderState. A state may fill the text field from the user model, add a progress dialog, or
 * dismiss dialogs and then either pop the sheet or show an error dialog. onViewReady registers a
 * keyboard visibility listener on the activity, focuses the field, and sends text changes and save
 * clicks to AboutMeTextHandler. The keyboard registration is released in onDestroyView, and the Rx
 * subscriptions go to the base class through addDisposables.
 */
package de.selreria.app.presentation.home.profile.myProfile.dialogs

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.tutorial.DelayedAction
import annotations.TypeValue
import app.base.BaseBottomSheetFragment
import com.jakewharton.rxbinding3.view.clicks
import app.ui.components.ProgressDialog
import de.selreria.app.R
import app.ui.showFragmentErrorDialog
import app.ui.textChanges
import kotlinx.android.synthetic.main.fragment_edit_about_me_dialog.*
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import org.koin.androidx.viewmodel.ext.android.viewModel
import profile.AboutMeTextHandler
import app.profile.edit.EditAboutMeCallback
import app.profile.edit.MyProfileDialogViewState
import app.profile.edit.ProfileEditViewModel
import app.viewmodel.BaseViewModel

@TypeValue(R.layout.fragment_edit_about_me_dialog)
class EditAboutMeDialogFragment : BaseBottomSheetFragment<MyProfileDialogViewState, ProfileEditViewModel>() {

    override fun getBackgroundResource(): Int = R.drawable.bg_edit_popup_header

    /**
     * The JVM getter is renamed because a property named viewModel would otherwise compile to a
     * getViewModel() method that clashes with the override below.
     */
    @get:JvmName("viewModelProperty")
    private val viewModel: ProfileEditViewModel by viewModel()

    override fun getViewModel(): ProfileEditViewModel = viewModel

    private var keyboardUnregistrar: Unregistrar? = null

    override fun renderState(viewState: MyProfileDialogViewState) {
        with(viewState) {
            // A null aboutMe leaves whatever is already in the field untouched.
            userModel?.data?.let { model ->
                model.aboutMe?.let {
                    etAboutMe.setText(it)
                }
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
        val activity = requireActivity()
        val callback = EditAboutMeCallback(this)
        keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(activity, callback)
        etAboutMe.requestFocus()
        etAboutMe.post(DelayedAction(this))
        // One handler type serves both streams, and the second argument tells them apart: 0 for
        // text changes, 1 for save clicks.
        val disposable = etAboutMe.textChanges().subscribe(AboutMeTextHandler(this, 0))
        val saveDispose = ivSave.clicks().subscribe(AboutMeTextHandler(this, 1))
        addDisposables(disposable, saveDispose)
    }

    override fun onDestroyView() {
        // The listener is registered on the activity rather than on this view, so it is released
        // here before the view goes away; clearing the field afterwards prevents a second
        // unregister.
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        super.onDestroyView()
    }

    companion object {
        const val flag = 0
    }
}
