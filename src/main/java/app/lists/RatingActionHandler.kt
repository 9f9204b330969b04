/*
 * Click handler that turns a rating into a view model action chosen by its value. A value of 3
 * applies ZalviTix data built from the rating's id, seen flag and text. A value of 4 passes the
 * text to SetStringReducer with 3. Any other value does nothing.
 */
package app.lists

import app.reducers2.SetStringReducer
import notifications.NotificationStateUpdater
import de.selreria.app.domain.models.dataModels.ZalviTixDataModel
import de.selreria.app.domain.models.entities.RatingModel
import de.selreria.app.presentation.home.lastReceivedScreens.gifts.GiftsListFragment

class RatingActionHandler(private val fragment: GiftsListFragment) : (RatingModel) -> Unit {

    override fun invoke(rating: RatingModel) {

        when (rating.value) {
            3 -> fragment.viewModel.applyAction(
                NotificationStateUpdater(
                    ZalviTixDataModel(
                        rating.id,
                        rating.seen,
                        rating.text ?: ""
                    )
                )
            )
            4 -> fragment.viewModel.applyAction(
                SetStringReducer(
                    rating.text ?: "",
                    3
                )
            )
        }
    }
}
