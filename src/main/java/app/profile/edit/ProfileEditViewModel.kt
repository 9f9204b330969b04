package app.profile.edit

import app.common.CallableSource
import app.common.MappedObservable
import app.common.TransformedObservable
import app.common.UserMappers
import app.common.applySchedulers
import app.data.MappingFunctions
import app.functions.ProfileUpdateFunctions
import app.viewstate.actions.ShowLoaderAction
import app.reducers2.SetFlagReducer
import app.ui.takeFirst
import app.usecase.SelectBodiesUseCase
import app.usecase.SelectCurrentUserUseCase
import app.usecase.UpdateUserProfileUseCase
import app.viewmodel.BaseViewModel
import de.selreria.app.domain.models.dataModels.UpdateUserProfileDataModel
import io.reactivex.internal.functions.Functions

class ProfileEditViewModel(
    val updateUserProfileUseCase: UpdateUserProfileUseCase,
    val selectBodiesUseCase: SelectBodiesUseCase,
    selectCurrentUserUseCase: SelectCurrentUserUseCase,
) : BaseViewModel() {

    init {
        // Uses only the first current-user emission, maps it, then delivers it with argument 2 on
        // the schedulers set by applySchedulers.
        addDisposables(
            selectCurrentUserUseCase.execute()
                .takeFirst()
                .map(UserMappers.currentUserMapper)
                .applySchedulers()
                .subscribe(
                    ProfileEditConsumer(this, 2),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
        )
    }

    override fun createInitialState() = MyProfileDialogViewState()

    /**
     * Each call starts an independent request; overlapping calls are not merged.
     */
    fun updateProfile(requestData: UpdateUserProfileDataModel) {
        // On completion a ShowLoaderAction is emitted, passed through resultMapper, then
        // errorCode1Mapper.
        addDisposables(
            TransformedObservable(
                MappedObservable(
                    updateUserProfileUseCase.execute(
                        requestData
                    )
                        .andThen(CallableSource(ShowLoaderAction())),
                    ProfileUpdateFunctions.resultMapper
                ),
                MappingFunctions.errorCode1Mapper
            )
                .onErrorReturn(SetFlagReducer(3))
                .applySchedulers()
                .subscribe(
                    ProfileEditConsumer(this, 1),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
        )
    }
}
