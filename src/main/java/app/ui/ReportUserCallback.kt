/*
 * Wraps a report function so it can be passed as a callback, forwarding each model unchanged.
 */
package app.ui

import de.selreria.app.domain.models.dataModels.ReportUserDataModel

class ReportUserCallback(
    val onReport: (ReportUserDataModel) -> Unit
) : Function1<ReportUserDataModel, Unit> {
    override fun invoke(model: ReportUserDataModel) {
        onReport.invoke(model)
    }
}
