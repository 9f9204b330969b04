package picker

import android.view.View
import app.data.UiActionRunnable
import app.rx.applySchedulers
import app.ui.getCurrentPlace
import app.ui.showFragmentErrorDialog
import de.selreria.app.R
import de.selreria.app.other.custom.views.autoLocation.AutoCompleteLocation
import de.selreria.app.presentation.home.profile.myProfile.dialogs.EditLocationDialogFragment

/**
 * "My location" in the edit-location dialog: reads the current place and puts it into the dialog.
 * The progress view shows while it is read (UiActionRunnable hides it again).
 */
class PickerHelper(private val fragment: EditLocationDialogFragment) {

    /** [statusCode] is the location permission result (0 = granted), passed to getCurrentPlace. */
    fun getAutoCompleteDialog(statusCode: Int) {
        fragment.requireView().findViewById<View>(R.id.progress).visibility = View.VISIBLE
        fragment.addDisposables(
            getCurrentPlace(fragment, statusCode)
                .applySchedulers()
                .doFinally(UiActionRunnable(fragment))
                .subscribe({ place ->
                    fragment.place = place
                    fragment.requireView().findViewById<AutoCompleteLocation>(R.id.etChangeLocation).setText(place.placeName)
                }, { error -> fragment.showFragmentErrorDialog(error) })
        )
    }
}
