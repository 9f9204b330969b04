/*
 * Runs the second registration step, where the user picks a gender and an age range. The fragment
 * keeps the picks in a mutable SearchModel field and redraws the check marks and selected labels
 * from it. It turns the step's progress bar into a running score. Click and number-picker
 * listeners go to helper classes that get this fragment and a number. State from the view model
 * only triggers navigation back or forward.
 */
package de.selreria.app.presentation.main.register.secondStep

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import annotations.TypeValue
import com.jakewharton.rxbinding3.view.clicks
import de.selreria.app.R
import de.selreria.app.domain.models.entities.SearchModel
import dialog.BaseFragment
import app.viewmodel.BaseViewModel
import app.ui.fadeIn
import app.ui.gone
import app.ui.animateProgress
import app.ui.visible
import kotlinx.android.synthetic.main.fragment_registration_second_step.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import registration.AgeRangeChangeListener
import registration.GoToThirdStepRegistrationScreen
import registration.SecondStepEventConsumer
import registration.SecondStepFragmentArgs
import registration.SecondStepViewModel
import registration.SecondStepViewState

@TypeValue(R.layout.fragment_registration_second_step)
class SecondStepFragment : BaseFragment<SecondStepViewState, BaseViewModel<SecondStepViewState>>() {

    /**
     * The view model is built lazily with the user registration model from the navigation
     * arguments, so requireArguments() throws if the fragment has no argument bundle.
     */
    val viewModel: SecondStepViewModel by viewModel {
        parametersOf(SecondStepFragmentArgs.fromBundle(requireArguments()).userRegistrationModel)
    }

    /**
     * Hands the base class the same view model instance.
     */
    override fun getViewModel(): BaseViewModel<SecondStepViewState> = viewModel

    /**
     * A field, not view state, so it outlives a destroyed view while the fragment instance itself
     * is kept.
     */
    var searchModel = SearchModel()

    override fun renderState(viewState: SecondStepViewState) {
        // Each navigation runs only when its event yields unhandled content.
        viewState.goToPreviousStepScreen?.getContentIfNotHandled()?.let {
            findNavController().popBackStack()
        }
        viewState.goToThirdStepScreen?.getContentIfNotHandled()?.let {
            findNavController().navigate(GoToThirdStepRegistrationScreen(it))
        }
    }

    override fun onViewReady(savedViewState: Bundle?) {
        // Re-applies earlier picks when returning to a recreated view; otherwise the bar animates
        // in from 36 to 50.
        if (searchModel.hasValue()) {
            val model = searchModel
            searchModel = model
            model.gender?.let {
                setGender(it)
            }
            model.ageFrom?.let {
                val ageFrom = it
                npAgeFrom.value = ageFrom
                ivAgeFromCheck.visible()
            }
            model.ageTo?.let {
                val ageTo = it
                npAgeTo.value = ageTo
                ivAgeToCheck.visible()
            }
            flStep?.let {
                // flStep may be null through the synthetic view lookup, so the fade-in is skipped
                // then.
                addDisposables(it.fadeIn(startDelay = 500L).subscribe())
            }
        } else {
            addDisposables(pbStep.animateProgress(startProgress = 36, progress = 50).subscribe())
        }
        // All subscriptions are tracked through addDisposables; the number passed to each consumer
        // tells the clicks apart.
        addDisposables(
            ivNext.clicks().subscribe(SecondStepEventConsumer(this, 0)),
            ivBack.clicks().subscribe(SecondStepEventConsumer(this, 1)),
            tvFemaleCheck.clicks().subscribe(SecondStepEventConsumer(this, 2)),
            tvMaleCheck.clicks().subscribe(SecondStepEventConsumer(this, 3)),
            tvBothCheck.clicks().subscribe(SecondStepEventConsumer(this, 4))
        )
        npAgeFrom.setOnScrollListener(AgeRangeChangeListener(this, 0))
        npAgeTo.setOnScrollListener(AgeRangeChangeListener(this, 1))
        // Replaces the model with a copy whose first constructor argument is 18.
        searchModel = searchModel.copy(18)
        ivAgeFromCheck.visible()
    }

    // 0 = male, 1 = female, 2 = both
    fun setGender(gender: Int) {
        // The gender is stored before the views change, so a value outside 0 to 2 is kept and
        // still counted, though no check mark changes.
        searchModel = searchModel.copy(gender = gender)
        when (gender) {
            0 -> {
                ivMaleCheck.visible()
                ivFemaleCheck.gone()
                ivBothCheck.gone()
                tvMaleCheck.isSelected = true
                tvFemaleCheck.isSelected = false
                tvBothCheck.isSelected = false
            }
            1 -> {
                ivMaleCheck.gone()
                ivFemaleCheck.visible()
                ivBothCheck.gone()
                tvMaleCheck.isSelected = false
                tvFemaleCheck.isSelected = true
                tvBothCheck.isSelected = false
            }
            2 -> {
                ivMaleCheck.gone()
                ivFemaleCheck.gone()
                ivBothCheck.visible()
                tvMaleCheck.isSelected = false
                tvFemaleCheck.isSelected = false
                tvBothCheck.isSelected = true
            }
        }
        updateProgress()
    }

    fun updateProgress() {
        val model = searchModel
        var progress = 50
        // Each filled pick adds its own step to the base of 50: gender alone gives 66, gender plus
        // ageFrom gives 83.
        if (model.gender != null) progress += 16
        if (model.ageFrom != null) progress += 17
        if (model.ageTo != null) progress += 18
        // Animation starts at the bar's current value, so repeated updates continue smoothly
        // instead of restarting.
        addDisposables(pbStep.animateProgress(startProgress = pbStep.progress, progress = progress).subscribe())
    }

}
