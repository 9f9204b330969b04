package matches;

import b5.c_2;

import fi.d_2;

import matches2.SetMatchesReducer;

import java.util.List;

/**
 * Type 0 records the size of each emitted list. Any other type forwards the emitted
 * SetMatchesReducer to the view model.
 */
public final class ResultConsumer implements d_2 {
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
                c_2.f(viewModel, "this$0");
                // Counts every emission, including an empty list, which sets itemCount to 0.
                viewModel.loadCount++;
                viewModel.itemCount = list.size();
                return;
            }
            default:
                this.viewModel.applyReducer((SetMatchesReducer) obj);
                return;
        }
    }
}
