package app.profile;

import androidx.navigation.fragment.FragmentKt;

import app.rentarix.OpponentMapper;
import disposables.Disposable;
import functions.Consumer;
import operators.ObservableMap;
import reactive.Observable;
import reducer.StateReducer;
import app.repository.RepositoryAction;
import rx.RxFunctions;
import app.state.SendGiftAction;
import app.ui.RxUtilsKt;
import app.state.update.FlagStateUpdateExtra;
import userstate.SetUser;

import de.selreria.app.domain.models.dataModels.SendGiftUserDataModel;
import de.selreria.app.domain.models.entities.UserModel;
import de.selreria.app.presentation.home.profile.userProfile.UserProfileFragment;

/**
 * One consumer class serves several profile events, and the action code picks which one. The
 * emitted value itself is never read.
 */
public final class UserProfileActions implements Consumer {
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
        // Loading the opponent needs both a loaded user and a conversation id. If either is
        // missing, the event is dropped.
        if (user != null && user.getConversationId() != null) {
          // The subscription is handed to the view model rather than kept here.
          Disposable[] disposables = new Disposable[1];
          Observable source = RxUtilsKt.applySchedulers(
              (Observable) RepositoryAction.execute$default(viewModel.repositoryAction, null, 1, null));
          OpponentMapper mapper = new OpponentMapper(user, 1);
          // Mapped results go to ProfileModelConsumer action 6, which reduces them into the
          // profile state.
          disposables[0] = new ObservableMap<>(source, mapper).subscribe(new ProfileModelConsumer(viewModel, 6),
              RxFunctions.ON_ERROR_MISSING, RxFunctions.EMPTY_ACTION, RxFunctions.EMPTY_CONSUMER);
          viewModel.addDisposables(disposables);
        }
        return;
      }
      case 3:
        // The double cast only satisfies the generic type; the reducer object is applied
        // unchanged.
        fragment.getViewModel().reduce((StateReducer<UserProfileState>) (StateReducer) new FlagStateUpdateExtra(3));
        return;
      case 4: {
        UserProfileViewModel viewModel = fragment.getViewModel();
        viewModel.reduce((StateReducer<UserProfileState>) (StateReducer) new SendGiftAction(
            new SendGiftUserDataModel(viewModel.args.getUserId(), null, 2, null), 2));
        return;
      }
      case 5:
        FragmentKt.findNavController(fragment).popBackStack();
        return;
      // Any action above 5 pushes the cached user back into state. It does nothing while no user
      // is loaded.
      default: {
        UserProfileViewModel viewModel = fragment.getViewModel();
        UserModel user = viewModel.user;
        if (user != null) {
          viewModel.reduce(new SetUser(user, 0));
        }
        return;
      }
    }
  }
}
