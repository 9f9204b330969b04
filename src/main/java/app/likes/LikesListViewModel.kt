/*
 * View model for the likes list. It loads likes in pages of 150 and applies each mapped result or
 * error as an action on the view state. Clicks are handled in two ways: a plain rating opens that
 * user's profile, while a blurred one spends subscription 3 when one is available. Subscriptions
 * arrive asynchronously from a stream started in init and are cached privately. Paging relies on
 * onLikesLoaded updating currentPage and lastSize before the next fetchLikes call.
 */
package app.likes

import app.ui.getMainFileUrl
import app.ui.logSingleAction
import app.usecase.GetLikesUseCase
import app.usecase.SelectSubscriptionsUseCase
import app.usecase.UseSubscriptionUseCase
import app.viewmodel.BaseViewModel
import de.selreria.app.domain.models.dataModels.GetItemsDataModel
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import de.selreria.app.domain.models.dataModels.UseSubscriptionDataModel
import de.selreria.app.domain.models.entities.RatingModel
import de.selreria.app.domain.models.entities.SubscriptionModel
import app.rx.applySchedulers
import app.reducers.FlagSetReducer
import n4.ListMapper
import o4.SortOrders
import p4.ListFilter
import q4.ErrorMapper
import radar.reducers.SetRatingsReducer
import radar.reducers.SetUserProfileReducer
import ui.reducer.LoadingStateReducer

class LikesListViewModel(
    private val getLikesUseCase: GetLikesUseCase,
    selectSubscriptionsUseCase: SelectSubscriptionsUseCase,
    private val useSubscriptionUseCase: UseSubscriptionUseCase
    ) : BaseViewModel<LikesListViewState>() {

    /**
     * Number of full pages loaded so far; the next request starts at offset currentPage * 150.
     */
    var currentPage: Int = 0
    /**
     * Size of the last loaded page. It starts at 150 so that the first fetchLikes call always
     * sends a request.
     */
    var lastSize: Int = 150
    /**
     * Stays null until the subscriptions stream first emits; until then, clicks on blurred ratings
     * do nothing.
     */
    private var subscriptions: List<SubscriptionModel>? = null

    /**
     * Subscribes once at construction. Each emission replaces the cached list, and the disposable
     * is handed to addDisposables.
     */
    init {
        addDisposables(
            selectSubscriptionsUseCase.execute(Unit)
                .applySchedulers()
                .subscribe(::onChatsSelected)
        )
    }

    override fun createInitialState(): LikesListViewState {
        return LikesListViewState()
    }

    fun fetchLikes() {
        // A page shorter than 150 items means there is nothing left to load
        if (lastSize >= 150) {
            // Example: after two full pages, currentPage is 2, so the request asks for offset 300
            // and limit 150. If 40 items come back, lastSize becomes 40, and the next call applies
            // an empty SetRatingsReducer instead. Errors skip doOnNext, so the counters stay
            // unchanged and a retry asks for the same page.
            addDisposables(
                getLikesUseCase.execute(GetItemsDataModel(
                    currentPage * 150,
                    150
                ))
                    .logSingleAction("get likes")
                    .doOnNext(::onLikesLoaded)
                    .onErrorReturn(ListMapper)
                    .map(SortOrders)
                    .applySchedulers()
                    .subscribe { applyAction(it) }
            )
        } else {
            applyAction(SetRatingsReducer(listOf()))
        }
    }

    /**
     * Runs through doOnNext for each successful page only, before SortOrders maps it.
     */
    private fun onLikesLoaded(ratings: List<RatingModel>) {
        lastSize = ratings.size
        currentPage++
    }

    fun onRatingClicked(ratingModel: RatingModel) {
        // A blurred rating needs subscription id 3 with any amount other than 0. If so,
        // useSubscriptionUseCase is called with the rated user's id and 3, and FlagSetReducer(1)
        // is emitted before the outcome. Success maps the rating through ListFilter, and failure
        // goes through ErrorMapper.
        if (ratingModel.isBlurred()) {
            subscriptions?.let { loadedSubscriptions ->
                val subscription = loadedSubscriptions.firstOrNull { it.id == 3 }
                if (subscription != null && subscription.amount != 0) {
                    addDisposables(useSubscriptionUseCase.execute(
                        UseSubscriptionDataModel(ratingModel.userModel.id, 3))
                        .map { ratingModel }
                        .map(ListFilter)
                        .onErrorReturn(ErrorMapper)
                        .startWith(FlagSetReducer(1))
                        .applySchedulers()
                        .subscribe { applyAction(it) }
                    )
                } else {
                    // Reached when subscription 3 is missing or its amount is 0.
                    applyAction(LoadingStateReducer(2))
                }
            }
        } else {
            // A non-blurred rating opens the profile with recordType 1, the rating's id as
            // recordId, and the main file URL of the user's profile files.
            val userProfile = GetUserProfileDataModel(
                userId = ratingModel.userModel.id,
                profileImageUrl = ratingModel.userModel.profileFiles.getMainFileUrl(),
                recordType = 1,
                recordId = ratingModel.id
            )
            applyAction(SetUserProfileReducer(userProfile))
        }
    }

    /**
     * Caches the latest subscriptions list for onRatingClicked.
     */
    private fun onChatsSelected(subscriptions: List<SubscriptionModel>) {
        this.subscriptions = subscriptions
    }
}
