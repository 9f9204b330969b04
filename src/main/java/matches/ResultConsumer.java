/*
 * Rx consumer that updates a matches list view model. The constructor's type chooses the action: 0
 * treats each emitted list as one loaded page, and any other value hands the emission to
 * applyAction as a SetMatchesReducer.
 */
package matches;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import matches2.SetMatchesReducer;

import java.util.List;

public final class ResultConsumer implements Consumer {
    /**
     * Any value other than 0 takes the reducer branch, where an emission that is not a
     * SetMatchesReducer fails the cast.
     */
    public final int type;
    public final MatchesListViewModel viewModel;

    public ResultConsumer(MatchesListViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                MatchesListViewModel viewModel = this.viewModel;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Counts every emission, including an empty list, which sets pageSize to 0.
                viewModel.setCurrentPage(viewModel.getCurrentPage() + 1);
                // Example: a 20-item list moves currentPage from 2 to 3 and sets pageSize to 20.
                viewModel.setPageSize(list.size());
                return;
            }
            default:
                this.viewModel.applyAction((SetMatchesReducer) obj);
                return;
        }
    }
}
