/*
 * On creation, unless the item's seen flag already equals 1, runs the view-rose use case with the
 * item's id and ignores the result. The state always starts from ZalviTixViewState.initial.
 */
package zalvitix

import de.selreria.app.domain.models.dataModels.ZalviTixDataModel
import app.ui.subscribeIoObserveMain
import app.usecase.ViewRoseUseCase
import app.viewmodel.BaseViewModel

class ZalviTixViewModel(
    zalviTixDataModel: ZalviTixDataModel,
    seeRoseUseCase: ViewRoseUseCase
) : BaseViewModel<ZalviTixViewState>() {

    init {
        if (zalviTixDataModel.seen != 1) {
            addDisposables(seeRoseUseCase.execute(zalviTixDataModel.id).subscribeIoObserveMain().subscribe())
        }
    }

    override fun createInitialState(): ZalviTixViewState {
        return ZalviTixViewState.initial
    }
}
