/*
 * Handles actions on the profile screen as an RxJava Consumer. The action code given at
 * construction picks what happens, and the emitted value is ignored. Codes 0 and 1 call select on
 * the view model with 1 or 0. Code 2 loads data for the current user's conversation. Codes 3 and 4
 * apply a flag update and a send-gift update. Code 5 navigates back. Any other code pushes the
 * stored user into the state.
 */
package app.profile;

import androidx.navigation.fragment.FragmentKt;

import app.rentarix.OpponentMapper;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.Observable;
import app.viewmodel.StateReducer;
import io.reactivex.internal.functions.Functions;
import app.state.SendGiftAction;
import app.rx.ObservableUtils;
import app.state.update.FlagStateUpdateExtra;
import userstate.SetUser;

import de.selreria.app.domain.models.dataModels.SendGiftUserDataModel;
import de.selreria.app.domain.models.entities.UserModel;
import de.selreria.app.presentation.home.profile.userProfile.UserProfileFragment;

public final class UserProfileActions implements Consumer<Object> {
  public final int action;
  public final UserProfileFragment fragment;

  public UserProfileActions(UserProfileFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void accept(Object obj) {
    switch (action) {
      case 0:
        fragment.getViewModel().select(1);
        return;
      case 1:
        fragment.getViewModel().select(0);
        return;
      case 2: {
        UserProfileViewModel viewModel = fragment.getViewModel();
        UserModel user = viewModel.user;
        // This runs only when a user with a conversation id is loaded; otherwise the action does
        // nothing.
        if (user != null && user.getConversationId() != null) {
          Disposable[] disposables = new Disposable[1];
          // The repository result runs on the schedulers chosen by applySchedulers. It is mapped
          // with an OpponentMapper built from the user, and each mapped value goes to
          // ProfileModelConsumer code 6, which applies it as a state reducer.
          Observable source = ObservableUtils.applySchedulers(
              viewModel.repositoryAction.execute(kotlin.Unit.INSTANCE));
          OpponentMapper mapper = new OpponentMapper(user, 1);
          // No error callback is given, so errors reach RxJava's global error handler. Completion
          // does nothing.
          disposables[0] = new ObservableMap<>(source, mapper).subscribe(new ProfileModelConsumer(viewModel, 6),
              Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
          // The subscription is handed to the view model in a one-slot array.
          viewModel.addDisposables(disposables);
        }
        return;
      }
      case 3:
        fragment.getViewModel().applyAction((StateReducer<UserProfileViewState>) (StateReducer) new FlagStateUpdateExtra(3));
        return;
      case 4: {
        UserProfileViewModel viewModel = fragment.getViewModel();
        // The gift target is the user id from the screen arguments, and the model's second field
        // is left null.
        viewModel.applyAction((StateReducer<UserProfileViewState>) (StateReducer) new SendGiftAction(
            new SendGiftUserDataModel(viewModel.args.getUserId(), null), 2));
        return;
      }
      case 5:
        // Pops the back stack of the fragment's navigation controller.
        FragmentKt.findNavController(fragment).popBackStack();
        return;
      default: {
        UserProfileViewModel viewModel = fragment.getViewModel();
        UserModel user = viewModel.user;
        // If no user is loaded yet, the action is skipped.
        if (user != null) {
          viewModel.applyAction(new SetUser(user, 0));
        }
        return;
      }
    }
  }
}
