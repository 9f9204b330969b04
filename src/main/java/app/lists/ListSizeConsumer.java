/*
 * Routes each value from an RxJava stream into a GiftsListViewModel, and the action code fixed at
 * construction decides how the value is handled.
 */
package app.lists;

import io.reactivex.functions.Consumer;

import java.util.List;

import rating.RatingsUpdate;

public final class ListSizeConsumer implements Consumer {
  public final int action;
  public final GiftsListViewModel viewModel;

  public ListSizeConsumer(GiftsListViewModel viewModel, int action) {
    this.action = action;
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object obj) {
    // Action 0 takes the value as a loaded list: it advances the page by one and records the
    // list's size. Any other code applies the value as a RatingsUpdate.
    switch (action) {
      case 0: {
        List list = (List) obj;
        viewModel.setPage(viewModel.getPage() + 1);
        viewModel.setLastSize(list.size());
        return;
      }
      default:
        viewModel.applyAction((RatingsUpdate) obj);
        return;
    }
  }
}
