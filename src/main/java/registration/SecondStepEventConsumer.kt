/*
 * Handles a Unit event in one of five ways chosen by mode: submit this step, show loading, or set
 * one of three gender codes on the fragment.
 */
package registration

import de.selreria.app.presentation.main.register.secondStep.SecondStepFragment
import app.state.reducers.LoadingReducer
import app.state.reducers2.RegistrationReducer
import io.reactivex.functions.Consumer

class SecondStepEventConsumer(
    private val fragment: SecondStepFragment,
    private val mode: Int
) : Consumer<Unit> {

    override fun accept(value: Unit) {
        when (mode) {
            0 -> {
                // Only the submitted copy gets radius 100. The fragment's own search model is left
                // as it was.
                val registrationData = fragment.viewModel.registrationData.copy(
                    searchModel = fragment.searchModel.copy(
                        radius = 100
                    )
                )
                // If gender or either age bound is still null, the event is dropped without any
                // feedback.
                if (fragment.searchModel.gender != null &&
                    fragment.searchModel.ageFrom != null &&
                    fragment.searchModel.ageTo != null) {
                    fragment.viewModel.applyAction(RegistrationReducer(registrationData, 3))
                }
            }
            1 -> fragment.viewModel.applyAction(LoadingReducer(1))
            2 -> fragment.setGender(1)
            3 -> fragment.setGender(0)
            else -> fragment.setGender(2)
        }
    }


}
