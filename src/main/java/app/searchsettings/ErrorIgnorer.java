/*
 * Shared singleton consumer whose accept reads a static field and does nothing else, so any error
 * handed to it is dropped instead of rethrown.
 */
package app.searchsettings;

import de.selreria.app.presentation.home.settings.items.searchSettings.SearchSettingsFragment;

// Error consumer that deliberately ignores the error.
public final class ErrorIgnorer implements io.reactivex.functions.Consumer<Object> {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    @Override
    public final void accept(Object obj) {
        int initialValue = SearchSettingsFragment.INITIAL_VALUE;
    }
}
