package app.util

import de.selreria.app.domain.models.dataModels.GetMatchedUserDataModel
import java.util.concurrent.Callable

/**
 * Emits the matched user pair the match-confirm screen was opened with (Observable.fromCallable source).
 */
class MatchedUserSource(private val matchedUserDataModel: GetMatchedUserDataModel) : Callable<GetMatchedUserDataModel> {
    override fun call(): GetMatchedUserDataModel = matchedUserDataModel
}
