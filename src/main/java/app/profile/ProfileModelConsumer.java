/*
 * Feeds values from an RxJava stream into a UserProfileViewModel, and the action code fixed at
 * construction chooses how each value is handled. Codes 0 to 6 all apply the value as a state
 * reducer. Any other code reads the value as a user-with-tags model and stores its user on the
 * view model.
 */
package app.profile;

import app.viewmodel.StateReducer;

import de.selreria.app.domain.models.dataModels.UserWithTagsDataModel;

import io.reactivex.functions.Consumer;

public final class ProfileModelConsumer implements Consumer<Object> {
  public final int action;
  public final UserProfileViewModel viewModel;

  public ProfileModelConsumer(UserProfileViewModel viewModel, int action) {
    this.action = action;
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object obj) {
    switch (action) {
      case 0:
        viewModel.applyAction((StateReducer) obj);
        return;
      case 1:
        viewModel.applyAction((StateReducer) obj);
        return;
      case 2:
        viewModel.applyAction((StateReducer) obj);
        return;
      case 3:
        viewModel.applyAction((StateReducer) obj);
        return;
      case 4:
        viewModel.applyAction((StateReducer) obj);
        return;
      case 5:
        viewModel.applyAction((StateReducer) obj);
        return;
      case 6:
        viewModel.applyAction((StateReducer) obj);
        return;
      default: {
        // The cast throws ClassCastException for any other value type, so this code must only be
        // subscribed to sources of that model.
        UserWithTagsDataModel model = (UserWithTagsDataModel) obj;
        viewModel.user = model.getUserModel();
        return;
      }
    }
  }
}
