package app.searchsettings;

import app.viewmodel.StateReducer;

// Passes received reducers on to the search settings view model.
public final class ResultForwarder implements io.reactivex.functions.Consumer<Object> {
    public final int kind;
    public final SearchSettingsViewModel target;

    public ResultForwarder(SearchSettingsViewModel searchSettingsViewModel, int kind) {
        this.kind = kind;
        this.target = searchSettingsViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Both kinds pass obj to applyAction. Kind 0 casts to StateReducer. Any other kind
        // casts to StateReducer too, so a non-null value of another type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                this.target.applyAction((StateReducer) obj);
                return;
            default:
                StateReducer reducer = (StateReducer) obj;
                this.target.applyAction(reducer);
                return;
        }
    }
}
