/*
 * Drives the search settings screen from RxJava streams. An instance with kind 0 wires up the
 * screen and creates more instances of this class, with kinds 1 to 11, as the subscribers for each
 * control. Switches, age pickers and the radius bar lead to saving the settings. The location and
 * tag switches also reload the user and enable or disable their buttons, and the toolbar's back
 * area pops the navigation stack. Kind 0 must run once the fragment's view exists, because the
 * toolbar lookup dereferences the result of getView directly.
 */
package app.searchsettings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.FragmentKt;

import app.location.LocationDialogFragment;
import app.mappers.CallbackAdapter;
import app.mappers.DashboardMapper;
import app.rx.ObservableUtils;
import app.rx.ViewClickObservable;
import app.ui.AppUtilsKt;
import app.ui.RxUtilsKt;
import app.ui.ViewStylesKt;
import app.viewmodel.BaseViewModel;

import com.jaygoo.widget.RangeSeekBar;
import com.shawnlin.numberpicker.NumberPicker;

import de.selreria.app.R;
import de.selreria.app.domain.models.dataModels.PlaceDataModel;
import de.selreria.app.domain.models.dataModels.SearchTagsDataModel;
import de.selreria.app.other.custom.views.CustomToolbarView;
import de.selreria.app.other.custom.views.SwitchButton;
import de.selreria.app.presentation.home.settings.items.searchSettings.SearchSettingsFragment;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import notifications.NotificationStateUpdater;

// Handles the search settings screen's events; kind selects which event this instance reacts to.
public final class SearchSettingsSubscriber implements io.reactivex.functions.Consumer<Object> {
    /**
     * 0 performs the setup and 1 to 10 each handle one stream. 11, and any value not listed in the
     * switch, reaches the default branch, which sends the selected tags.
     */
    public final int kind;
    public final SearchSettingsFragment fragment;

    public SearchSettingsSubscriber(SearchSettingsFragment searchSettingsFragment, int kind) {
        this.kind = kind;
        this.fragment = searchSettingsFragment;
    }

    @Override
    public final void accept(Object obj) {
        // Starts as null and is filled only by cases 8 and 10, and only when the fragment
        // currently has a view.
        View view = null;
        switch (this.kind) {
            case 0: {
                // Subscribes every settings control and hands the subscriptions to the fragment.
                SearchSettingsFragment searchSettingsFragment = this.fragment;
                int initialValue = SearchSettingsFragment.INITIAL_VALUE;
                // One slot per subscription made below, filled in order from 0 to 9 before the
                // whole array is handed to the fragment at the end.
                io.reactivex.disposables.Disposable[] disposables = new io.reactivex.disposables.Disposable[10];
                View manRoot = searchSettingsFragment.getView();
                // Each control is looked up again through getView. Without a view the lookup
                // yields null, and the cast passes that null on.
                View sbMan = manRoot == null ? null : manRoot.findViewById(R.id.sbMan);
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // RxJava defaults: errors not handled here go to the global error handler, and
                // completion and subscription do nothing.
                io.reactivex.functions.Consumer<Throwable> onError = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
                io.reactivex.functions.Action onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
                io.reactivex.functions.Consumer<Object> onSubscribe = io.reactivex.internal.functions.Functions.emptyConsumer();
                // The gender switches and age pickers are debounced for 250 ms on the main thread.
                // A burst of changes therefore causes one save: scrolling a picker through five
                // values within 250 ms reaches kind 1, 5, 6 or 7 only once, with the last value.
                disposables[0] = RxUtilsKt.switchCheckedObservable((SwitchButton) sbMan).debounce(250L, unit, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new SearchSettingsSubscriber(searchSettingsFragment, 1), onError, onComplete, onSubscribe);
                View womanRoot = searchSettingsFragment.getView();
                View sbWoman = womanRoot == null ? null : womanRoot.findViewById(R.id.sbWoman);
                disposables[1] = RxUtilsKt.switchCheckedObservable((SwitchButton) sbWoman).debounce(250L, unit, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new SearchSettingsSubscriber(searchSettingsFragment, 5), onError, onComplete, onSubscribe);
                View ageFromRoot = searchSettingsFragment.getView();
                View npAgeFrom = ageFromRoot == null ? null : ageFromRoot.findViewById(R.id.npAgeFrom);
                // Number picker changes are bridged into an Observable through CallbackAdapter.
                // Kinds 6 and 7 save for the from picker and the to picker.
                disposables[2] = io.reactivex.Observable.create(new CallbackAdapter((NumberPicker) npAgeFrom)).debounce(250L, unit, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new SearchSettingsSubscriber(searchSettingsFragment, 6), onError, onComplete, onSubscribe);
                View ageToRoot = searchSettingsFragment.getView();
                View npAgeTo = ageToRoot == null ? null : ageToRoot.findViewById(R.id.npAgeTo);
                disposables[3] = io.reactivex.Observable.create(new CallbackAdapter((NumberPicker) npAgeTo)).debounce(250L, unit, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new SearchSettingsSubscriber(searchSettingsFragment, 7), onError, onComplete, onSubscribe);
                View locationSwitchRoot = searchSettingsFragment.getView();
                View sbLocation = locationSwitchRoot == null ? null : locationSwitchRoot.findViewById(R.id.sbLocation);
                // The location switch is not debounced, so each toggle reaches kind 8 at once,
                // which updates the button and the radius bar as well as saving.
                disposables[4] = RxUtilsKt.switchCheckedObservable((SwitchButton) sbLocation)
                        .subscribe(new SearchSettingsSubscriber(searchSettingsFragment, 8), onError, onComplete, onSubscribe);
                View locationButtonRoot = searchSettingsFragment.getView();
                View btnLocation = locationButtonRoot == null ? null : locationButtonRoot.findViewById(R.id.btnLocation);
                ViewClickObservable locationClicks = new ViewClickObservable(btnLocation);
                com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = searchSettingsFragment.rxPermissions;
                // Clicks pass through a location-permission request before kind 9 sees them.
                // Errors on this stream go to ErrorIgnorer instead of the default handler.
                disposables[5] = RxUtilsKt.requestLocationPermissions(locationClicks, rxPermissions)
                        .subscribe(new SearchSettingsSubscriber(searchSettingsFragment, 9), ErrorIgnorer.INSTANCE, onComplete, onSubscribe);
                View tagsSwitchRoot = searchSettingsFragment.getView();
                View sbTags = tagsSwitchRoot == null ? null : tagsSwitchRoot.findViewById(R.id.sbTags);
                // The tag switch is also not debounced. Each toggle goes straight to kind 10.
                disposables[6] = RxUtilsKt.switchCheckedObservable((SwitchButton) sbTags)
                        .subscribe(new SearchSettingsSubscriber(searchSettingsFragment, 10), onError, onComplete, onSubscribe);
                View tagsButtonRoot = searchSettingsFragment.getView();
                View btnSelectTags = tagsButtonRoot == null ? null : tagsButtonRoot.findViewById(R.id.btnSelectTags);
                // Clicks on the tag button reach the default branch through kind 11.
                disposables[7] = new ViewClickObservable(btnSelectTags)
                        .subscribe(new SearchSettingsSubscriber(searchSettingsFragment, 11), onError, onComplete, onSubscribe);
                View radiusRoot = searchSettingsFragment.getView();
                View sbRadius = radiusRoot == null ? null : radiusRoot.findViewById(R.id.sbRadius);
                RangeSeekBar rangeSeekBar = (RangeSeekBar) sbRadius;
                io.reactivex.Observable radiusChanges = io.reactivex.Observable.create(new CallbackAdapter(rangeSeekBar));
                DashboardMapper dashboardMapper = DashboardMapper.SEARCH_SETTINGS_VALUE;
                // Each mapped radius value is first stored and shown by kind 2 in doOnNext, before
                // the debounce, so the label follows the bar without delay. Only the save in kind
                // 3 waits for 1000 ms of quiet. Dragging from 10 to 40 within half a second stores
                // every value but saves once, one second after the last. The mapper must emit
                // Integers, because kind 2 casts to Integer.
                disposables[8] = ObservableUtils.applySchedulers(new io.reactivex.internal.operators.observable.ObservableMap<>(radiusChanges, dashboardMapper)
                                .doOnNext(new SearchSettingsSubscriber(searchSettingsFragment, 2))
                                .debounce(1000L, unit, io.reactivex.schedulers.Schedulers.computation()))
                        .subscribe(new SearchSettingsSubscriber(searchSettingsFragment, 3), onError, onComplete, onSubscribe);
                View toolbarRoot = searchSettingsFragment.getView();
                // The back area of the toolbar feeds kind 4.
                disposables[9] = new ViewClickObservable(((CustomToolbarView) (toolbarRoot == null ? null : toolbarRoot.findViewById(R.id.toolbar)))
                                .getBackViewArea())
                        .subscribe(new SearchSettingsSubscriber(searchSettingsFragment, 4), onError, onComplete, onSubscribe);
                // Handed over as one batch only after all ten subscriptions exist.
                searchSettingsFragment.addDisposables(disposables);
                return;
            }
            // Kinds 1, 3, 5, 6 and 7 all just save the current settings. They differ only in which
            // stream feeds them, as wired in kind 0.
            case 1: {
                SearchSettingsFragment searchSettingsFragment = this.fragment;
                int initialValue = SearchSettingsFragment.INITIAL_VALUE;
                searchSettingsFragment.saveSearchSettings();
                return;
            }
            case 2: {
                SearchSettingsFragment searchSettingsFragment = this.fragment;
                // The mapped radius, which is unboxed below, so a null value throws
                // NullPointerException.
                Integer radius = (Integer) obj;
                int initialValue = SearchSettingsFragment.INITIAL_VALUE;
                int intValue = radius.intValue();
                SharedPreferences defaultPreferences = AppUtilsKt.getDefaultPreferences(searchSettingsFragment);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background. The settings save itself comes later from kind 3 after the debounce.
                defaultPreferences.edit().putInt("KEY_RADAR_RADIUS", intValue).apply();
                searchSettingsFragment.showRadius(radius);
                return;
            }
            case 3: {
                SearchSettingsFragment searchSettingsFragment = this.fragment;
                int initialValue = SearchSettingsFragment.INITIAL_VALUE;
                searchSettingsFragment.saveSearchSettings();
                return;
            }
            case 4: {
                SearchSettingsFragment searchSettingsFragment = this.fragment;
                int initialValue = SearchSettingsFragment.INITIAL_VALUE;
                // Popping the back stack does not save anything here. The settings rely on the
                // saves already triggered by each control.
                FragmentKt.findNavController(searchSettingsFragment).popBackStack();
                return;
            }
            case 5: {
                SearchSettingsFragment searchSettingsFragment = this.fragment;
                int initialValue = SearchSettingsFragment.INITIAL_VALUE;
                searchSettingsFragment.saveSearchSettings();
                return;
            }
            case 6: {
                SearchSettingsFragment searchSettingsFragment = this.fragment;
                int initialValue = SearchSettingsFragment.INITIAL_VALUE;
                searchSettingsFragment.saveSearchSettings();
                return;
            }
            case 7: {
                SearchSettingsFragment searchSettingsFragment = this.fragment;
                int initialValue = SearchSettingsFragment.INITIAL_VALUE;
                searchSettingsFragment.saveSearchSettings();
                return;
            }
            case 8: {
                SearchSettingsFragment searchSettingsFragment = this.fragment;
                // The switch state is unboxed in setEnabled, so it must not be null.
                Boolean enabled = (Boolean) obj;
                int initialValue = SearchSettingsFragment.INITIAL_VALUE;
                SearchSettingsViewModel viewModel = searchSettingsFragment.getViewModel();
                // The user is reloaded first, then the location button and radius bar are enabled
                // or disabled to match. The save runs last whichever way the switch moved, unlike
                // the tag switch.
                viewModel.reloadUser(enabled);
                View locationRoot = searchSettingsFragment.getView();
                View btnLocation = locationRoot == null ? null : locationRoot.findViewById(R.id.btnLocation);
                AppCompatTextView appCompatTextView = (AppCompatTextView) btnLocation;
                appCompatTextView.setEnabled(enabled);
                View radiusRoot = searchSettingsFragment.getView();
                if (radiusRoot != null) {
                    view = radiusRoot.findViewById(R.id.sbRadius);
                }
                RangeSeekBar rangeSeekBar = (RangeSeekBar) view;
                ViewStylesKt.updateSeekBarState(rangeSeekBar, enabled);
                searchSettingsFragment.saveSearchSettings();
                return;
            }
            case 9: {
                SearchSettingsFragment searchSettingsFragment = this.fragment;
                Integer result = (Integer) obj;
                int initialValue = SearchSettingsFragment.INITIAL_VALUE;
                // Only a result of exactly 0 opens the dialog. Null or any other value does
                // nothing.
                if (result != null && result.intValue() == 0) {
                    FragmentManager childFragmentManager = searchSettingsFragment.getChildFragmentManager();
                    PlaceDataModel placeDataModel = searchSettingsFragment.place;
                    LocationDialogFragment locationDialogFragment = new LocationDialogFragment();
                    Bundle bundle = new Bundle();
                    // The current place is passed under this key and may be null, in which case
                    // the dialog receives a null entry.
                    bundle.putParcelable("NODE_PLACE_DATA_MODEL", placeDataModel);
                    locationDialogFragment.setArguments(bundle);
                    // Added with no tag. commitAllowingStateLoss lets the dialog be added even
                    // after the fragment's state was saved, but the transaction can then be lost
                    // if that state is restored.
                    childFragmentManager.beginTransaction().add(locationDialogFragment, null).commitAllowingStateLoss();
                }
                return;
            }
            case 10: {
                SearchSettingsFragment searchSettingsFragment = this.fragment;
                Boolean enabled = (Boolean) obj;
                int initialValue = SearchSettingsFragment.INITIAL_VALUE;
                SearchSettingsViewModel viewModel = searchSettingsFragment.getViewModel();
                // The user is reloaded with the switch state before the tag button is enabled or
                // disabled.
                viewModel.reloadUser(enabled);
                View tagsRoot = searchSettingsFragment.getView();
                if (tagsRoot != null) {
                    view = tagsRoot.findViewById(R.id.btnSelectTags);
                }
                ((AppCompatTextView) view).setEnabled(enabled);
                // Only turning tags off saves at once. Turning them on just enables the tag
                // button.
                if (!enabled) {
                    searchSettingsFragment.saveSearchSettings();
                }
                return;
            }
            default: {
                SearchSettingsFragment searchSettingsFragment = this.fragment;
                int initialValue = SearchSettingsFragment.INITIAL_VALUE;
                BaseViewModel viewModel = searchSettingsFragment.getViewModel();
                // Read at click time, so the action carries the tag ids selected so far, wrapped
                // in a tags model and a notification state updater.
                List<Integer> list = searchSettingsFragment.selectedTagIds;
                // Throws NullPointerException before any action is sent if the fragment returns no
                // view model.
                Objects.requireNonNull(viewModel);
                viewModel.applyAction(new NotificationStateUpdater(new SearchTagsDataModel(list)));
                return;
            }
        }
    }
}
