package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import app.ui.takeFirst
import io.reactivex.Completable as b_2
import de.selreria.app.domain.models.entities.FileModel
import usecase.UseCase

class UpdateProfileVideoUseCase(
    repository: ApiService,
    private val selectCurrentUserUseCase: SelectCurrentUserUseCase
) : UseCase<FileModel, b_2>(repository) {

    /**
     * The files the upload returns replace the current user's profile files, which is then stored
     * again. Null input throws.
     */
    override fun execute(item: FileModel?): b_2 =
        repository
            .uploadProfileVideo(item!!)
            .logSingleAction("update profile video")
            // flatMap
            .flatMap({ files -> selectCurrentUserUseCase.execute().takeFirst().map { it.copy(profileFiles = files) } }, false, Int.MAX_VALUE)
            // flatMapCompletable
            .flatMapCompletable { currentUser -> repository.saveUser(currentUser) }
}
