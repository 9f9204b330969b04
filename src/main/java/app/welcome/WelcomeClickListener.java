/*
 * Handles clicks on a WelcomeFragment by sending a reducer to the fragment's view model, with the
 * $r8$classId given at construction picking the action. Id 0 starts registration with a
 * UserRegistrationDataModel whose first field is "E" and all others null. Any other id applies
 * SetTrueReducer(5).
 */
package app.welcome;

import android.view.View;

import de.selreria.app.domain.models.dataModels.UserRegistrationDataModel;
import de.selreria.app.presentation.main.welcome.WelcomeFragment;

import java.util.Objects;

import app.reducers2.SetTrueReducer;
import app.state.reducers2.RegistrationReducer;
import app.viewmodel.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.StateReducer;

public final /* synthetic */ class WelcomeClickListener implements View.OnClickListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ WelcomeFragment f$0;

    public /* synthetic */ WelcomeClickListener(WelcomeFragment welcomeFragment, int i) {
        this.$r8$classId = i;
        this.f$0 = welcomeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0:
                WelcomeFragment this$0 = this.f$0;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                BaseViewModel viewModel = this$0.getViewModel();
                // requireNonNull throws NullPointerException here if the fragment returns no view
                // model, before any data is built.
                Objects.requireNonNull(viewModel);
                UserRegistrationDataModel data = new UserRegistrationDataModel("E", null, null, null, null, null, null, null, null, null, null);
                viewModel.applyAction(new RegistrationReducer(data, 5));
                return;
            default:
                WelcomeFragment this$02 = this.f$0;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Every id other than 0 lands here, with no further argument taken from the click.
                this$02.getViewModel().applyAction(new SetTrueReducer(5));
                return;
        }
    }
}
