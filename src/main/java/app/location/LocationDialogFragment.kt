/*
 * Shows a full-height bottom sheet where the user searches for a location, keeps the chosen place
 * in a PlaceDataModel, and announces it over EventBus when the sheet closes. onViewCreated seeds
 * the model from the arguments and registers this fragment as the AutoCompleteLocation view's
 * listener. The view then calls onPlaceSelected or onCleared, and each replaces the model with an
 * updated copy.
 */
package app.location

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.PlaceDataModel
import de.selreria.app.other.custom.views.autoLocation.AutoCompleteLocation
import app.events.ChangeLocationEvent
import app.tutorial.DelayedAction
import app.ui.listeners.ClickHandler
import app.ui.getLocationName
import app.ui.styleOutlinedButton
import org.greenrobot.eventbus.EventBus

class LocationDialogFragment: BottomSheetDialogFragment(),
    AutoCompleteLocation.AutoCompleteLocationListener {

    /* Properties */
    private var place = PlaceDataModel()

    /* Callbacks */
    override fun onPlaceSelected(place: Place) {
        // Requires the Place to carry coordinates; the !! throws if latLng is absent.
        val lat = place.latLng!!.latitude
        val lng = place.latLng!!.longitude
        // The stored name comes from getLocationName on the coordinates, not from the Place
        // itself.
        val name = getLocationName(lat, lng)

        this.place = this.place.copy(
            placeName = name,
            placeId = place.id,
            latitude = lat,
            longitude = lng
        )
    }

    override fun onCleared() {
        // Resets the four location fields, while copy keeps the model's remaining fields.
        this.place = this.place.copy(
            placeName = null,
            placeId = null,
            latitude = null,
            longitude = null
        )
    }

    /* Methods */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener(BottomSheetShowListener)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_change_location, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, so subscribers get an event even when nothing was chosen; a
        // model whose isNull returns true is sent as null.
        EventBus.getDefault().post(ChangeLocationEvent(if (place.isNull()) null else place))
    }

    override fun onPause() {
        super.onPause()
        view!!.findViewById<AutoCompleteLocation>(R.id.etChangeLocation)!!.clearFocus()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.apply {
            // Falls back to a fresh model when the arguments hold no parcelable under this key.
            place = getParcelable("NODE_PLACE_DATA_MODEL") ?: PlaceDataModel()
            this@LocationDialogFragment.view!!.findViewById<AutoCompleteLocation>(R.id.etChangeLocation)!!.setText(place.placeName)
        }

        this.view!!.findViewById<View>(R.id.etChangeLocation)!!.styleOutlinedButton()
        // After this call, selections and clears in the view update place through the callbacks
        // above.
        this.view!!.findViewById<AutoCompleteLocation>(R.id.etChangeLocation)!!.apply {
            setAutoCompleteTextListener(this@LocationDialogFragment)
        }

        this.view!!.findViewById<AutoCompleteLocation>(R.id.etChangeLocation)!!.apply {
            requestFocus()
            // The DelayedAction goes onto the view's message queue, so it runs after the current
            // pass instead of inside onViewCreated.
            post(DelayedAction(this@LocationDialogFragment))
        }

        this.view!!.findViewById<AppCompatImageView>(R.id.ivSave)!!.apply {
            setOnClickListener(ClickHandler(this@LocationDialogFragment))
        }
    }

    companion object{
        const val flag = 0
    }
}
