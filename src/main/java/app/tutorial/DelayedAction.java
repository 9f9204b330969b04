/*
 * Each constructor fixes both the target and the action that run performs, so id always matches
 * the runtime type of target. Id 0 shows the current IntroSequence step and logs any exception. Id
 * 1 refreshes a Refresher. Id 2 sends a centre-key press to a DefaultTimeBar. Ids 3 and 4 open the
 * keyboard on a text field in the location or about-me dialog. Because run happens some time after
 * construction, a fragment may have no view by then.
 */
package app.tutorial;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import de.selreria.app.R;
import de.selreria.app.presentation.home.profile.myProfile.dialogs.EditAboutMeDialogFragment;

import app.location.LocationDialogFragment;
import app.ui.ViewStylesKt;
import widget.Refresher;

/** Runnable that performs one of several posted actions, selected by {@link #id}. */
public final class DelayedAction implements Runnable {
    public final int id;
    /**
     * Typed as Object, and run casts it back to the type that matches id. A mismatch cannot occur,
     * because only the constructors set both fields.
     */
    public final Object target;

    public DelayedAction(DefaultTimeBar timeBar) {
        this.id = 2;
        this.target = timeBar;
    }

    public DelayedAction(EditAboutMeDialogFragment fragment) {
        this.id = 4;
        this.target = fragment;
    }

    public DelayedAction(Refresher refresher) {
        this.id = 1;
        this.target = refresher;
    }

    public DelayedAction(LocationDialogFragment fragment) {
        this.id = 3;
        this.target = fragment;
    }

    public DelayedAction(IntroSequence sequence) {
        this.id = 0;
        this.target = sequence;
    }

    @Override
    public final void run() {
        View view = null;
        switch (this.id) {
            case 0: {
                IntroSequence sequence = (IntroSequence) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sequence, "this$0");
                try {
                    // Any exception thrown while showing is caught and logged here, so it does not
                    // escape run.
                    sequence.showCurrent();
                } catch (Exception e) {
                    String message = e.getMessage();
                    if (message == null) {
                        // An exception without a message is logged under this fixed text, so Log.e
                        // never receives a null message.
                        message = "ERROR in checkScrollPositionAndShow";
                    }
                    Log.e("MaterialIntroSequence", message);
                }
                return;
            }
            case 1: {
                Refresher refresher = (Refresher) this.target;
                // Id 1 only calls refresh and does no null or state checks of its own.
                refresher.refresh();
                return;
            }
            case 2: {
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) this.target;
                // stopScrubbing(false) is private in the served DefaultTimeBar; the centre key ends
                // a scrub through the same call (and does nothing when no scrub is running).
                defaultTimeBar.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
                return;
            }
            case 3: {
                LocationDialogFragment fragment = (LocationDialogFragment) this.target;
                int i3 = LocationDialogFragment.flag;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // getView() is null when the fragment has no view. In that case view stays null
                // and is passed to checkNotNullExpressionValue as is.
                View root = fragment.getView();
                if (root != null) {
                    view = root.findViewById(R.id.etChangeLocation);
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "etChangeLocation");
                ViewStylesKt.showKeyboard(view);
                return;
            }
            // Only id 4 reaches this branch, because the constructors set ids 0 to 4 and ids 0 to
            // 3 have their own cases.
            default: {
                EditAboutMeDialogFragment fragment = (EditAboutMeDialogFragment) this.target;
                int i4 = EditAboutMeDialogFragment.flag;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // This is the same lookup as case 3: view stays null when the fragment has no
                // view, and the null check below then fails.
                View root = fragment.getView();
                if (root != null) {
                    view = root.findViewById(R.id.etAboutMe);
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "etAboutMe");
                ViewStylesKt.showKeyboard(view);
                return;
            }
        }
    }
}
