package app.blockedusers

import app.common.Resource
import app.reducers2.SetErrorReducer
import app.rx.applySchedulers
import app.usecase.SelectBlockedUsersUseCase
import app.usecase.UnblockUserUseCase
import app.viewmodel.BaseViewModel
import app.viewmodel.StateReducer
import de.selreria.app.domain.models.entities.UserModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads the blocked users and unblocks one of them (BlockedUsersFragment).
 */
class BlockedUsersViewModel(
    private val selectBlockedUsersUseCase: SelectBlockedUsersUseCase,
    private val unblockUserUseCase: UnblockUserUseCase
) : BaseViewModel<BlockedUsersViewState>() {

    override fun createInitialState(): BlockedUsersViewState = BlockedUsersViewState()

    /** Shows the loader, then puts the list (or the error) into the state. */
    fun loadBlockedUsers() {
        applyAction(BlockedUsersAction { it.copy(showLoader = Resource(true)) })
        addDisposables(
            selectBlockedUsersUseCase.execute().applySchedulers().subscribe(
                { users -> applyAction(BlockedUsersAction { it.copy(blockedUsers = Resource(users)) }) },
                { error -> applyAction(SetErrorReducer(error, 14)) }
            )
        )
    }

    /** Asks to confirm unblocking [user]. */
    fun showUnblockDialog(user: UserModel) {
        applyAction(BlockedUsersAction { it.copy(showUnblockDialog = Resource(user)) })
    }

    /** Unblocks [user]; on success the list is loaded again. */
    fun unblockUser(user: UserModel) {
        applyAction(BlockedUsersAction { it.copy(showLoader = Resource(true)) })
        addDisposables(
            unblockUserUseCase.execute(user.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { applyAction(BlockedUsersAction { it.copy(reloadBlockedUsers = Resource(true)) }) },
                    { error -> applyAction(SetErrorReducer(error, 14)) }
                )
        )
    }

    /** One change of the blocked users state. */
    class BlockedUsersAction(private val change: (BlockedUsersViewState) -> BlockedUsersViewState) :
        StateReducer<BlockedUsersViewState> {
        override fun reduce(oldState: BlockedUsersViewState): BlockedUsersViewState = change(oldState)
    }
}
