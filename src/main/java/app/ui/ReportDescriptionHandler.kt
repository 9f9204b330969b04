package app.ui

import de.selreria.app.domain.models.dataModels.ReportUserDataModel

class ReportDescriptionHandler(val onReport: (ReportUserDataModel) -> Unit) :
    Function1<String, Unit> {
    override fun invoke(desc: String) {
        // Empty descriptions are dropped. Non-empty ones are reported with reasonId 4.
        if (desc.isNotEmpty()) {
            onReport.invoke(ReportUserDataModel(reasonId = 4, description = desc))
        }
    }
}
