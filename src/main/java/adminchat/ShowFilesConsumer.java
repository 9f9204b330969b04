package adminchat;

import de.selreria.app.domain.models.dataModels.ShowFilesDataModel;

import app.viewmodel.BaseViewModel;
import app.reducers2.ShowFilesReducer;
import state.StateReducer;

import java.util.Objects;

/**
 * Consumer whose branch is chosen by id. Id 0 wraps a ShowFilesDataModel in a ShowFilesReducer.
 * Every other id applies the received StateReducer unchanged.
 */
public final class ShowFilesConsumer implements fi.d_2 {
    public final int id;
    public final AdminChatViewModel viewModel;

    public ShowFilesConsumer(AdminChatViewModel adminChatViewModel, int i) {
        this.id = i;
        this.viewModel = adminChatViewModel;
    }

    @Override
    public final void accept(Object e) {
        switch (this.id) {
            case 0: {
                BaseViewModel viewModel = this.viewModel;
                ShowFilesDataModel model = (ShowFilesDataModel) e;
                Objects.requireNonNull(viewModel);
                b5.c_2.f(model, "model");
                viewModel.applyReducer(new ShowFilesReducer(model, 0));
                return;
            }
            default:
                // Any id other than 0 lands here, so the argument must already be a StateReducer
                // or the cast throws.
                this.viewModel.applyReducer((StateReducer) e);
                return;
        }
    }
}
