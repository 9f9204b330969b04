/*
 * Holds the my-profile screen state and turns user updates, file deletions and uploads into state
 * changes. The constructor subscribes to the current user stream and uses a saved counter to
 * decide whether to trigger the intro. deleteFile, uploadImage and uploadVideo each start an Rx
 * chain whose subscription goes into the base class's disposables. Results and errors reach the
 * state through applyAction or MyProfileViewModelAction.
 */
package app.myprofile

import app.mappers.CurrentUserMapper
import app.results.DeletedFileMapper
import app.rx.applySchedulers
import app.rx.just
import app.state.updates.SetPhotoAction
import app.usecase.DeleteUserFileUseCase
import app.usecase.SelectCurrentUserUseCase
import app.usecase.UpdateProfileImageUseCase
import app.usecase.UpdateProfileVideoUseCase
import app.viewmodel.BaseViewModel
import app.reducers2.SetErrorReducer
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import de.selreria.app.domain.models.entities.FileModel
import prefs.VersionPrefs
import ui.reducer.FlagStateReducer
import ui.reducer.SelectionStateReducer

//ViewModel
class MyProfileViewModel(selectCurrentUserUseCase: SelectCurrentUserUseCase,
                         private val updateUserProfileImageUseCase: UpdateProfileImageUseCase,
                         private val updateUserProfileVideoUseCase: UpdateProfileVideoUseCase,
                         private val deleteUserFileUseCase: DeleteUserFileUseCase) : BaseViewModel<MyProfileViewState>() {
    override fun createInitialState(): MyProfileViewState = MyProfileViewState()

    init {
        // The current user stream is mapped, and its results go to MyProfileViewModelAction with
        // code 3 for as long as the subscription lives.
        addDisposables(selectCurrentUserUseCase.execute().map(CurrentUserMapper).applySchedulers().subscribe(MyProfileViewModelAction(this, 3)))
        VersionPrefs.updateVersion("MyProfileIntro", "")
        // The saved counter gates the intro. While it is below 1 (for example 0 on the first
        // visit), it is raised to 1 and the intro selection reducer is applied. After that, only
        // the before-done flag is set, and only if it is not set yet.
        val saveInt = VersionPrefs.getSavedInt("MyProfileIntro")
        if (saveInt < 1) {
            VersionPrefs.saveInt("MyProfileIntro", saveInt + 1)
            applyAction(SelectionStateReducer(2))
        } else {
            if (saveInt >= 1 && VersionPrefs.isOnBeforeDone("MyProfileIntro")) {
                /*do nothing*/
            } else {
                VersionPrefs.setOnBeforeDone("MyProfileIntro")
            }
        }
    }

    fun deleteFile(model: FileModel) {
        // Deletion runs first, and only after it completes is a SetPhotoAction for the same file
        // emitted and mapped. A failed deletion becomes a FlagStateReducer(2) item instead of an
        // error, so the subscriber gets one result either way.
        addDisposables(deleteUserFileUseCase.execute(model).andThen(SetPhotoAction(model).just()).map(DeletedFileMapper).onErrorReturnItem(FlagStateReducer(2)).doOnError { it.printStackTrace() }.applySchedulers().subscribe(MyProfileViewModelAction(this, 1)))
    }

    /** Uploads a picture of an image slot; the stored user (and so the screen) is updated by it. */
    fun uploadImage(model: FileModel) {
        upload(updateUserProfileImageUseCase.execute(model))
    }

    /** Uploads the profile video (slot 6). */
    fun uploadVideo(model: FileModel) {
        upload(updateUserProfileVideoUseCase.execute(model))
    }

    /**
     * Both uploads share this path: work runs on the io scheduler, success needs no handling here,
     * and a failure is pushed into state through SetErrorReducer with code 9.
     */
    private fun upload(upload: Completable) {
        addDisposables(
            upload.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { error -> applyAction(SetErrorReducer(error, 9)) })
        )
    }
}
