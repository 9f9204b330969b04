package app.matching

import app.usecase.AddUserRatingUseCase
import app.usecase.CheckAndRateUsersUseCase as GetCurrentUserUseCase
import app.usecase.GetNonMatchingUsersUseCase
import app.usecase.GetRateTimeValueUseCase
import app.usecase.SelectSubscriptionsUseCase
import app.usecase.SelectCurrentUserUseCase
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import app.ui.disposeIfActive
import app.ui.takeFirst
import app.rx.ObservableUtils
import app.viewmodel.BaseViewModel
import de.selreria.app.domain.models.entities.UserRatingModel
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import subscriptions.SubscriptionsMapper
import app.state.reducers.SubscriptionReducer

class MatchingViewModel(
  val selectCurrentUserUseCase: SelectCurrentUserUseCase,
  @JvmField val getNonMatchedUsersUseCase: GetNonMatchingUsersUseCase,
  val addRatingUserUseCase: AddUserRatingUseCase,
  val getRateTimeValueUseCase: GetRateTimeValueUseCase,
  val checkAndRateUsersUseCase: GetCurrentUserUseCase,
  selectSubscriptionsUseCase: SelectSubscriptionsUseCase
) : BaseViewModel<MatchingViewState>() {

  var ratingActive: Boolean = false
  var usersSubscription: Disposable? = null
  @JvmField var ratingCount: Int = 0
  @JvmField var timerSubscription: Disposable? = null
  @JvmField var ratingLimit: Int = 150

  /**
   * Subscribes at construction, before any screen method runs. Results go to MatchingConsumer in
   * mode 4.
   */
  init {
    @Suppress("UNCHECKED_CAST")
    this.addDisposables(
        ObservableUtils.applySchedulers(
            selectSubscriptionsUseCase.execute().map(SubscriptionsMapper).map { SubscriptionReducer(it) }
        ).subscribe(MatchingUsersConsumer(this, 4)))
  }

  override fun createInitialState(): MatchingViewState = MatchingViewState()

  /**
   * takeFirst limits this to one emission, so each call adds a fresh one-shot subscription.
   */
  fun loadCurrentUser() {
    @Suppress("UNCHECKED_CAST")
    addDisposables(
        (selectCurrentUserUseCase.execute() as Observable<Any>)
            .takeFirst()
            .subscribe(MatchingUsersConsumer(this, 0)))
  }

  /**
   * timerSubscription is never passed to addDisposables, so it is disposed here explicitly after
   * the base cleanup.
   */
  override fun onCleared() {
    super.onCleared()
    disposeIfActive(timerSubscription)
  }

  /** Starts the matching game over: the next load fetches the first page again. */
  fun reset() {
    ratingCount = 0
    ratingLimit = 150
  }

  /** Fetches the next page of users (MatchingUsersConsumer decides from the last page size). */
  fun loadNextPageIfNeeded() {
    loadCurrentUser()
  }

  fun stopTimer() {
    disposeIfActive(timerSubscription)
  }

  /** Sends one swipe's rating. */
  fun sendRateUser(rating: UserRatingModel) {
    addDisposables(
      addRatingUserUseCase.execute(rating)
        .subscribeOn(Schedulers.io())
        .subscribe({}, {})
    )
  }

  /**
   * After a swipe: unless a wait is already running, waits the rate time the server gives (in
   * seconds), then has the ratings checked (MatchingActions type 0).
   */
  fun triggerStart() {
    if (ratingActive) return
    ratingActive = true
    disposeIfActive(usersSubscription)
    usersSubscription = getRateTimeValueUseCase.execute()
      .take(1)
      .flatMap { seconds -> Observable.timer(seconds.toLong(), TimeUnit.SECONDS).map { true } }
      .flatMapCompletable { ready -> MatchingActions(this).apply(ready) as Completable }
      .doFinally { ratingActive = false }
      .subscribeOn(Schedulers.io())
      .subscribe({}, {})
  }
}
