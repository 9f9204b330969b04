/*
 * Shows users as a swipeable card stack, sends a like or dislike rating for each swiped card, and
 * loads more users as the stack runs low. The view model pushes MatchingViewState into
 * renderState, which appends new users to the adapter, picks a placeholder and starts navigation,
 * and loads an interstitial ad only when the subscription event has no value. onCardSwiped maps
 * the layout manager's topPosition back to the swiped adapter item, rates it and requests paging.
 * EventBus is registered only between onResume and onPause, and the gift events clear the stack
 * and reload from a reset view model.
 */
package de.selreria.app.presentation.home.matching

import app.matching.MatchingViewModel
import app.matching.MatchingViewState
import app.matching.GoToUserProfileScreenAction
import app.matching.OpenUserProfileAction
import app.matching.SendGiftToUserAction
import app.matching.ResetMatchesAction
import app.matching.InterstitialAdClosedListener
import app.matching.CardTextAnimator as ShowIntroductionAction

import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController

import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.Direction

import de.selreria.app.R
import de.selreria.app.domain.models.entities.UserModel
import de.selreria.app.domain.models.entities.UserRatingModel

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import adapter2.WrappedItemAdapter
import annotations.TypeValue
import app.base.BaseIntroFragment
import app.base.ChangeObserver as UserEventHook
import com.jakewharton.rxbinding3.view.clicks
import com.yuyakaido.android.cardstackview.CardStackListener as CardSwipeListener
import org.koin.androidx.viewmodel.ext.android.getViewModel as getKoinViewModel
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil as ItemListDiffUtil
import org.greenrobot.eventbus.EventBus
import app.events.PlainEvent as HomeMenu
import app.events.UiEvent
import app.events.RoseSentEvent as RoseEvent
import app.events.DialogDismissEvent as SuperLikeEvent
import app.ui.buildClickableSpan
import app.ui.showMessageDialog
import jf.GiftsDialogFragmentArgs
import app.blocking.UserItem
import app.callbacks.ActionConsumer as PlaceholderActionClickConsumer
import app.dashboard.NavigationHelper
import io.reactivex.Observable
import app.rx.applySchedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_matching.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@TypeValue(R.layout.fragment_matching)
class MatchingFragment : BaseIntroFragment<MatchingViewState, MatchingViewModel>(), CardSwipeListener {

  /**
   * Assigned in onViewReady; its topPosition counts the cards already swiped, and onCardSwiped and
   * renderState index the adapter with it.
   */
  lateinit var layoutManager: CardStackLayoutManager
  private lateinit var matchingAdapter: WrappedItemAdapter<UserItem>
  lateinit var interstitialAd: InterstitialAd
  /**
   * Users still waiting to be swiped; it is null before the first list emission and after a gift
   * reset, so the ?.remove in onCardSwiped is skipped then.
   */
  private var displayedUsers: MutableSet<UserModel>? = null
  /**
   * Stays false until a subscription event arrives, so no ad is shown before that.
   */
  private var showInterstitial = false

  override fun getMenu(): UiEvent? = HomeMenu

  /**
   * The JvmName keeps this property's getter from clashing on the JVM with the overridden
   * getViewModel() method.
   */
  @get:JvmName("viewModelProperty")
  private val viewModel: MatchingViewModel by lazy {
    getKoinViewModel<MatchingViewModel>()
  }

  override fun getViewModel(): MatchingViewModel = viewModel

  /**
   * The layout manager and the adapter must exist before they are attached to csvMatching, and the
   * view model is reset only after that.
   */
  override fun onViewReady(savedInstanceState: Bundle?) {
    layoutManager = CardStackLayoutManager(context, this)
    matchingAdapter = WrappedItemAdapter()
    matchingAdapter.addEventHook(
      UserItem.UserEventHook(
        ResetMatchesAction(this),
        SendGiftToUserAction(this),
        OpenUserProfileAction(this)
      )
    )
    layoutManager.g.apply {
      visibleCount = 1
      scaleInterval = .3f
      translationInterval = 45f
      direction = Direction.i
      isSwipeableHorizontal = true
      isSwipeableVertical = true
      swipeMode = 1
    }
    layoutManager.g.interpolator = LinearInterpolator()

    csvMatching.layoutManager = layoutManager
    csvMatching.adapter = matchingAdapter
    // Setting no item animator turns off RecyclerView's default animations when the diff result is
    // applied.
    csvMatching.itemAnimator = null

    addDisposables(
      tvPlaceholderAction.clicks()
        .subscribe(PlaceholderActionClickConsumer(this))
    )

    // Only created here; loadAd is called in renderState, and show is called in onCardSwiped only
    // once the ad has loaded.
    interstitialAd = InterstitialAd(requireContext()).apply {
      setAdUnitId(getString(R.string.admob_fullscreen_unit_id))
      setAdListener(InterstitialAdClosedListener(this@MatchingFragment))
    }

    // Reset comes first, so the first page request starts from a cleared view model.
    viewModel.reset()
    viewModel.loadNextPageIfNeeded()

    // Values set on this entry's SavedStateHandle, for example by a screen closed on top of it,
    // reach the observer. The observer is bound to this fragment's view lifecycle.
    val bs = findNavController().getCurrentBackStackEntry()?.getSavedStateHandle()
    val liveData: LiveData<Int>? = bs?.getLiveData("SCROLL_NEXT_PROFILE")
    liveData?.observe(viewLifecycleOwner, UserEventHook(this))
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // triggerStart is called on every swipe, so the timer is stopped together with the view.
    viewModel.stopTimer()
  }

  override fun onPause() {
    super.onPause()
    // Subscribers in this class run only while the fragment is resumed.
    EventBus.getDefault().unregister(this)
  }

  override fun onResume() {
    super.onResume()
    EventBus.getDefault().register(this)
  }

  override fun renderState(state: MatchingViewState) {
    state.apply {
      // Each branch acts only when getContentIfNotHandled returns a non-null value.
      subscription?.getContentIfNotHandled()?.let {
        // ads are shown only when there is no subscription
        showInterstitial = it.value == null
        if (showInterstitial) {
          interstitialAd.loadAd(AdRequest.Builder().build())
        }
      }
      // Example: with 10 items and topPosition 7, a page of 5 users gives displayedUsers 5 + 3 =
      // 8, and the adapter list grows to 15, because swiped cards stay in the list and topPosition
      // still matches the indexes.
      nonMatchedUsers?.getContentIfNotHandled()?.let {
        // The set is rebuilt on every list emission from the cards not yet swiped and this emission's
        // users, so an empty page shows EMPTY_SEARCH only when no card is left.
        displayedUsers = mutableSetOf()
        matchingAdapter.itemAdapter.apply {
          val currentItems = adapterItems
          val newItems = ArrayList<UserItem>()
          displayedUsers!!.addAll(it)
          displayedUsers!!.addAll(currentItems.drop(layoutManager.h.topPosition).map { item -> item.user })
          newItems.addAll(currentItems + it.map(::UserItem))
          // Computes the diff from the current items to newItems with move detection and applies
          // it to this item adapter.
          ItemListDiffUtil.set(this, ItemListDiffUtil.calculateDiff(this, newItems, true))

          if (displayedUsers!!.size == 0) {
            updatePlaceholder(EMPTY_SEARCH)
          } else {
            updatePlaceholder(PLACEHOLDER_GONE)
          }
        }
      }
      // Builds four clickable spans and passes them to ShowIntroductionAction after a 1000 ms
      // timer; the disposable is kept with the fragment's other disposables.
      favoriteError?.getContentIfNotHandled()?.let {
        val a1 = buildClickableSpan(this@MatchingFragment, R.string.introduction_like_it, R.string.introduction_like_id)
        val a2 = buildClickableSpan(this@MatchingFragment, R.string.introduction_dislike_it, R.string.introduction_dislike_id)
        val a3 = buildClickableSpan(this@MatchingFragment, R.string.introduction_gift_it, R.string.introduction_gift_id)
        val a4 = buildClickableSpan(this@MatchingFragment, R.string.introduction_info_it, R.string.introduction_info_id)
        addDisposables(
          Observable.timer(1000L, TimeUnit.MILLISECONDS).applySchedulers()
            .subscribe(ShowIntroductionAction(this@MatchingFragment, a1, a2, a3, a4))
        )
      }
      showLoader?.getContentIfNotHandled()?.let {
        NavigationHelper.navigate(R.id.go_to_search_settings_screen, findNavController())
      }
      showError?.getContentIfNotHandled()?.let {
        NavigationHelper.navigate(R.id.go_to_my_profile_screen, findNavController())
      }
      sendGiftUser?.getContentIfNotHandled()?.let {
        // The selected user is passed to the gifts dialog through its generated argument bundle.
        findNavController().navigate(R.id.giftsDialog, GiftsDialogFragmentArgs(it).toBundle())
      }
      goToUserProfileScreen?.getContentIfNotHandled()?.let {
        val command = GoToUserProfileScreenAction(it)
        findNavController().navigate(command)
      }
      suggestionLoading?.getContentIfNotHandled()?.let {
        updatePlaceholder(EMPTY_PROFILE_SETTINGS)
      }
    }
  }

  override fun onCardDragging(direction: Direction, ratio: Float) {
  }

  override fun onCardRewound() {
  }

  override fun onCardCanceled() {
  }

  override fun onCardAppeared(view: View, position: Int) {
  }

  override fun onCardDisappeared(view: View, position: Int) {
  }

  override fun onCardReleased() {
  }

  /**
   * By the time this runs, topPosition is already past the swiped card, so topPosition - 1 is that
   * card's adapter index: the first swipe gives 1 - 1 = 0.
   */
  override fun onCardSwiped(direction: Direction) {
    if (showInterstitial) {
      val index = layoutManager.h.topPosition - 1
      // every tenth swiped card shows an interstitial ad
      if (index > 0 && index % 10 == 0) {
        if (interstitialAd.isLoaded()) {
          interstitialAd.show()
        }
      }
    }

    val index = layoutManager.h.topPosition - 1
    // Left gives 0, and every other swipe direction gives 1.
    val rating = if (direction == Direction.Left) 0 else 1
    val user = matchingAdapter.getItems()[index].user
    displayedUsers?.remove(user)
    viewModel.sendRateUser(UserRatingModel(user.id, rating))
    viewModel.triggerStart()
    // request the next page shortly before the stack runs out
    if (index == matchingAdapter.itemCount - 5) {
      viewModel.loadNextPageIfNeeded()
    }
    // All cards have been swiped; the placeholder stays until a new list emission in renderState
    // switches the stack back on.
    if (layoutManager.h.topPosition == matchingAdapter.itemCount) {
      updatePlaceholder(EMPTY_SEARCH)
    }
  }

  /**
   * Holds the last type passed to updatePlaceholder; JvmField exposes it as a plain field.
   */
  @JvmField var placeholderState: Int? = null

  /**
   * Both empty types hide the stack and show the heart group, with text chosen per type; any other
   * value, such as PLACEHOLDER_GONE, shows the stack and hides the group.
   */
  private fun updatePlaceholder(type: Int) {
    placeholderState = type
    when (type) {
      EMPTY_SEARCH,
      EMPTY_PROFILE_SETTINGS -> {
        tvPlaceholderDescription.setText(
          if (type == EMPTY_SEARCH) R.string.match_game_screen_title_change_search_mgs
          else R.string.match_game_screen_title_empty_profile_mgs
        )
        tvPlaceholderAction.setText(
          if (type == EMPTY_SEARCH) R.string.buttons_change_search_settings
          else R.string.buttons_edit_your_profile
        )
        csvMatching.visibility = View.GONE
        groupHeartPlaceholder.visibility = View.VISIBLE
      }
      else -> {
        csvMatching.visibility = View.VISIBLE
        groupHeartPlaceholder.visibility = View.GONE
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onSuperLikeEvent(event: SuperLikeEvent) {
    // The reset runs only when the dialog's button is clicked; it drops all cards, including
    // swiped ones, so topPosition and the adapter indexes start over from the next page.
    showMessageDialog(requireContext(), null, getString(R.string.gifts_super_like_sent_dialog)) { _, _ ->
      displayedUsers = null
      matchingAdapter.clearItems()
      viewModel.reset()
      viewModel.loadNextPageIfNeeded()
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onRoseEvent(event: RoseEvent) {
    // Same reset as onSuperLikeEvent, started from the rose dialog's button instead.
    showMessageDialog(requireContext(), null, getString(R.string.gifts_rose_sent_dialog)) { _, _ ->
      displayedUsers = null
      matchingAdapter.clearItems()
      viewModel.reset()
      viewModel.loadNextPageIfNeeded()
    }
  }

  companion object {
    const val DEFAULT_MODE = 0
    /**
     * Type codes read only by updatePlaceholder; -1 falls into its else branch.
     */
    private const val EMPTY_SEARCH = 0
    private const val EMPTY_PROFILE_SETTINGS = 1
    private const val PLACEHOLDER_GONE = -1
  }
}
