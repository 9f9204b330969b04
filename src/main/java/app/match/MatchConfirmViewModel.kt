package app.match

import app.common.Resource
import app.util.MatchedUserSource
import app.viewmodel.BaseViewModel
import de.selreria.app.domain.models.dataModels.GetMatchedUserDataModel
import io.reactivex.Observable

class MatchConfirmViewModel(val matchedUserDataModel: GetMatchedUserDataModel) : BaseViewModel() {
    override fun createInitialState() = MatchConfirmViewState()

    init {
            addDisposables(
            Observable.fromCallable(MatchedUserSource(matchedUserDataModel)).subscribe {
                reduceAndRender(MatchConfirmViewState::goToUserChatScreen) {
                    Resource(matchedUserDataModel, false)
                }
            }
        )
    }
}
