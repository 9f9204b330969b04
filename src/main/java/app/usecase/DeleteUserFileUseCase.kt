package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import app.ui.takeFirst
import io.reactivex.Completable as b_2
import de.selreria.app.domain.models.entities.FileModel
import usecase.UseCase

class DeleteUserFileUseCase(repository: ApiService, private val selectCurrentUserUseCase: SelectCurrentUserUseCase) :
        UseCase<FileModel, b_2>(repository) {
    override fun execute(model: FileModel?): b_2 {
        // The log label names the file id, and the files the call returns then replace the current
        // user's profile files, which is stored again.
        return (repository as ApiService).fetchFiles(model!!).logSingleAction("delete user file ${model.id}")
                .flatMap({ files -> selectCurrentUserUseCase.execute().takeFirst().map { it.copy(profileFiles = files) } }, false, Int.MAX_VALUE)
                .flatMapCompletable { user -> repository.saveUser(user) }
                .onErrorComplete()
    }
}
