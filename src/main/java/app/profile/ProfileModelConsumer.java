package app.profile;

import reducer.StateReducer;

import de.selreria.app.domain.models.dataModels.UserWithTagsDataModel;

import functions.Consumer;

/**
 * Actions 0 to 6 all reduce the emitted value as a state reducer. Any other action caches the user
 * taken from a tagged model.
 */
public final class ProfileModelConsumer implements Consumer {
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
        viewModel.reduce((StateReducer) obj);
        return;
      case 1:
        viewModel.reduce((StateReducer) obj);
        return;
      case 2:
        viewModel.reduce((StateReducer) obj);
        return;
      case 3:
        viewModel.reduce((StateReducer) obj);
        return;
      case 4:
        viewModel.reduce((StateReducer) obj);
        return;
      case 5:
        viewModel.reduce((StateReducer) obj);
        return;
      case 6:
        viewModel.reduce((StateReducer) obj);
        return;
      default: {
        // The value must be a UserWithTagsDataModel here, or the cast throws ClassCastException.
        UserWithTagsDataModel model = (UserWithTagsDataModel) obj;
        viewModel.user = model.getUserModel();
        return;
      }
    }
  }
}
