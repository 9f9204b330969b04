package app.mappers

import app.reducers.SetUserReducer
import de.selreria.app.domain.models.dataModels.ShortUserModel
import io.reactivex.functions.Function

/**
 * Functions of the chat screen's streams.
 */
object ChatMappers {
    /** The send button is enabled while the typed text is not blank. */
    @JvmField
    val MESSAGE_TEXT = Function<String, Boolean> { it.isNotBlank() }

    /** Shows the chat partner in the header (opponentModel). */
    @JvmField
    val OPPONENT = Function<ShortUserModel, SetUserReducer> { SetUserReducer(it) }
}
