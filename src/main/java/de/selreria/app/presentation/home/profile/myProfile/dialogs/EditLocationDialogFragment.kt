/*
 * Lets the user change the profile location from a bottom sheet backed by ProfileEditViewModel.
 * The current choice is kept in the mutable place field. It is filled from the user model in
 * renderState and replaced by onPlaceSelected when the AutoCompleteLocation reports a pick. The
 * save click reads place and sends its id, name and coordinates to updateProfile. Later view
 * states show a loader, close the sheet, show errors or open the premium items dialog.
 */
package de.selreria.app.presentation.home.profile.myProfile.dialogs

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import annotations.TypeValue
import app.base.BaseBottomSheetFragment
import com.google.android.libraries.places.api.model.Place
import com.jakewharton.rxbinding3.view.clicks
import app.ui.components.ProgressDialog
import de.CustomAlertDialog
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.PlaceDataModel
import de.selreria.app.other.custom.exceptions.ServerSideException
import de.selreria.app.other.custom.views.autoLocation.AutoCompleteLocation
import app.util.shape.ShapeBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel
import picker.PickerHelper
import app.premium.PremiumItemsDialogFragmentArgs
import app.profile.edit.MyProfileDialogViewState
import app.profile.edit.ProfileEditViewModel
import de.selreria.app.domain.models.dataModels.UpdateUserProfileDataModel
import app.ui.dpToPixels
import app.ui.getLocationName
import app.ui.showFragmentErrorDialog

@TypeValue(R.layout.fragment_edit_location_dialog)
class EditLocationDialogFragment : BaseBottomSheetFragment<MyProfileDialogViewState, ProfileEditViewModel>(),
    AutoCompleteLocation.AutoCompleteLocationListener {
    /**
     * Without the JvmName, the property's getter would compile to getViewModel() and clash with
     * the override below.
     */
    @get:JvmName("viewModelProperty")
    private val viewModel: ProfileEditViewModel by viewModel()
    override fun getViewModel(): ProfileEditViewModel = viewModel
    /**
     * This starts empty, so save does nothing until a place with coordinates arrives from the view
     * state or the picker.
     */
    var place: PlaceDataModel = PlaceDataModel()
    private val pickerHelper: PickerHelper by lazy {
        PickerHelper(this)
    }

    override fun onCleared() {
        // The positional copy sets the first four constructor properties to null and keeps the
        // rest.
        place = place.copy(null, null, null, null)
    }

    override fun getBackgroundResource(): Int? {
        return R.drawable.bg_edit_popup_header
    }

    override val heightRatio: Float?
        get() = 0.9f

    override fun renderState(viewState: MyProfileDialogViewState) {
        // Place is only overwritten when the user model has a place, so a null place keeps the
        // current selection.
        viewState.userModel?.data?.let {
            val userPlace = it.getPlace()
            if (userPlace != null) {
                place = userPlace
                requireView().findViewById<AutoCompleteLocation>(R.id.etChangeLocation).setText(
                    place.placeName
                )
            }
        }
        // Dismissing first removes any progress dialog added by showLoader before the sheet leaves
        // the back stack.
        viewState.closeDialog?.data?.let {
            dismissDialogs()
            findNavController().popBackStack()
        }
        viewState.showLoader?.data?.let {
            // The loader goes through addDialog so that dismissDialogs in the close and error
            // branches can remove it.
            addDialog(ProgressDialog.show(requireContext(), R.color.colorPrimary))
        }
        viewState.showError?.data?.let {
            dismissDialogs()
            // 4033: changing the location needs a purchase
            if (it is ServerSideException && it.errorCode == 4033) {
                CustomAlertDialog(
                    requireContext(),
                    it.message,
                    getString(R.string.buttons_purchase),
                    getString(R.string.buttons_cancel),
                    {
                        findNavController().navigate(
                            R.id.premiumItemsDialog,
                            PremiumItemsDialogFragmentArgs("de.selreria.app.changelocation").toBundle()
                        )
                    },
                    { findNavController().popBackStack() }
                ).show()
            } else {
                showFragmentErrorDialog(it)
            }
        }
        viewState.showPremiumItemsDialog?.data?.let {
            findNavController().navigate(
                R.id.premiumItemsDialog,
                PremiumItemsDialogFragmentArgs("de.selreria.app.changelocation").toBundle()
            )
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // The header row gets a rectangle in colorPrimary with corners of 2dp converted to pixels.
        requireView().findViewById<RelativeLayout>(R.id.lrMyLocation).background = ShapeBuilder().also {
            it.rectangle()
            it.setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
            it.setCornerRadius(requireContext().dpToPixels(2f))
        }.build()

        // This registers the fragment, so picks in this field arrive in onPlaceSelected.
        requireView().findViewById<AutoCompleteLocation>(R.id.etChangeLocation).setAutoCompleteTextListener(
            this
        )

        addDisposables(
            requireView().findViewById<View>(R.id.ivSave).clicks()
                .subscribe {
                    val lat = place.latitude
                    val lng = place.longitude
                    // Without both coordinates, for example after onCleared, the click is ignored
                    // and nothing is sent.
                    if (lat != null && lng != null) {
                        viewModel.updateProfile(
                            UpdateUserProfileDataModel(placeId = place.placeId, placeName = place.placeName,
                                latitude = lat, longitude = lng)
                        )
                    }
                },
            requireView().findViewById<View>(R.id.lrMyLocation).clicks()
                .subscribe {
                    pickerHelper.getAutoCompleteDialog(0)
                }
        )
    }

    override fun onPlaceSelected(place: Place) {
        // The `!!` throws if the picked Place has no latLng.
        val latitude = place.latLng!!.latitude
        val longitude = place.latLng!!.longitude
        // The stored name comes from the coordinates through getLocationName, not from the Place
        // itself.
        val name = getLocationName(latitude, longitude)

        // The copy keeps any other fields of the previous place.
        this.place = this.place.copy(
            placeName = name,
            placeId = place.id,
            latitude = latitude,
            longitude = longitude
        )
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
