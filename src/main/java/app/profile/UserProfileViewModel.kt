package app.profile

import app.common.Resource
import app.mappers.ResultMapper
import app.reducers.ProfileReducer
import app.reducers2.SetFlagReducer
import app.rx.applySchedulers
import app.usecase.AddUserRatingUseCase
import app.usecase.BlockUserUseCase
import app.usecase.CheckAndRateUsersUseCase
import app.usecase.DeleteLocalConversationUseCase
import app.usecase.GetUserProfileUseCase
import app.usecase.ReportUserUseCase
import app.usecase.SelectCurrentUserUseCase
import app.usecase.SelectTagsAndCategoriesUseCase
import app.usecase.UnblockUserUseCase
import app.usecase.UnmatchUserUseCase
import app.viewmodel.BaseViewModel
import app.viewmodel.StateReducer
import de.selreria.app.domain.models.dataModels.DeleteConversationDataModel
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import de.selreria.app.domain.models.dataModels.ReportUserDataModel
import de.selreria.app.domain.models.dataModels.TagCategoryDataModel
import de.selreria.app.domain.models.dataModels.UnmatchUserDataModel
import de.selreria.app.domain.models.dataModels.UserWithTagsDataModel
import de.selreria.app.domain.models.entities.TagsAndCategoriesModel
import de.selreria.app.domain.models.entities.UserModel
import de.selreria.app.domain.models.entities.UserRatingModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.internal.functions.Functions
import userstate.SetUserWithTagsAndFlag
import userstate.SetUserWithTagsAndTrue

/**
 * View model of another user's profile ([args] names the user; app.di.UserProfileViewModelDefinition
 * passes it first, the use cases after it in this order).
 */
class UserProfileViewModel(
    @JvmField val args: GetUserProfileDataModel,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val selectTagsAndCategoriesUseCase: SelectTagsAndCategoriesUseCase,
    @JvmField val repositoryAction: SelectCurrentUserUseCase,
    private val addUserRatingUseCase: AddUserRatingUseCase,
    private val checkAndRateUsersUseCase: CheckAndRateUsersUseCase,
    private val blockUserUseCase: BlockUserUseCase,
    private val unblockUserUseCase: UnblockUserUseCase,
    private val reportUserUseCase: ReportUserUseCase,
    private val unmatchUserUseCase: UnmatchUserUseCase,
    private val deleteLocalConversationUseCase: DeleteLocalConversationUseCase
) : BaseViewModel<UserProfileViewState>() {

    /** The user last loaded (ProfileModelConsumer caches it); null until the profile arrives. */
    @JvmField
    var user: UserModel? = null

    override fun createInitialState(): UserProfileViewState = UserProfileViewState()

    init {
        // The picture the previous screen showed is shown at once, then the full profile loads.
        applyAction(ProfileReducer(args, 4))
        loadUser { model -> UserAction { it.copy(userModel = Resource(model)) } }
    }

    /** Rates the user: 1 like, 0 nope. Afterwards the screen closes and the next profile is shown. */
    fun select(value: Int) {
        run(
            addUserRatingUseCase.execute(UserRatingModel(args.userId, value))
                .andThen(checkAndRateUsersUseCase.execute()),
            UserAction { it.copy(closeProfileAndNext = Resource(true)) }
        )
    }

    fun blockUser() {
        runThenReload(blockUserUseCase.execute(args.userId)) { model -> SetUserWithTagsAndFlag(model, true) }
    }

    fun unblockUser() {
        runThenReload(unblockUserUseCase.execute(args.userId)) { model -> SetUserWithTagsAndFlag(model, false) }
    }

    fun reportUser(report: ReportUserDataModel) {
        runThenReload(reportUserUseCase.execute(report.copy(userId = args.userId))) { model -> SetUserWithTagsAndTrue(model) }
    }

    /** Removes the match (and the local conversation with the user, if there is one). */
    fun unmatchUser() {
        val conversationId = user?.conversationId
        val unmatch = unmatchUserUseCase.execute(UnmatchUserDataModel(args.userId))
        run(
            if (conversationId != null) unmatch.andThen(deleteLocalConversationUseCase.execute(DeleteConversationDataModel(conversationId)))
            else unmatch,
            UserAction { it.copy(closeProfileAndNext = Resource(true)) }
        )
    }

    /** Shows the loader, runs [action], then applies [done] (with the loader gone); an error goes to showError. */
    private fun run(action: Completable, done: StateReducer<*>) {
        addDisposables(
            action.andThen(Observable.just<Any>(done))
                .onErrorReturn(ResultMapper.USER_PROFILE)
                .map(::withoutLoader)
                .startWith(SetFlagReducer(4))
                .applySchedulers()
                .subscribe(ProfileModelConsumer(this, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        )
    }

    private fun runThenReload(action: Completable, done: (UserWithTagsDataModel) -> StateReducer<*>) {
        addDisposables(
            action.subscribe({ loadUser(done) }, { error -> applyAction(ResultMapper.USER_PROFILE.apply(error) as StateReducer<*>) })
        )
    }

    /** Loads the user with their tags grouped by category; the user is cached, [done] makes the state change. */
    private fun loadUser(done: (UserWithTagsDataModel) -> StateReducer<*>) {
        addDisposables(
            Observable.zip(
                getUserProfileUseCase.execute(args),
                selectTagsAndCategoriesUseCase.execute(),
                BiFunction<UserModel, TagsAndCategoriesModel, UserWithTagsDataModel> { user, tags -> withTags(user, tags) }
            )
                .doOnNext(ProfileModelConsumer(this, 7))
                .map<Any> { model -> done(model) }
                .onErrorReturn(ResultMapper.USER_PROFILE)
                .map(::withoutLoader)
                .startWith(SetFlagReducer(4))
                .applySchedulers()
                .subscribe(ProfileModelConsumer(this, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        )
    }

    /** [change] with the loader taken off, so the state that brings the user (or an error) doesn't open it again. */
    @Suppress("UNCHECKED_CAST")
    private fun withoutLoader(change: Any): Any =
        UserAction { ((change as StateReducer<Any>).reduce(it) as UserProfileViewState).copy(showLoader = null) }

    /** The user's tags grouped by category, categories without any of the user's tags left out. */
    private fun withTags(user: UserModel, tags: TagsAndCategoriesModel): UserWithTagsDataModel =
        UserWithTagsDataModel(
            user,
            tags.tagCategories.map { category ->
                TagCategoryDataModel(category, user.tags.filter { it.tagCategoryId == category.id })
            }.filter { it.tags.isNotEmpty() }
        )

    /** One change of the user profile state. */
    class UserAction(private val change: (UserProfileViewState) -> UserProfileViewState) : StateReducer<UserProfileViewState> {
        override fun reduce(oldState: UserProfileViewState): UserProfileViewState = change(oldState)
    }
}
