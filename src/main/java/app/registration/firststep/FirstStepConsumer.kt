/*
 * Handles the first registration step's events, with the branch fixed at construction by step.
 * Steps 0 and 1 set the gender choice. Step 2 stores a picked place and opens a location dialog
 * for it. Any other value submits the step through the fragment's FirstStepViewModel as a
 * RegistrationReducer with stepType 2, but only once gender, age and a non-empty place are all
 * filled in.
 */
package app.registration.firststep

import android.os.Bundle
import app.location.LocationDialogFragment
import app.state.reducers2.RegistrationReducer
import de.Optional
import de.selreria.app.domain.models.dataModels.PlaceDataModel
import de.selreria.app.presentation.main.register.firstStep.FirstStepFragment
import io.reactivex.functions.Consumer

class FirstStepConsumer(private val fragment: FirstStepFragment, private val step: Int) :
        Consumer<Any> {
    // step selects which of the fragment's event streams this consumer handles
    override fun accept(t: Any) {
        when (step) {
            0 -> fragment.updateGenderSelection(0)
            1 -> fragment.updateGenderSelection(1)
            2 -> {
                // The event must be an Optional, or the cast throws; a null value clears the
                // stored place.
                val newModel = (t as Optional<*>).value as PlaceDataModel?
                fragment.registrationData = fragment.registrationData.copy(place = newModel)
                val place = fragment.registrationData.place
                val locationDialog = LocationDialogFragment()
                val bundle = Bundle()
                // The dialog gets the stored place under this key even when it is null.
                bundle.putParcelable("NODE_PLACE_DATA_MODEL", place)
                locationDialog.arguments = bundle
                // commitAllowingStateLoss lets the dialog be added after the fragment's state was
                // saved, at the cost of losing it if that saved state is restored.
                fragment.childFragmentManager
                        .beginTransaction()
                        .add(locationDialog, null)
                        .commitAllowingStateLoss()
            }
            else -> with(fragment) {
                val viewModel = getViewModel() as FirstStepViewModel
                val userModel = registrationData
                if (userModel.gender != null &&
                        userModel.age != null &&
                        userModel.place != null &&
                        !userModel.place!!.isNull()
                ) {
                    // Starts from the view model's own registrationModel and overwrites only
                    // gender, age and place with the fragment's data.
                    viewModel.applyAction(
                            RegistrationReducer(
                                    data = viewModel.registrationModel.copy(
                                            gender = userModel.gender,
                                            age = userModel.age,
                                            place = userModel.place
                                    ),
                                    stepType = 2
                            )
                    )
                }
            }
        }
    }
}
