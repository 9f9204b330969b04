/*
 * Mutable holder for one animation's progress, duration, x and y offsets, visibility, finished
 * flag and listener.
 */
package anim;

public class AnimationState {
    public float progress;
    public long duration;
    public float offsetY;
    public float offsetX;
    public boolean finished;
    public Listener listener;
    public boolean visible;

    public interface Listener {
    }
}
