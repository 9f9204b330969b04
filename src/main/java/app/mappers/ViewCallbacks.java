/*
 * Listener callbacks that the mappers' invoke methods dispatch; attach and detach default to
 * no-ops.
 */
package app.mappers;

public interface ViewCallbacks {
    void onChanged();

    void onCleared();

    default void onAttached() {}

    default void onDetached() {}

    void onError(Exception exception);
}
