/*
 * Emits the stored body list from getBodies, wrapped by logSingleAction with a fixed label.
 */
package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import io.reactivex.Observable as o_2
import de.selreria.app.domain.models.entities.BodyModel
import usecase.ResultUseCase

class SelectBodiesUseCase(repository: ApiService) : ResultUseCase<Unit, List<BodyModel>>(repository) {

    /**
     * item is ignored; emits the locally stored body types.
     */
    override fun execute(item: Unit?): o_2<List<BodyModel>> =
        repository.getBodies().logSingleAction("select bodies")
}
