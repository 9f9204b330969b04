/*
 * Drives a radar screen that shows nearby users around the current user's photo, filtered by a
 * radius slider and a chosen place. onViewReady wires the views to Rx streams and repaints
 * anything already cached in searchState. renderState turns one-shot events from RadarViewState
 * into view updates, reloads through radarViewModel, navigation or dialogs. Every reload passes
 * the slider's rounded left value as the radius. searchState is written by bindUser and by the
 * location event handler, and EventBus delivery is limited to the span between onResume and
 * onPause.
 */
package de.selreria.app.presentation.home.radar

import adapter2.WrappedItemAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.navigation.fragment.findNavController
import app.base.BaseIntroFragment
import app.base.ResultHandler as RadarUsersConsumer
import app.blocking.RadarUserItem
import app.dashboard.NavigationHelper
import app.events.ChangeLocationEvent
import app.events.BareEvent as SimpleEventF
import app.events.SubscriptionEvent
import app.events.UiEvent
import app.image.ProfileImageSource
import app.mappers.CallbackAdapter
import app.mappers.DashboardMapper
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import org.greenrobot.eventbus.EventBus
import annotations.TypeValue
import com.mikepenz.fastadapter.scroll.EndlessRecyclerOnScrollListener as BaseGiftsLoader
import com.tbruyelle.rxpermissions2.RxPermissions as PermissionRequester
import app.premium.PremiumItemsDialogFragmentArgs
import app.rx.applySchedulers
import androidx.core.content.ContextCompat as ColorHelper
import app.ui.buildStorageUrl
import com.jakewharton.rxbinding3.view.clicks
import app.ui.getDefaultPreferences
import app.ui.getMainThumbUrl
import app.ui.requestLocationPermissions
import app.ui.styleGradientButton
import app.ui.timerObservable
import app.util.roundProgress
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
import radar.RadarBundleListener as RadarPointClickListener
import radar.RadarSettingsModel
import radar.RadarUsersPaging
import radar.RadarViewModel
import radar.RadarViewState
import radar.RefreshRadarLambda
import prefs.VersionPrefs
import radar.ShowRadarIntroRunnable
import radar.UserItemClickLambda

@TypeValue(R.layout.fragment_radar)
class RadarFragment : BaseIntroFragment<RadarViewState, RadarViewModel>() {

	/**
	 * Koin-provided instance, also handed to the base class through getViewModel, so both work
	 * against the same view model.
	 */
	private val radarViewModel by viewModel<RadarViewModel>()

	/**
	 * RxPermissions bound to this fragment, created lazily the first time the location button
	 * stream is built in onViewReady.
	 */
	private val clickDebouncer by lazy { PermissionRequester(this) }

	/**
	 * Held on the fragment rather than the view, so it outlives view recreation; it is null only
	 * before the first onViewReady.
	 */
	var adapter: WrappedItemAdapter<RadarUserItem>? = null
	var scrollListener: BaseGiftsLoader? = null

	var stateHolder = RadarUsersPaging()

	/**
	 * Caches the current user, place and radar users so a recreated view can be repainted; JvmName
	 * makes the Java getter getRadarSettings.
	 */
	@get:JvmName("getRadarSettings")
	var searchState = RadarSettingsModel()

	companion object {
		const val ZERO = 0
		const val requestCode = 0
	}

	override fun getViewModel(): RadarViewModel {
		return radarViewModel
	}

	override fun onViewDestroyed() {

	}

	override fun onViewReady(savedInstanceState: Bundle?) {
		btnLocation.styleGradientButton()

		addDisposables(
			tvPlaceholderAction.clicks()
				.subscribe(RadarFragmentAction(this, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()),
			btnLocation.clicks()
				.requestLocationPermissions(clickDebouncer)
				.flatMap(RadarFragmentFunction(this, 0), false, Int.MAX_VALUE)
				.subscribe(RadarFragmentAction(this, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
		)

		// Slider and label read the same stored radius, defaulting to 5 when the key is absent, so
		// they agree on start.
		sbRadius.setProgress(getDefaultPreferences().getInt("KEY_RADAR_RADIUS", 5).toFloat())
		setRadius(getDefaultPreferences().getInt("KEY_RADAR_RADIUS", 5))
		radar.setOnRadarPointClickListener(RadarPointClickListener(this))

		// Radius changes are debounced before they reach the subscriber
		addDisposables(
			Observable.create(CallbackAdapter(sbRadius))
				.map(DashboardMapper.SEARCH_SETTINGS_VALUE)
				.doOnNext(RadarFragmentAction(this, 2))
				.debounce(1000L, TimeUnit.MILLISECONDS)
				.applySchedulers()
				.subscribe(RadarFragmentAction(this, 3), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
		)

		// On the first view only the adapter is created; when the adapter already exists, a new
		// view gets a load-more scroll listener attached to its RecyclerView.
		if (adapter == null) {
			adapter = WrappedItemAdapter()
		} else {
			scrollListener = LoadMoreScrollListener(this)
			rvRadarUsers.addOnScrollListener(scrollListener!!)
		}
		rvRadarUsers.adapter = adapter
		// Reassigned on every view creation because the listener captures this fragment.
		adapter!!.onClickListener = UserItemClickLambda(this)

		// The radar's tutorial shows once, stored as seen as the dashboard's and my profile's are.
		if (VersionPrefs.getSavedInt("radarIntro") < 1) {
			VersionPrefs.saveInt("radarIntro", 1)
			RefreshRadarLambda(this).invoke()
		}

		// Repaints from cached state: a known user redraws the header, with the placeholder
		// following isEmptyProfilePhoto, and cached users are redrawn.
		val user = searchState.currentUser
		if (user != null) {
			bindUser(user)
			showHeartPlaceholder(user.isEmptyProfilePhoto)
		}
		val users = searchState.radarUsers
		if (users != null) {
			showUsers(users)
		}
	}

	override fun renderState(state: RadarViewState) {
		val viewState = state

		// Each event is read with getContentIfNotHandled and acted on only when that returns
		// non-null.
		val myUser = viewState.user?.getContentIfNotHandled()
		if (myUser != null) {
			bindUser(myUser)
			// Binding a user always triggers a reload at the slider's current rounded radius.
			radarViewModel.loadRadarUsers(roundProgress(sbRadius.leftSeekBar.e()))
		}

		if (viewState.showRadarIntro?.getContentIfNotHandled() != null) {
			val root = view
			if (root != null) {
				// The runnable runs once, just before the next draw of root, so it sees laid-out
				// views; nothing happens if the view is already gone.
				OneShotPreDrawListener.add(root, ShowRadarIntroRunnable(root, this))
			}
		}

		if (viewState.showEmptyPhotoPlaceholder?.getContentIfNotHandled() != null) {
			dismissDialogs()
			showHeartPlaceholder(true)
		}

		// Checked after the empty-photo event, so if both arrive in one state the user list wins
		// and the placeholder ends hidden.
		val users = viewState.groupedUsers?.getContentIfNotHandled()
		if (users != null) {
			dismissDialogs()
			showHeartPlaceholder(false)
			showUsers(users)
		}

		if (viewState.updateSearch?.getContentIfNotHandled() != null) {
			radarViewModel.loadRadarUsers(roundProgress(sbRadius.leftSeekBar.e()))
		}

		val userProfile = viewState.goToUserProfileScreen?.getContentIfNotHandled()
		if (userProfile != null) {
			findNavController().navigate(GoToUserProfileScreenDirections(userProfile))
		}

		if (viewState.goToMyProfileScreen?.getContentIfNotHandled() != null) {
			NavigationHelper.navigate(R.id.go_to_my_profile_screen, findNavController())
		}

		// The loader event only recolors the status bar to colorPrimary.
		if (viewState.showLoader?.getContentIfNotHandled() != null) {
			requireActivity().window.statusBarColor = ColorHelper.getColor(requireContext(), R.color.colorPrimary)
		}

		val error = viewState.showError?.getContentIfNotHandled()
		// Every error dismisses dialogs; errors other than the one below get no further handling
		// here.
		if (error != null) {
			dismissDialogs()
			// 4033: clear the radar and offer a purchase instead
			if (error is ServerSideException && error.errorCode == 4033) {
				radar.setUsers(emptyList())
				CustomAlertDialog(
					requireContext(),
					error.message,
					getString(R.string.buttons_purchase),
					getString(R.string.buttons_cancel),
					PurchaseClickListener(this),
					null
				).show()
			}
		}

		if (viewState.showPremiumItemsDialog?.getContentIfNotHandled() != null) {
			findNavController().navigate(
				R.id.premiumItemsDialog,
				PremiumItemsDialogFragmentArgs("de.selreria.app.changelocation").toBundle()
			)
		}
	}

	override fun onResume() {
		super.onResume()
		// EventBus throws if a subscriber registers twice, so this must stay paired with the
		// unregister in onPause.
		EventBus.getDefault().register(this)
	}

	override fun onPause() {
		super.onPause()
		EventBus.getDefault().unregister(this)
	}

	/**
	 * The list reaches RadarUsersConsumer only after timerObservable(50L) emits; the subscription
	 * joins the fragment's disposables.
	 */
	private fun showUsers(users: List<GroupedRadarItemModel>) {
		addDisposables(
			timerObservable(50L)
				.subscribe(RadarUsersConsumer(this, users), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
		)
	}

	/**
	 * Caches the user and its place, then labels the button with the place name, or with the
	 * selection prompt when the name is null or empty.
	 */
	private fun bindUser(user: UserModel) {
		searchState.currentUser = user
		searchState.currentPlace = user.searchModel?.getPlace()

		if (searchState.currentPlace?.placeName.isNullOrEmpty()) {
			btnLocation.text = getString(R.string.radar_screen_select_search_location)
		} else {
			btnLocation.text = searchState.currentPlace?.placeName
		}

		val url = buildStorageUrl(requireContext(), user.profileFiles.getMainThumbUrl())
		// A null or empty thumbnail URL becomes an error stream, so the image pipeline below never
		// starts.
		val imageSource: Observable<Any> = if (url.isNullOrEmpty()) {
			Observable.error(Throwable("url must not null"))
		} else {
			Observable.create(ProfileImageSource(url, this))
		}
		addDisposables(
			imageSource.applySchedulers().flatMap(RadarFragmentFunction(this, 1))
				.subscribe(RadarFragmentAction(this, 4), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
		)
	}

	/**
	 * Updates both the radius label and the radar's ring, used at start and from the slider
	 * stream.
	 */
	fun setRadius(radius: Int) {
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

	/**
	 * Only subscription ids 2 and 5 cause a reload; with the default thread mode this runs on the
	 * poster's thread.
	 */
	@Subscribe
	fun onSubscriptionEvent(event: SubscriptionEvent) {
		val subscriptionId = event.subscriptionId
		if (subscriptionId == 2 || subscriptionId == 5) {
			radarViewModel.loadRadarUsers(roundProgress(sbRadius.leftSeekBar.e()))
		}
	}

	override fun getMenu(): UiEvent? = SimpleEventF

	/**
	 * Delivered on the main thread because it writes to the button. A null place still clears the
	 * cached place and is passed to updateSearchPrefs, while the button keeps its previous text.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onChangeLocationEvent(event: ChangeLocationEvent) {
		val selectedPlace = event.selectedPlace
		searchState.currentPlace = selectedPlace
		if (selectedPlace != null) {
			btnLocation.text = selectedPlace.placeName.toString()
		}
		radarViewModel.updateSearchPrefs(event.selectedPlace)
	}

}
