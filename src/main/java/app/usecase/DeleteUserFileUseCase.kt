package app.usecase

import app.api.ApiService
import app.ui.logAction
import bi.b_2
import de.selreria.app.domain.models.entities.FileModel
import usecase.UseCase

class DeleteUserFileUseCase(repository: ApiService, private val selectCurrentUserUseCase: SelectCurrentUserUseCase) :
        UseCase<FileModel, b_2>(repository) {
    override fun execute(model: FileModel): b_2 {
        // The log label names the file id, and the call result then refreshes the current user's
        // main files through FileManager.
        return (repository as ApiService).fetchFiles(model).logAction("delete user file ${model.id}")
                .n(FileManager::updateCurrentUserMainFiles, false, Int.MAX_VALUE)
                .o(handleError())
                .g()
    }
}
