package de.selreria.app.other.custom.views.autoLocation

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.location.AutoCompleteTextWatcher
import app.location.PlaceAutocompleteAdapter
import app.mappers.CallbackAdapter
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient

/**
 * A text field that suggests regions from the Places API while typing. Picking a suggestion
 * fetches the place and hands it to textListener; emptying the field reports onCleared.
 */
class AutoCompleteLocation @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.autoCompleteTextViewStyle
) : AppCompatAutoCompleteTextView(context, attrs, defStyleAttr), AdapterView.OnItemClickListener {

    interface AutoCompleteLocationListener {
        fun onPlaceSelected(place: Place)
        fun onCleared()
    }

    var textListener: AutoCompleteLocationListener? = null
        private set

    private val placesClient: PlacesClient = Places.createClient(context)
    private val placeAdapter = PlaceAutocompleteAdapter(context, placesClient, AutocompleteSessionToken.newInstance())

    init {
        threshold = 1
        setAdapter(placeAdapter)
        addTextChangedListener(AutoCompleteTextWatcher(this))
        onItemClickListener = this
    }

    fun setAutoCompleteTextListener(listener: AutoCompleteLocationListener?) {
        textListener = listener
    }

    /**
     * The chosen prediction is fetched with its id, name and coordinates; the result reaches
     * textListener through CallbackAdapter.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: android.view.View?, position: Int, id: Long) {
        val prediction = placeAdapter.getItem(position)
        val request = FetchPlaceRequest.newInstance(
            prediction.placeId,
            listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)
        )
        placesClient.fetchPlace(request).addOnCompleteListener(CallbackAdapter(this))
    }
}
