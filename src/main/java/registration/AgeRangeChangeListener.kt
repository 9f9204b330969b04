/*
 * Responds to scrolling of the lower or upper age picker in the second registration fragment. When
 * a picker comes to rest, its check icon is shown and its value is written into a copy of the
 * fragment's search model. While it is still moving, the icon is hidden. The views are looked up
 * with !!, so an event arriving after the fragment's view is gone throws.
 */
package registration

import android.view.View
import com.shawnlin.numberpicker.NumberPicker
import de.selreria.app.R
import de.selreria.app.presentation.main.register.secondStep.SecondStepFragment

// Mode 0 watches the lower age picker, any other mode the upper one.
class AgeRangeChangeListener(
    private val fragment: SecondStepFragment,
    private val mode: Int
) : NumberPicker.OnScrollListener {

    override fun onScrollStateChange(picker: NumberPicker, newVal: Int) {
        when (mode) {
            0 -> {
                // 0: the picker has come to rest
                if (newVal == 0) {
                    fragment.view?.findViewById<View>(R.id.ivAgeFromCheck)!!.visibility = View.VISIBLE
                    // copy replaces only ageFrom and leaves the other search fields unchanged.
                    fragment.searchModel = fragment.searchModel.copy(
                        ageFrom = fragment.
                        view?.findViewById<NumberPicker>(R.id.npAgeFrom)!!.value
                    )
                } else {
                    fragment.view?.findViewById<View>(R.id.ivAgeFromCheck)!!.visibility = View.INVISIBLE
                }
            }
            else -> {
                if (newVal == 0) {
                    fragment.view?.findViewById<View>(R.id.ivAgeToCheck)!!.visibility = View.VISIBLE
                    fragment.searchModel = fragment.searchModel.copy(
                        ageTo = fragment.
                        view?.findViewById<NumberPicker>(R.id.npAgeTo)!!.value
                    )
                    // Only the upper picker refreshes progress, and it does so after the new ageTo
                    // is stored.
                    fragment.updateProgress()
                } else {
                    fragment.view?.findViewById<View>(R.id.ivAgeToCheck)!!.visibility = View.INVISIBLE
                }
            }
        }
    }

}
