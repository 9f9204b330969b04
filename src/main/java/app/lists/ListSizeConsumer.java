package app.lists;

import functions.Consumer;

import java.util.List;

import rating.RatingsUpdate;

/**
 * The action code picks the behaviour. 0 counts a loaded page and records its size; any other
 * value applies a rating update.
 */
public final class ListSizeConsumer implements Consumer {
  public final int action;
  public final GiftsListViewModel viewModel;

  public ListSizeConsumer(GiftsListViewModel viewModel, int action) {
    this.action = action;
    this.viewModel = viewModel;
  }

  @Override
  public final void accept(Object obj) {
    switch (action) {
      case 0: {
        // With action 0 the value must be a List, or the cast throws.
        List list = (List) obj;
        viewModel.loadedPages++;
        viewModel.lastPageSize = list.size();
        return;
      }
      default:
        viewModel.applyRating((RatingsUpdate) obj);
        return;
    }
  }
}
