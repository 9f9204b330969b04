package app.usecase

import app.api.ApiService
import app.ui.logSingleAction
import bi.b_2
import de.selreria.app.domain.models.entities.FileModel
import usecase.UseCase

class UpdateProfileImageUseCase(
    repository: ApiService,
    private val selectCurrentUserUseCase: SelectCurrentUserUseCase
) : UseCase<FileModel, b_2>(repository) {

    /**
     * The value from downloadFiles is discarded. Once it succeeds, the current user is re-read and
     * handed to updateCurrentUser. Null input throws.
     */
    override fun execute(item: FileModel?): b_2 =
        repository
            .downloadFiles(item!!)
            .logSingleAction("update profile image")
            // flatMap
            .n({ selectCurrentUserUseCase.execute() }, false, Int.MAX_VALUE)
            // flatMapCompletable
            .o { currentUser -> repository.updateCurrentUser(currentUser) }
}
