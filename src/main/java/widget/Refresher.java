package widget;

/** Something that redraws or reloads its content when asked; DelayedAction id 1 runs refresh(). */
public interface Refresher {
    void refresh();
}
