package app.matching

import app.usecase.AddUserRatingUseCase
import app.usecase.GetCurrentUserUseCase
import app.usecase.GetNonMatchingUsersUseCase
import app.usecase.GetRateTimeValueUseCase
import app.usecase.SelectChatsUseCase
import app.usecase.SelectCurrentUserUseCase
import bi.Observable
import ei.Disposable
import app.ui.disposeIfActive
import app.ui.takeFirst
import l0.ObservableUtils
import app.viewmodel.BaseViewModel
import v4.ObservableMappers

class MatchingViewModel(
  val selectCurrentUserUseCase: SelectCurrentUserUseCase,
  val getNonMatchedUsersUseCase: GetNonMatchingUsersUseCase,
  val addRatingUserUseCase: AddUserRatingUseCase,
  val getRateTimeValueUseCase: GetRateTimeValueUseCase,
  val checkAndRateUsersUseCase: GetCurrentUserUseCase,
  selectSubscriptionsUseCase: SelectChatsUseCase
) : BaseViewModel<UserLoadMoreUiModel>() {

  var ratingActive: Boolean = false
  var usersSubscription: Disposable? = null
  var ratingCount: Int = 0
  var timerSubscription: Disposable? = null
  var ratingLimit: Int = 150

  /**
   * Subscribes at construction, before any screen method runs. Results go to MatchingConsumer in
   * mode 4.
   */
  init {
    @Suppress("UNCHECKED_CAST")
    this.addDisposable(
        ObservableUtils.toSingle(
            (selectSubscriptionsUseCase.execute() as Observable<Any>).s(ObservableMappers.subscriptionsMapper)
        ).subscribe(MatchingConsumer(this, 4)))
  }

  override fun createInitialState(): UserLoadMoreUiModel = UserLoadMoreUiModel()

  /**
   * takeFirst limits this to one emission, so each call adds a fresh one-shot subscription.
   */
  fun loadCurrentUser() {
    @Suppress("UNCHECKED_CAST")
    addDisposable(
        (selectCurrentUserUseCase.execute() as Observable<Any>)
            .takeFirst()
            .subscribe(MatchingConsumer(this, 0)))
  }

  /**
   * timerSubscription is never passed to addDisposable, so it is disposed here explicitly after
   * the base cleanup.
   */
  override fun onCleared() {
    super.onCleared()
    disposeIfActive(timerSubscription)
  }
}
