/*
 * Supplies the place for the first registration step and reacts to the age picker's scrolling.
 * apply looks up the current place only when none is stored, turning a lookup error into the
 * empty-place value. When a place is already stored, it emits that place wrapped in Optional right
 * away. onScrollStateChange copies the picker's age into the fragment's registration data and
 * refreshes progress once scrolling stops.
 */
package app.registration.firststep

import android.view.View
import app.mappers.IndexedMapper
import app.mappers.IndexedTagMapper
import app.ui.getCurrentPlace
import com.shawnlin.numberpicker.NumberPicker
import de.Optional
import de.selreria.app.R
import de.selreria.app.presentation.main.register.firstStep.FirstStepFragment
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.internal.operators.observable.ObservableJust as x_2

class FirstStepPickerListener(private val fragment: FirstStepFragment) : Function<Int, Observable<Any>>,
        NumberPicker.OnScrollListener {

    override fun apply(status: Int): Observable<Any> {
        return if (fragment.registrationData.place == null) {
            getCurrentPlace(fragment, status)
                    .map(IndexedMapper.FIRST_STEP_PLACE)
                    .onErrorReturn(IndexedTagMapper.FIRST_STEP_EMPTY_PLACE)
        } else {
            // Emits one Optional of the stored place synchronously, with no lookup.
            x_2<Any>(Optional(fragment.registrationData.place))
        }
    }

    override fun onScrollStateChange(picker: NumberPicker, scrollState: Int) {
        // 0: the picker has come to rest
        if (scrollState == 0) {
            // The !! throws if the fragment has no view at this point.
            fragment.view?.findViewById<View>(R.id.ivAgeCheck)!!.visibility = View.VISIBLE
            fragment.registrationData = fragment.registrationData.copy(
                    age = fragment.view?.findViewById<NumberPicker>(R.id.npAge)!!.value
            )
            fragment.updateProgress()
        } else {
            fragment.view?.findViewById<View>(R.id.ivAgeCheck)!!.visibility = View.INVISIBLE
        }
    }
}
