/*
 * Rx consumer that runs one of six callbacks, picked by the constructor used: each constructor
 * fixes kind and stores a target and a payload, which accept casts back according to kind. The
 * callbacks pass user ids to AppUtilsKt.startSocketAndPost, show a notification, tick a video
 * recording countdown, react to a chat send result code, check a subscription before using it, and
 * refresh the radar view with users and the search location. Only kinds 3 and 4 read the emitted
 * value; the others treat it as a bare trigger.
 */
package app.base;

import android.location.Location;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.chat.ChatViewModel;
import app.chat.ChatViewState;
import app.chat.ScreenEventConsumer;

import app.api.ChatActionFunction;

import app.reducers.FlagReducer;
import app.reducers.SetFlagTrueAtIndex4Reducer;

import com.otaliastudios.cameraview.CameraView;

import de.selreria.app.R;
import de.selreria.app.domain.models.dataModels.NotificationModel;
import de.selreria.app.domain.models.dataModels.PlaceDataModel;
import de.selreria.app.domain.models.dataModels.SendChatMessageDataModel;
import de.selreria.app.domain.models.dataModels.UseSubscriptionDataModel;
import de.selreria.app.domain.models.entities.SubscriptionModel;
import de.selreria.app.other.custom.views.radar.RadarView;
import de.selreria.app.other.services.NotificationService;
import de.selreria.app.presentation.camera.CameraActivity;
import de.selreria.app.presentation.home.chat.ChatFragment;
import de.selreria.app.presentation.home.radar.RadarFragment;

import java.util.List;

import app.mappers.IndexedMapper;
import app.mappers.IndexedTagMapper;
import app.mappers.SubscriptionMapper;

import kotlin.jvm.internal.Ref;

import app.rx.ObservableUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn;

import radar.RadarSettingsModel;

import app.reducers2.SetStringReducer;
import app.reducers2.SetTrueReducer;

import lorbetia.LorbeTiaViewModel;
import lorbetia.LorbeTiaViewState;

import app.viewmodel.StateReducer;

import app.ui.AppUtilsKt;
import app.ui.RxUtilsKt;

public final class ResultHandler implements Consumer {

	// selects which of the callbacks below this consumer performs
	public final int kind;
	/**
	 * The type of target and payload depends on kind, and each constructor pairs them with the
	 * kind whose branch casts them back, so the constructors cannot create a mismatch.
	 */
	public final Object target;
	public final Object payload;

	public ResultHandler(BaseMenuFragment target, List payload) {
		kind = 0;
		this.target = target;
		this.payload = payload;
	}

	public ResultHandler(NotificationModel target, NotificationService payload) {

		kind = 1;
		this.target = target;

		this.payload = payload;
	}

	public ResultHandler(CameraActivity target, Ref.IntRef payload) {
		kind = 2;
		this.target = target;
		this.payload = payload;
	}

	public ResultHandler(ChatViewModel target, SendChatMessageDataModel payload) {
		kind = 3;
		this.target = target;
		this.payload = payload;
	}

	public ResultHandler(LorbeTiaViewModel target, String payload) {
		kind = 4;
		this.target = target;
		this.payload = payload;
	}

	public ResultHandler(RadarFragment target, List payload) {
		kind = 5;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void accept(Object object) {
		switch (kind) {
			case 0: {
				BaseMenuFragment fragment = (BaseMenuFragment) target;
				List usersIds = (List) payload;
				AppUtilsKt.startSocketAndPost(fragment, 0, usersIds, true);
				return;
			}
			case 1: {
				NotificationModel notificationModel = (NotificationModel) target;
				NotificationService service = (NotificationService) payload;
				// Nothing shows for a model whose exist() is false; type 5 is skipped while
				// ChatFragment reports resumed, and every other type always shows.
				if (notificationModel.exist()) {
					if (notificationModel.getNotificationType() == 5) {
						if (!ChatFragment.resumed) {
							service.showNotification(notificationModel);
						}
					} else {
						service.showNotification(notificationModel);
					}
				}
				return;
			}
			case 2: {
				CameraActivity activity = (CameraActivity) target;
				// period is the same mutable IntRef the constructor received and counts down by
				// one per call: starting at 2, three calls show 2, 1 and 0, and only the third
				// stops the video and disposes the activity's disposable.
				Ref.IntRef period = (Ref.IntRef) payload;
				((AppCompatTextView) activity.findViewById(R.id.tvTimerVideo)).setText(activity.formatTimer(period.element));
				// The stop steps run on the tick that shows 0.
				if (period.element <= 0) {
					CameraView camera = (CameraView) activity.findViewById(R.id.camera);
					camera.stopVideo();
					RxUtilsKt.disposeIfActive(activity.getDisposable());
				} else {
					period.element--;
				}
				return;
			}
			case 3: {
				ChatViewModel viewModel = (ChatViewModel) target;
				SendChatMessageDataModel sendChatMessageDataModel = (SendChatMessageDataModel) payload;
				// The emitted value is an Integer result code; the flag reducer is applied for
				// every code, and only 4034 goes on to the subscription check.
				Integer it = (Integer) object;
				viewModel.applyAction(new SetFlagTrueAtIndex4Reducer());
				if (it.intValue() == 4034) {
					// A null subscription list, no entry with id 1, or an amount of zero all lead
					// to the else branch below.
					Iterable subscriptions = viewModel.getSubscriptions();
					SubscriptionModel roseSubscription = null;
					if (subscriptions != null) {
						for (Object item : subscriptions) {
							if (((SubscriptionModel) item).getId() == 1) {
								roseSubscription = (SubscriptionModel) item;
								break;
							}
						}
					}
					if (roseSubscription != null && roseSubscription.getAmount() != 0) {
						// One-element array so the new subscription's disposable can be registered
						// with the view model through addDisposables.
						Disposable[] disposableArray = new Disposable[1];
						// Requests a subscription use for the chat opponent's id, then flatMaps
						// the result into ChatActionFunction with the pending message.
						Observable usedSubscription = viewModel.getUseSubscriptionUseCase().execute(new UseSubscriptionDataModel(
								viewModel.getChatDataModel().getOpponentModel().getId(), 1, null))
								.flatMap(new ChatActionFunction(viewModel, sendChatMessageDataModel), false, Integer.MAX_VALUE);
						SubscriptionMapper subscriptionMapper = SubscriptionMapper.COUNTER_UPDATED_ACTION;
						ObservableMap mapped = new ObservableMap<>(usedSubscription, subscriptionMapper);
						IndexedMapper indexedMapper = IndexedMapper.COUNTER_UPDATED_ACTION;
						ObservableMap indexed = new ObservableMap<>(mapped, indexedMapper);
						IndexedTagMapper indexedTagMapper = IndexedTagMapper.ERROR_ONE;
						// FlagReducer(0) is emitted first, before the request completes; an
						// upstream error becomes a final item through IndexedTagMapper.ERROR_ONE
						// instead of reaching the missing-error handler, and every item goes to
						// ScreenEventConsumer with code 11.
						disposableArray[0] = ObservableUtils.applySchedulers(new ObservableOnErrorReturn<>(indexed, indexedTagMapper).startWith(new FlagReducer(0)))
								.subscribe(new ScreenEventConsumer(viewModel, 11), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
						viewModel.addDisposables(disposableArray);
					} else {
						viewModel.applyAction((StateReducer<ChatViewState>) (StateReducer) new SetStringReducer("de.selreria.app.chat", 1));
					}
				}
				return;
			}
			case 4: {
				LorbeTiaViewModel viewModel = (LorbeTiaViewModel) target;
				String message = (String) payload;
				// The emitted value must be a non-null list of SubscriptionModel, and the first
				// entry with id 6 decides the branch.
				Iterable subscriptions = (List) object;
				SubscriptionModel roseSubscription = null;
				for (Object item : subscriptions) {
					if (((SubscriptionModel) item).getId() == 6) {
						roseSubscription = (SubscriptionModel) item;
						break;
					}
				}
				// A missing entry or a zero amount applies SetTrueReducer(2) instead of using the
				// subscription.
				if (roseSubscription != null && roseSubscription.getAmount() != 0) {
					viewModel.useSubscription(message);
				} else {
					viewModel.applyAction((StateReducer<LorbeTiaViewState>) (StateReducer) new SetTrueReducer(2));
				}
				return;
			}
			default: {
				RadarFragment fragment = (RadarFragment) target;
				List users = (List) payload;
				View view = fragment.getView();
				// radarView is null when the fragment has no view, and setUserLocation below needs
				// it, so this branch must run while the view exists.
				RadarView radarView = (RadarView) (view == null ? null : view.findViewById(R.id.radar));
				RadarSettingsModel settings = fragment.getRadarSettings();
				Location location = new Location("user search point");
				PlaceDataModel place = settings.getCurrentPlace();
				// Latitude and longitude fall back to 0.0 independently: a place with a latitude
				// but no longitude gives (latitude, 0.0).
				double longitude = 0.0;
				double latitude;
				Double placeLatitude;
				if (place != null && (placeLatitude = place.getLatitude()) != null) {
					latitude = placeLatitude;
				} else {
					latitude = 0.0;
				}
				location.setLatitude(latitude);
				PlaceDataModel currentPlace = settings.getCurrentPlace();
				if (currentPlace != null) {
					Double placeLongitude = currentPlace.getLongitude();
					if (placeLongitude != null) {
						longitude = placeLongitude;
					}
				}
				location.setLongitude(longitude);
				radarView.setUserLocation(location);
				// Users are stored in the radar settings first, then handed to the radar view,
				// which is looked up again from the fragment's view.
				fragment.getRadarSettings().setRadarUsers(users);
				View rootView = fragment.getView();
				((RadarView) (rootView != null ? rootView.findViewById(R.id.radar) : null)).setUsers(users);
				return;
			}
		}
	}
}
