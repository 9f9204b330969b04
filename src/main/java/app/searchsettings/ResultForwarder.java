package app.searchsettings;

import app.searchstate.SearchSettingsStateReducer;
import app.state.StateReducer;

// Passes received reducers on to the search settings view model.
public final class ResultForwarder implements fi.d_2 {
    public final int kind;
    public final SearchSettingsViewModel target;

    public ResultForwarder(SearchSettingsViewModel searchSettingsViewModel, int kind) {
        this.kind = kind;
        this.target = searchSettingsViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Both kinds pass obj to applyAction. Kind 0 casts to StateReducer. Any other kind
        // requires a SearchSettingsStateReducer, and a non-null value of another type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                this.target.applyAction((StateReducer) obj);
                return;
            default:
                StateReducer reducer = (SearchSettingsStateReducer) obj;
                this.target.applyAction(reducer);
                return;
        }
    }
}
