/*
 * Supplies a dropdown with region predictions from the Places SDK. Android runs the Filter's
 * performFiltering on a worker thread, where it blocks on the request from buildPredictionRequest.
 * publishResults then replaces the shared predictions list and notifies the view. getCount,
 * getItem and getView all read that list, and every request reuses the single session token passed
 * in.
 */
package app.location

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import de.selreria.app.R
import java.util.concurrent.ExecutionException

/**
 * Class for auto complete text view
 *
 * @param context the context of View
 * @param placesClient the places client required to get the location
 * @param sessionToken the session token used for the prediction requests
 */

class PlaceAutocompleteAdapter(
    context: Context,
    val placesClient: PlacesClient,
    val sessionToken: AutocompleteSessionToken
) : ArrayAdapter<Any?>(
    context,
    R.layout.item_location_expandable,
    R.id.tvLocation
) {

    /* Properties */
    var predictions: MutableList<AutocompletePrediction> = mutableListOf()

    /* Methods */
    /**
     * Build new find auto completion predictions request
     */
    fun buildPredictionRequest(query: String): FindAutocompletePredictionsRequest {
        // Limits results to regions and attaches the adapter's one session token, so all queries
        // from this adapter share a session.
        return FindAutocompletePredictionsRequest.builder()
            .setTypeFilter(TypeFilter.REGIONS)
            .setSessionToken(sessionToken)
            .setQuery(query)
            .build()
    }

    /**
     * @return count of total predictions
     */
    override fun getCount() = predictions.size

    override fun getFilter(): Filter {
        return object: Filter() {
            /* Methods */
            override fun convertResultToString(resultValue: Any): CharSequence? {
                // When a row is chosen, the prediction's full text is written back into the field;
                // passing null applies no highlight style.
                return (resultValue as? AutocompletePrediction)?.getFullText(null)
                    ?: super.convertResultToString(resultValue)
            }

            /**
             * Because this runs off the main thread, Tasks.await may block here. A null constraint
             * skips the request and leaves an empty list with count 0.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                var filters : MutableList<AutocompletePrediction>? = mutableListOf()

                /* Request predictions if there is a constraint */
                if (constraint != null) {
                    val query = constraint.toString()
                    // An interrupted or failed request makes filters null.
                    filters = try {
                        Tasks.await(placesClient.findAutocompletePredictions(
                            buildPredictionRequest(query)
                        )).autocompletePredictions.toMutableList()
                    } catch (e: InterruptedException) {
                        "error:  ${e.localizedMessage}"
                        null
                    } catch (e: ExecutionException) {
                        "error:  ${e.localizedMessage}"
                        null
                    }
                }

                /* Assign filter predictions */
                results.values = filters
                // Example: three predictions give a count of 3, while a null list gives 0.
                results.count = filters?.count() ?: 0

                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Only a non-empty result replaces predictions. With zero results the old list is
                // kept and the view is told the data is invalid.
                if (results != null && results.count > 0) {
                    predictions = results.values as MutableList<AutocompletePrediction>
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }

    /**
     * @return AutocompletePrediction at @param position
     */
    override fun getItem(position: Int): AutocompletePrediction {
        return predictions[position]
    }

    /**
     * @param position index of autocomplete prediction
     *
     * @return the row view showing the location name
     */
    override fun getView(
        position: Int, view: View?, parent: ViewGroup
    ): View {
        // The base ArrayAdapter inflates or reuses the row layout given in the constructor; its
        // text is then overwritten from predictions.
        val row = super.getView(position, view, parent)
        val item = getItem(position)
        val textView = row.findViewById<AppCompatTextView>(R.id.tvLocation)

        // Long region names are cut to one line that ends in an ellipsis.
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        if (item != null) textView.text = item.getFullText(null).toString()

        return row
    }
}
