/*
 * Runs the first registration screen, where the user picks a gender, a place and an age while a
 * progress bar fills. The choices live in registrationData, which renderState replaces wholesale
 * and updateGenderSelection and the location event patch field by field; each change ends in
 * updateProgress. Click streams are wired once in onViewReady. Location events arrive only between
 * onResume and onPause.
 */
package de.selreria.app.presentation.main.register.firstStep

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.events.ChangeLocationEvent
import app.registration.firststep.FirstStepConsumer
import app.registration.firststep.FirstStepFragmentArgs
import app.registration.firststep.FirstStepPickerListener
import app.registration.firststep.FirstStepViewModel
import app.registration.firststep.FirstStepViewState
import app.registration.firststep.GoToSecondStepRegistrationScreen
import app.ui.requestLocationPermissions
import app.ui.styleGradientButton
import app.ui.visible
import app.ui.animateProgress
import annotations.TypeValue
import com.jakewharton.rxbinding3.view.clicks
import com.tbruyelle.rxpermissions2.RxPermissions
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.UserRegistrationDataModel
import dialog.BaseFragment
import app.viewmodel.BaseViewModel
import kotlinx.android.synthetic.main.fragment_registration_first_step.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@TypeValue(R.layout.fragment_registration_first_step)
class FirstStepFragment : BaseFragment<FirstStepViewState, BaseViewModel<FirstStepViewState>>() {

    /**
     * Created lazily on first use, with the registration model from the navigation arguments as
     * its Koin parameter; requireArguments throws if the fragment has no arguments.
     */
    private val viewModel: FirstStepViewModel by viewModel {
        parametersOf(FirstStepFragmentArgs.fromBundle(requireArguments()).userRegistrationModel)
    }
    private lateinit var rxPermissions: RxPermissions
    var registrationData = UserRegistrationDataModel()

    companion object {
        const val MALE_GENDER = 0
    }

    override fun onViewReady(bundle: Bundle?) {

        // If the model already holds any field, the views are filled from it first. A second
        // animation then runs from 50 to 36, the sum of all three shares in updateProgress.
        if (registrationData.age != null || registrationData.gender != null || registrationData.place != null) {
            bindRegistrationData(registrationData)
            val updateProgress =
                pbStep.animateProgress(startProgress = 50, progress = 36).subscribe()
            addDisposables(updateProgress)
        }

        // Assigned here because the location stream built below reads it.
        rxPermissions = RxPermissions(this)
        btnLocation.styleGradientButton()
        addDisposables(
            ivMale.clicks().subscribe(FirstStepConsumer(this, 0)),
            ivFemale.clicks().subscribe(FirstStepConsumer(this, 1)),
            btnLocation.clicks().requestLocationPermissions(rxPermissions).flatMap(
                FirstStepPickerListener(this)
            ).subscribe(FirstStepConsumer(this, 2)),
            ivNext.clicks().subscribe(FirstStepConsumer(this, 3))
        )
        npAge.setOnScrollListener(FirstStepPickerListener(this))
    }

    fun updateGenderSelection(selectedGender: Int) {
        // Stored before the views change, so the button check and the progress see the new gender.
        // Only 0 and 1 change the selection; any other value is stored, but both icons stay as
        // they were.
        registrationData = registrationData.copy(gender = selectedGender)
        when (selectedGender) {
            MALE_GENDER -> {
                ivMale.isSelected = true
                tvMale.isSelected = true
                ivFemale.isSelected = false
                tvFemale.isSelected = false
            }
            1 -> {
                ivMale.isSelected = false
                tvMale.isSelected = false
                ivFemale.isSelected = true
                tvFemale.isSelected = true
            }
        }
        btnLocation.isEnabled = registrationData.gender != null
        updateProgress()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeLocationEvent(event: ChangeLocationEvent) {
        // A null place clears the stored one and puts the default label back on the button. The 12
        // share then drops out of the progress.
        registrationData = registrationData.copy(place = event.selectedPlace)
        btnLocation.text = event.selectedPlace?.placeName
            ?: getString(R.string.registration_step1_where_i_live)
        updateProgress()
    }

    override fun renderState(viewState: FirstStepViewState) {
        (viewState as FirstStepViewState).apply {
            // Both parts of the state are optional: a model rebinds the views, and a second-step
            // payload navigates on with that data.
            registrationDataModel?.data?.let {
                bindRegistrationData(it)
            }
            goToSecondStepScreen?.data?.let { registrationData ->
                this@FirstStepFragment.findNavController()
                    .navigate(GoToSecondStepRegistrationScreen(registrationData))
            }
        }
    }

    private fun bindRegistrationData(it: UserRegistrationDataModel) {
        // Replaces the whole model first, so updateGenderSelection copies the gender onto the new
        // model. Null fields leave their views untouched.
        registrationData = it
        it.gender?.let {
            updateGenderSelection(it)
        }
        it.place?.let {
            btnLocation.text = it.placeName
        }
        it.age?.let {
            npAge.value = it.toInt()
            ivAgeCheck.visible()
        }
        updateProgress()

    }

    fun updateProgress() {
        // Every filled field adds its own share to the step's progress.
        val progress = (if (registrationData.gender != null) 11 else 0) +
                (if (registrationData.place != null) 12 else 0) +
                (if (registrationData.age != null) 13 else 0)
        // Animates from wherever the bar stands now. For example, with gender and age set, the
        // target is 11 + 13 = 24.
        val updateProgress = pbStep.animateProgress(startProgress = pbStep.progress, progress = progress).subscribe()
        addDisposables(updateProgress)
    }

    override fun getViewModel(): BaseViewModel<FirstStepViewState> = viewModel

    override fun onPause() {
        super.onPause()
        // Paired with the register call in onResume. ThreadMode.MAIN delivers events on the main
        // thread, where the view updates are allowed.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun onViewDestroyed() {

    }
}
