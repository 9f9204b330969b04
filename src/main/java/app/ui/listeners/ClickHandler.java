/*
 * Serves many screens with one click listener. Each constructor stores its screen or view as
 * target together with a kind code, and onClick switches on that code, casts target back to the
 * constructor's type and runs that screen's action. The actions pop the back stack, press back,
 * dismiss dialogs directly or through an exit animation, select one option, or send a
 * password-reset request whose reducers flow into a view model.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import app.base.BaseClickFragment;
import app.base.BaseMenuFragment;
import app.callbacks.ActionConsumer;
import app.location.LocationDialogFragment;
import app.match.reducers.ShowStateReducer;
import app.norvetia.OutsideTouchDismissAction;
import app.norvetia.PremiumInfoDialog;
import app.ui.ViewStylesKt;
import app.welcome2.WelcomeDialog;
import app.welcome2.WelcomeDismissAction;
import app.state2.LoadingStateReducer;
import app.reducers2.SetErrorReducer;
import app.mappers.ResultMapper;
import forgotpassword.nav.ForgotPasswordViewModel;
import ellelin.ElleLinViewModel;
import ellelin.ElleLinViewState;
import ui.reducer.SelectionStateReducer;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.Observable;

import com.jarvanmo.exoplayerview.ui.ExoVideoView;

import de.selreria.app.R;
import de.selreria.app.domain.models.dataModels.ForgotPasswordDataModel;
import de.selreria.app.other.custom.views.PremiumOptionsView;
import de.selreria.app.presentation.home.gifts.GiftsDialogFragment;
import de.selreria.app.presentation.main.forgotPassword.ForgotPasswordDialogFragment;
import de.selreria.app.presentation.main.slider.item.finish.ElleLinFragment;

import io.reactivex.disposables.Disposable;


import io.reactivex.internal.functions.Functions;

import app.viewmodel.StateReducer;


import io.reactivex.internal.operators.observable.ObservableJust;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn;

import app.rx.ObservableUtils;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Typed as Object so that one class can hold every screen type; onClick casts it without
     * checking, so target and kind are always set together.
     */
    public final Object target;
    /**
     * Set by the constructor overload to a value from 1 to 9 and never changed afterwards.
     */
    public final int kind;

    /**
     * Each overload pins kind to the onClick case that expects its argument type, so a caller
     * cannot pair a target with the wrong branch.
     */
    public ClickHandler(LocationDialogFragment dialogFragment) {
        kind = 4;
        target = dialogFragment; }
    public ClickHandler(PremiumInfoDialog dialog) {
        kind = 6;
        target = dialog; }
    public ClickHandler(PremiumOptionsView options) {
        kind = 3;
        target = options; }
    public ClickHandler(GiftsDialogFragment dialogFragment) {
        kind = 5;
        target = dialogFragment; }
    public ClickHandler(WelcomeDialog dialog) {
        kind = 7;
        target = dialog; }
    public ClickHandler(BaseClickFragment fragment) {
        kind = 1;
        target = fragment; }
    public ClickHandler(BaseMenuFragment fragment) {
        kind = 2;
        target = fragment; }
    public ClickHandler(ForgotPasswordDialogFragment fragment) {
        kind = 8;
        target = fragment; }
    public ClickHandler(ElleLinFragment fragment) {
        kind = 9;
        target = fragment; }

    @Override
    public final void onClick(View v) {
        // Any kind without its own case falls to default and casts target to ElleLinFragment.
        // A new constructor therefore needs a matching case, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0 -> ((ExoVideoView)target).l.setVisibility(View.GONE);
            case 1 -> {
                var fragment = (BaseClickFragment)target;
                // Every case runs this Kotlin null check on target first, so a null target fails
                // here with an exception that names the parameter, rather than deeper inside the
                // action.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Finds the controller that hosts the fragment and pops its back stack, which
                // returns to the previous destination.
                NavController navController = FragmentKt.findNavController(fragment);
                navController.popBackStack();
            }
            case 2 -> {
                var fragment = (BaseMenuFragment)target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                // getActivity returns null while the fragment is detached, so back is pressed only
                // when an activity is attached.
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
            case 3 -> {
                var options = (PremiumOptionsView)target;
                Intrinsics.checkNotNullParameter(options, "this$0");
                LinearLayout linearLayout = (LinearLayout)options.findViewById(R.id.lrItems);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "lrItems");
                // The order matters: every child of lrItems is cleared before the clicked view is
                // selected, which leaves that view as the only selected one. Reversing the order
                // would also clear the new selection if the clicked view is one of those children.
                for (View childView : ViewStylesKt.getChildViews(linearLayout)) {
                    childView.setSelected(false);
                }
                v.setSelected(true);
            }
            case 4 -> {
                var dialogFragment = (LocationDialogFragment)target;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
            }
            case 5 -> {
                var dialogFragment = (GiftsDialogFragment)this.target;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                // Closes the gifts screen by popping the back stack of the navigation controller
                // that hosts it.
                FragmentKt.findNavController(dialogFragment).popBackStack();
            }
            case 6 -> {
                var dialog = (PremiumInfoDialog)target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Dismissal is not immediate: OutsideTouchDismissAction is subscribed to the
                // dialog's hide animation, so it runs from that stream.
                dialog.hideAnimation.getValue().subscribe(new OutsideTouchDismissAction(dialog, 1));
            }
            case 7 -> {
                var dialog = (WelcomeDialog)target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // As in the premium dialog, WelcomeDismissAction is handed to the slide-out
                // animation instead of acting at once.
                dialog.getSlideOutAnimation().subscribe(new WelcomeDismissAction(dialog, 1));
            }
            case 8 -> {
                var fragment = (ForgotPasswordDialogFragment)target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ForgotPasswordViewModel viewModel = (ForgotPasswordViewModel)fragment.getViewModel();
                View fragmentView = fragment.getView();
                // The text typed into etEmail becomes the body of the reset request.
                String email = String.valueOf(((AppCompatEditText)(fragmentView == null ? null : fragmentView.findViewById(R.id.etEmail))).getText());
                // A one-element array matches the array form that addDisposables takes.
                Disposable[] disposables = new Disposable[1];
                ForgotPasswordDataModel model = new ForgotPasswordDataModel(email);
                Completable request = viewModel.getResetPasswordUseCase().execute(model);
                LoadingStateReducer stateReducer = new LoadingStateReducer();
                // Emits the loading reducer once, and only after the reset request completes
                // without error.
                Observable<Object> result = request.andThen(new ObservableJust<Object>(stateReducer));
                ObservableMap<Object, Object> mapped = new ObservableMap<>(result, ResultMapper.PASS);
                // The stream first emits ShowStateReducer(1) at subscription, then the mapped
                // loading reducer on success. On failure it emits SetErrorReducer(error, 19),
                // which skips the mapper, instead of ending with onError. ActionConsumer passes
                // each reducer to the view model.
                disposables[0] = ObservableUtils.applySchedulers(new ObservableOnErrorReturn<Object>(mapped, error -> new SetErrorReducer(error, 19)).startWith(new ShowStateReducer(1)))
                        .subscribe(new ActionConsumer(viewModel), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                // The view model, not this listener, keeps the subscription.
                viewModel.addDisposables(disposables);
            }
            default -> {
                var fragment = (ElleLinFragment)target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((ElleLinViewModel)fragment.getViewModel()).applyAction(new SelectionStateReducer(4));
            }
        }
    }
}
