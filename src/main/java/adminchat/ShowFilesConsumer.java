/*
 * Feeds values from a reactive stream into AdminChatViewModel as state reducers, with id choosing
 * how each value is handled. Id 0 expects a ShowFilesDataModel and wraps it in a ShowFilesReducer.
 * Any other id expects a ready StateReducer and applies it unchanged.
 */
package adminchat;

import de.selreria.app.domain.models.dataModels.ShowFilesDataModel;

import app.viewmodel.BaseViewModel;
import app.reducers2.ShowFilesReducer;
import app.viewmodel.StateReducer;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ShowFilesConsumer implements Consumer {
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
                Intrinsics.checkNotNullParameter(model, "model");
                viewModel.applyAction(new ShowFilesReducer(model, 0));
                return;
            }
            default:
                // A value that is not a StateReducer makes this cast throw ClassCastException.
                this.viewModel.applyAction((StateReducer) e);
                return;
        }
    }
}
