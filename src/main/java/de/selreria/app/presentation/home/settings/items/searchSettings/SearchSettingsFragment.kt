/*
 * Shows and edits the user's search filters: gender switches, an age range, an optional place with
 * a radius, and optional tags. When a view state arrives, renderState fills the controls from the
 * user's saved search model and handles one-off events for errors, dialogs and navigation.
 * Location and tag choices arrive as EventBus events while the fragment is resumed. Each change,
 * and subscription ids 2 or 5, leads to saveSearchSettings, which reads every control back into
 * one UpdateUserProfileDataModel and passes it to the view model.
 */
package de.selreria.app.presentation.home.settings.items.searchSettings

import android.os.Bundle

import androidx.navigation.fragment.findNavController

import annotations.TypeValue

import dialog.BaseFragment

import io.reactivex.Observable as o_2

import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.PlaceDataModel
import de.selreria.app.domain.models.dataModels.UpdateUserProfileDataModel
import de.selreria.app.other.custom.exceptions.ServerSideException

import de.CustomAlertDialog

import app.events.ChangeLocationEvent
import app.events.SubscriptionEvent

import app.searchsettings.SearchSettingsSubscriber as SearchSettingsHelper
import app.searchsettings.GoToSearchTagsDialog
import com.tbruyelle.rxpermissions2.RxPermissions

import kotlinx.android.synthetic.main.fragment_search_settings.*

import app.dashboard.NavigationHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.viewModel

import app.premium.PremiumItemsDialogFragmentArgs

import io.reactivex.android.schedulers.AndroidSchedulers

import app.searchsettings.SearchSettingsViewModel
import app.searchsettings.SearchSettingsViewState

import app.ui.getDefaultPreferences
import app.ui.showFragmentErrorDialog
import app.ui.styleGradientButton
import app.ui.updateSeekBarState


import java.util.concurrent.TimeUnit

@TypeValue(R.layout.fragment_search_settings)
class SearchSettingsFragment : BaseFragment<SearchSettingsViewState, SearchSettingsViewModel>() {
    companion object {
        const val INITIAL_VALUE = 0
        const val requestCode = 0
    }

    /**
     * Holds the last tag ids received; saveSearchSettings sends them only while the tags switch is
     * on.
     */
    @JvmField
    var selectedTagIds: List<Int> = emptyList()
    /**
     * Stays null until a location event or the saved search model sets it; while null, the place
     * name, latitude and longitude are all sent as null.
     */
    @JvmField
    var place: PlaceDataModel? = null

    @JvmField
    val rxPermissions = RxPermissions(this)

    /**
     * lateinit, so it is set only in onViewReady; reading it earlier throws.
     */
    private lateinit var helper: SearchSettingsHelper

    @get:JvmName("viewModelProperty")
    private val viewModel: SearchSettingsViewModel by viewModel()

    /**
     * The button text changes only for a non-null place, but the save runs in either case.
     */
    @Subscribe
    fun onChangeLocationEvent(event: ChangeLocationEvent) {
        place = event.selectedPlace
        place?.let {
            btnLocation.text = it.placeName.toString()
        }
        saveSearchSettings()
    }

    /**
     * Receives tag ids posted on the bus as a plain list, replaces the stored ids and saves at
     * once.
     */
    @Subscribe
    fun onChangeTagsEvent(value: List<Int>) {
        selectedTagIds = value
        saveSearchSettings()
    }

    /**
     * Unregistering here and registering in onResume means these handlers receive only events
     * posted while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onSubscriptionEvent(event: SubscriptionEvent) {
        // Only subscription ids 2 and 5 cause a save; all other ids are ignored.
        if (event.subscriptionId == 2 || event.subscriptionId == 5) saveSearchSettings()
    }

    override fun getViewModel(): SearchSettingsViewModel = viewModel

    override fun renderState(viewState: SearchSettingsViewState) {
        // Each branch below acts only when getContentIfNotHandled on its event yields content.
        viewState.userModel?.getContentIfNotHandled()?.let {
            dismissDialogs()
            it.searchModel?.apply {
                gender?.let {
                    // Values 0, 1 and 2 map to the switches in the same way that
                    // saveSearchSettings encodes them; any other value leaves the switches
                    // unchanged.
                    when (it) {
                        2 -> {
                            sbMan.isChecked = true
                            sbWoman.isChecked = true
                        }
                        1 -> {
                            sbMan.isChecked = false
                            sbWoman.isChecked = true
                        }
                        0 -> {
                            sbMan.isChecked = true
                            sbWoman.isChecked = false

                        }
                    }
                }
                ageFrom?.let {
                    npAgeFrom.value = it
                }
                ageTo?.let {
                    npAgeTo.value = it
                }

                // Only switches on. When the flag is false, the location switch, button and radius
                // bar keep their current state, and the radius bar stays disabled from
                // onViewReady.
                if (enableLocationAndRadius) {
                    sbLocation.isChecked = true
                    btnLocation.isEnabled = true
                    updateSeekBarState(sbRadius, true)
                }

                // Assigned even when the saved place is null, which clears any earlier choice and
                // sets a null label.
                this@SearchSettingsFragment.place = place
                btnLocation.text = this@SearchSettingsFragment.place?.placeName

                if (enableTags) {
                    sbTags.isChecked = true
                    btnSelectTags.isEnabled = true
                    selectedTagIds = tagIds
                }
            }
            addDisposables(
                o_2.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { })
        }
        viewState.showError?.getContentIfNotHandled()?.let {
            dismissDialogs()
            val errorCode = (it as? ServerSideException)?.errorCode

            // Only server errors with code 4033 get the purchase dialog; cancelling it pops this
            // screen off the back stack. Every other error goes to the generic error dialog.
            if (errorCode == 4033) {
                CustomAlertDialog(requireContext(),
                    (it as ServerSideException).message,
                    getString(R.string.buttons_purchase),
                    getString(R.string.buttons_cancel),
                    {
                        findNavController().navigate(
                            R.id.premiumItemsDialog,
                            PremiumItemsDialogFragmentArgs("de.selreria.app.changelocation").toBundle()
                        )
                    },
                    {
                        findNavController().popBackStack()
                    }).show()

            } else {
                showFragmentErrorDialog(this, it)
            }
        }
        viewState.showLoader?.getContentIfNotHandled()?.let {
            // Unchecks both the location and tags switches before offering navigation to the
            // profile screen.
            sbLocation.setChecked(false)
            sbTags.setChecked(false)
            CustomAlertDialog(requireContext(),
                getString(R.string.search_settings_screen_select3tags_dialog),
                getString(R.string.buttons_profile),
                getString(R.string.buttons_cancel),
                {
                    NavigationHelper.navigate(R.id.go_to_my_profile_screen, findNavController())
                }, null).show()
        }
        viewState.goToUserProfileScreen?.getContentIfNotHandled()?.let {
            NavigationHelper.navigate(R.id.go_to_my_profile_screen, findNavController())
        }
        viewState.goToMatchingScreen?.getContentIfNotHandled()?.let {
            NavigationHelper.navigate(R.id.go_to_matching_screen, findNavController())
        }
        viewState.goToSearchTagsDialog?.getContentIfNotHandled()?.let {
            val action =
                GoToSearchTagsDialog(it)
            findNavController().navigate(action)
        }
        viewState.showPremiumItemsDialog?.getContentIfNotHandled()?.let {
            findNavController().navigate(
                R.id.premiumItemsDialog,
                PremiumItemsDialogFragmentArgs("de.selreria.app.changelocation").toBundle()
            )
        }

    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        helper = SearchSettingsHelper(this, 0).also { it.accept(Unit) }
        // Sets up the radius bar disabled; renderState enables it only when the saved model turns
        // location on.
        sbRadius.h(5f, 100f, 0f)
        updateSeekBarState(sbRadius, false)
        btnLocation.styleGradientButton()
        btnSelectTags.styleGradientButton()
        // Both the seek bar and the label read KEY_RADAR_RADIUS and fall back to 5 when it is
        // unset.
        sbRadius.setProgress(getDefaultPreferences().getInt("KEY_RADAR_RADIUS", 5))
        showRadius(getDefaultPreferences().getInt("KEY_RADAR_RADIUS", 5))
    }

    fun saveSearchSettings() {
        // 0: men only, 1: women only, 2: both
        val stat = when {
            sbMan.isChecked && sbWoman.isChecked -> 2
            sbMan.isChecked -> 0
            else -> 1
        }

        // A tags switch that is on but has no stored ids gives an empty list. enableTags is then
        // false, and the next line turns the switch off, so the UI matches what is sent.
        val tagIds = if (sbTags.isChecked) selectedTagIds else emptyList()
        val enableTags = tagIds.isNotEmpty()
        sbTags.setChecked(enableTags)

        val ageFrom = npAgeFrom.value
        val ageTo = npAgeTo.value

        val latitude = place?.latitude
        val longitude = place?.longitude
        val address = place?.placeName
        // Sends the value the seek bar holds as a whole number.
        val radius = sbRadius.leftSeekBar.e().toInt()

        // Sent as the switch's state, even when no place is chosen and the place fields are null.
        val enableLocationAndRadius = sbLocation.isChecked

        val updateUserProfileDataModel = UpdateUserProfileDataModel(
            searchGender = stat,
            searchAgeFrom = ageFrom,
            searchAgeTo = ageTo,
            searchPlaceName = address,
            searchLatitude = latitude,
            searchLongitude = longitude,
            searchRadius = radius,
            enableSearchLocationAndRadius = enableLocationAndRadius,
            enableSearchTags = enableTags,
            tagIds = tagIds
        )
        viewModel.updateUserProfile(updateUserProfileDataModel)
    }


    fun showRadius(progress: Int) {
        // Formats the given value into the radius label through a string template.
        tvRadius.text = getString(R.string.search_settings_screen_unit_radius_template, progress)
    }
}
