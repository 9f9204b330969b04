package de.selreria.app.presentation.home.radar

import adapter2.WrappedItemAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.navigation.fragment.findNavController
import app.base.BaseIntroFragment
import app.base.RadarUsersConsumer
import app.blocking.RadarUserItem
import app.dashboard.NavigationHelper
import app.events.ChangeLocationEvent
import app.events.SimpleEventF
import app.events.SubscriptionEvent
import app.events.UiEvent
import app.image.ProfileImageSource
import annotations.TypeValue
import app.paging.BaseGiftsLoader
import app.permissions.PermissionRequester
import app.premium.PremiumItemsDialogFragmentArgs
import app.rx.applySchedulers
import app.seekbar.SeekBarChangeFunction
import app.seekbar.progressChanges
import app.theme.ColorHelper
import app.ui.buildStorageUrl
import app.ui.clicks
import app.ui.getDefaultPreferences
import app.ui.getMainThumbUrl
import app.ui.requestLocationPermissions
import app.ui.styleGradientButton
import app.ui.timerObservable
import app.util.roundProgress
import app.viewmodel.BaseViewModel
import de.CustomAlertDialog
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.GroupedRadarItemModel
import de.selreria.app.domain.models.entities.UserModel
import de.selreria.app.other.custom.exceptions.ServerSideException
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_radar.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import radar.GoToUserProfileScreenDirections
import radar.LoadMoreScrollListener
import radar.PurchaseClickListener
import radar.RadarFragmentAction
import radar.RadarFragmentFunction
import radar.RadarPointClickListener
import radar.RadarSettingsModel
import radar.RadarUsersPaging
import radar.RadarViewModel
import radar.RadarViewState
import radar.ShowRadarIntroRunnable
import radar.UserItemClickLambda

@TypeValue(R.layout.fragment_radar)
class RadarFragment : BaseIntroFragment() {

	private val radarViewModel by viewModel<RadarViewModel>()

	private val clickDebouncer by lazy { PermissionRequester(this) }

	private var adapter: WrappedItemAdapter<RadarUserItem>? = null
	private var scrollListener: BaseGiftsLoader? = null

	private var stateHolder = RadarUsersPaging()

	private var searchState = RadarSettingsModel()

	companion object {
		const val ZERO = 0
	}

	override fun getViewModel(): BaseViewModel {
		return radarViewModel
	}

	override fun onViewDestroyed() {

	}

	override fun onViewReady(savedInstanceState: Bundle?) {
		styleGradientButton(btnLocation)

		addDisposables(
			tvPlaceholderAction.clicks()
				.w(RadarFragmentAction(this, 0), hi.a_2.e, hi.a_2.c_4, hi.a_2.d),
			btnLocation.clicks()
				.requestLocationPermissions(clickDebouncer)
				.n(RadarFragmentFunction(this, 0), false, Int.MAX_VALUE)
				.w(RadarFragmentAction(this, 1), hi.a_2.e, hi.a_2.c_4, hi.a_2.d)
		)

		// The slider and the label both start from the same stored radius, 5 when nothing is
		// stored.
		sbRadius.setProgress(getDefaultPreferences().getInt("KEY_RADAR_RADIUS", 5).toFloat())
		setRadius(getDefaultPreferences().getInt("KEY_RADAR_RADIUS", 5))
		radar.setOnRadarPointClickListener(RadarPointClickListener(this))

		// Radius changes are debounced before they reach the subscriber
		addDisposables(
			sbRadius.progressChanges()
				.s(SeekBarChangeFunction.INSTANCE)
				.l(RadarFragmentAction(this, 2), hi.a_2.d, hi.a_2.c_4, hi.a_2.c_4)
				.j(1000L, TimeUnit.MILLISECONDS, yi.a_2.b)
				.applySchedulers()
				.w(RadarFragmentAction(this, 3), hi.a_2.e, hi.a_2.c_4, hi.a_2.d)
		)

		// The adapter is a fragment field, so it outlives the view; the load-more scroll listener
		// is attached only when an existing adapter is reused for a recreated view.
		if (adapter == null) {
			adapter = WrappedItemAdapter()
		} else {
			scrollListener = LoadMoreScrollListener(this)
			rvRadarUsers.addOnScrollListener(scrollListener!!)
		}
		rvRadarUsers.adapter = adapter
		adapter!!.onClickListener = UserItemClickLambda(this)

		val user = searchState.user
		if (user != null) {
			bindUser(user)
			showHeartPlaceholder(user.isEmptyProfilePhoto)
		}
		// Users held in searchState are redrawn on view recreation; render clears the placeholder
		// only when a fresh users event arrives.
		val users = searchState.users
		if (users != null) {
			showUsers(users)
		}
	}

	override fun render(state: Any) {
		// Any state other than RadarViewState throws ClassCastException here.
		val viewState = state as RadarViewState

		// Each field is a one-shot event: getContentIfNotHandled yields its content once, so
		// re-rendering the same state does not repeat loads, navigation or dialogs.
		val myUser = viewState.myUser?.getContentIfNotHandled()
		if (myUser != null) {
			bindUser(myUser)
			// Users are loaded only once the own user is known, using the slider's current radius
			// rounded to an integer.
			radarViewModel.loadRadarUsers(roundProgress(sbRadius.leftSeekBar.e()))
		}

		if (viewState.showIntro?.getContentIfNotHandled() != null) {
			val root = view
			if (root != null) {
				// The intro waits for the next pre-draw pass, so the views it points at are
				// already laid out.
				OneShotPreDrawListener.add(root, ShowRadarIntroRunnable(root, this))
			}
		}

		if (viewState.showPlaceholder?.getContentIfNotHandled() != null) {
			hideLoader()
			showHeartPlaceholder(true)
		}

		val users = viewState.users?.getContentIfNotHandled()
		if (users != null) {
			hideLoader()
			showHeartPlaceholder(false)
			showUsers(users)
		}

		if (viewState.reloadUsers?.getContentIfNotHandled() != null) {
			radarViewModel.loadRadarUsers(roundProgress(sbRadius.leftSeekBar.e()))
		}

		val userProfile = viewState.openUserProfile?.getContentIfNotHandled()
		if (userProfile != null) {
			findNavController().navigate(GoToUserProfileScreenDirections(userProfile))
		}

		if (viewState.openMyProfile?.getContentIfNotHandled() != null) {
			NavigationHelper.navigate(R.id.go_to_my_profile_screen, findNavController())
		}

		if (viewState.applyStatusBarColor?.getContentIfNotHandled() != null) {
			setStatusBarColor(ColorHelper.getColor(requireContext(), R.color.colorPrimary))
		}

		val error = viewState.error?.getContentIfNotHandled()
		if (error != null) {
			hideLoader()
			// 4033: clear the radar and offer a purchase instead
			if (error is ServerSideException && error.errorCode == 4033) {
				radar.setUsers(emptyList())
				CustomAlertDialog(
					requireContext(),
					error.description,
					getString(R.string.buttons_purchase),
					getString(R.string.buttons_cancel),
					PurchaseClickListener(this),
					null,
					null
				).show()
			}
		}

		if (viewState.showPremiumItems?.getContentIfNotHandled() != null) {
			findNavController().navigate(
				R.id.premiumItemsDialog,
				PremiumItemsDialogFragmentArgs("de.selreria.app.changelocation").toBundle()
			)
		}
	}

	override fun onResume() {
		super.onResume()
		ok.b_2.b().k(this)
	}

	override fun onPause() {
		super.onPause()
		ok.b_2.b().m(this)
	}

	private fun showUsers(users: List<GroupedRadarItemModel>) {
		addDisposables(
			timerObservable(50L)
				.w(RadarUsersConsumer(this, users), hi.a_2.e, hi.a_2.c_4, hi.a_2.d)
		)
	}

	private fun bindUser(user: UserModel) {
		// Keeping the user in searchState lets onViewReady rebind the header after the view is
		// recreated, without waiting for a new state.
		searchState.user = user
		searchState.place = user.searchModel?.place

		// A null or empty place name shows the select-location prompt instead of a blank button.
		if (searchState.place?.placeName.isNullOrEmpty()) {
			btnLocation.text = getString(R.string.radar_screen_select_search_location)
		} else {
			btnLocation.text = searchState.place?.placeName
		}

		val url = buildStorageUrl(requireContext(), getMainThumbUrl(user.profileFiles))
		// Without a thumbnail URL the image source fails at once rather than requesting an empty
		// address.
		val imageSource: bi.o_2<Any> = if (url.isNullOrEmpty()) {
			oi.k_2(hi.a_2.i_2(Throwable("url must not null")))
		} else {
			oi.e_2(ProfileImageSource(url, this))
		}
		addDisposables(
			oi.a0_2(imageSource.applySchedulers(), RadarFragmentFunction(this, 1))
				.w(RadarFragmentAction(this, 4), hi.a_2.e, hi.a_2.c_4, hi.a_2.d)
		)
	}

	private fun setRadius(radius: Int) {
		tvRadius.text = getString(R.string.search_settings_screen_unit_radius_template, radius)
		radar.setRadarRadius(radius)
	}

	private fun showHeartPlaceholder(show: Boolean) {
		if (show) {
			groupHeartPlaceholder.visibility = View.VISIBLE
			groupRadarView.visibility = View.GONE
		} else {
			groupHeartPlaceholder.visibility = View.GONE
			groupRadarView.visibility = View.VISIBLE
		}
	}

	@Subscribe
	fun onSubscriptionEvent(event: SubscriptionEvent) {
		val subscriptionId = event.subscriptionId
		// Only subscription ids 2 and 5 trigger a reload; all other ids are ignored.
		if (subscriptionId == 2 || subscriptionId == 5) {
			radarViewModel.loadRadarUsers(roundProgress(sbRadius.leftSeekBar.e()))
		}
	}

	override fun getMenu(): UiEvent = SimpleEventF

	/**
	 * Delivered on the main thread because the handler writes to btnLocation.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onChangeLocationEvent(event: ChangeLocationEvent) {
		val selectedPlace = event.selectedPlace
		searchState.place = selectedPlace
		// A null place still clears the stored place and is passed to updateSearchPrefs; only the
		// button text keeps its old value.
		if (selectedPlace != null) {
			btnLocation.text = selectedPlace.placeName.toString()
		}
		radarViewModel.updateSearchPrefs(event.selectedPlace)
	}

}
