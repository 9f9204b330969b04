/*
 * Groups several unrelated cleanup actions behind one RxJava Action, chosen by kind. The actions
 * clear the stored user ratings; detach the listeners of a switch, a number picker or a range seek
 * bar; dismiss a camera screen's dialogs; push a state update into the dashboard view model; or
 * hide a location dialog's progress view. Each constructor fixes kind together with the type of
 * target, and run casts target back according to kind, so the two must stay in step. Nothing
 * happens until run is called.
 */
package app.data;

import android.app.Dialog;
import android.view.View;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.jaygoo.widget.RangeSeekBar;
import com.shawnlin.numberpicker.NumberPicker;

import kotlin.jvm.internal.Intrinsics;
import app.dashboard2.DashboardViewModel;
import app.data.db.UserRatingDaoImpl;
import de.selreria.app.R;
import de.selreria.app.other.custom.views.SwitchButton;
import de.selreria.app.presentation.camera.CameraActivity;
import de.selreria.app.presentation.home.profile.myProfile.dialogs.EditLocationDialogFragment;
import io.reactivex.functions.Action;
import app.state.update.FlagStateUpdateThree;
import app.viewmodel.BaseViewModel;

import java.util.Iterator;

public final class UiActionRunnable implements Action {
    /**
     * 0 ratings, 1 action name, 2 switch, 3 number picker, 4 range seek bar, 5 camera activity, 6
     * dashboard view model, 7 edit-location dialog; only the constructors set it.
     */
    public final int kind;
    /**
     * The object the branch acts on; its runtime type must match kind, or the cast in run throws
     * ClassCastException.
     */
    public final Object target;
    
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final LocalDataSourceImpl this$0 = (LocalDataSourceImpl)this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                final UserRatingDaoImpl userRatingDao = (UserRatingDaoImpl)this$0.database.userRatingDao();
                userRatingDao.database.assertNotSuspendingTransaction();
                // There is no bind step: the delete-all statement runs as acquired and is released
                // in finally, so the DAO can reuse it even if the delete fails.
                final SupportSQLiteStatement acquire = userRatingDao.deleteAllStatement.acquire();
                userRatingDao.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    userRatingDao.database.setTransactionSuccessful();
                }
                finally {
                    userRatingDao.database.endTransaction();
                    userRatingDao.deleteAllStatement.release(acquire);
                }
                return;
            }
            case 1: {
                final String $actionName = (String)this.target;
                Intrinsics.checkNotNullParameter($actionName, "$actionName");
                Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("success ", $actionName), "msg");
                return;
            }
            case 2: {
                final SwitchButton $this_checkedChanges = (SwitchButton)this.target;
                Intrinsics.checkNotNullParameter($this_checkedChanges, "$this_checkedChanges");
                // Passing null detaches whatever listener is set, so the switch stops delivering
                // check changes; cases 3 and 4 do the same for the picker and the seek bar.
                $this_checkedChanges.setOnCheckedChangeListener(null);
                return;
            }
            case 3: {
                final NumberPicker $this_onValueChanges = (NumberPicker)this.target;
                Intrinsics.checkNotNullParameter($this_onValueChanges, "$this_onValueChanges");
                $this_onValueChanges.setOnValueChangedListener(null);
                return;
            }
            case 4: {
                final RangeSeekBar $this_onRangeChanged = (RangeSeekBar)this.target;
                Intrinsics.checkNotNullParameter($this_onRangeChanged, "$this_onRangeChanged");
                $this_onRangeChanged.setOnRangeChangedListener(null);
                return;
            }
            case 5: {
                final CameraActivity this$0 = (CameraActivity)this.target;
                final int default_VALUE = CameraActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only dialogs that are still showing get dismissed; the list itself is left
                // untouched while the iterator walks it.
                final Iterator iterator = this$0.getDialogs().iterator();
                while (iterator.hasNext()) {
                    final Dialog dialog = (Dialog)iterator.next();
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                // Clearing after the loop rather than inside it avoids changing the list while its
                // iterator is in use; either way the list ends empty.
                this$0.getDialogs().clear();
                return;
            }
            case 6: {
                final BaseViewModel this$0 = (DashboardViewModel)this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Sends a FlagStateUpdateThree built with 0 through the view model's applyAction
                // rather than writing state directly.
                this$0.applyAction(new FlagStateUpdateThree(0));
                return;
            }
            default: {
                final EditLocationDialogFragment this$0 = (EditLocationDialogFragment)this.target;
                final int defaultCode = EditLocationDialogFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                View progress = null;
                // getView is null before the fragment's view exists and after it is destroyed; in
                // that case, or when the layout has no progress view, the branch returns without
                // doing anything.
                final View view = this$0.getView();
                if (view != null) {
                    progress = view.findViewById(R.id.progress);
                }
                if (progress == null) {
                    return;
                }
                Intrinsics.checkNotNullExpressionValue(progress, "progress");
                // 8 is View.GONE, so the progress view is hidden and also stops taking up layout
                // space.
                progress.setVisibility(8);
                return;
            }
        }
    }
    
    /**
     * Each constructor pairs one target type with its kind, and Java overload resolution picks the
     * kind from the argument's static type.
     */
    public UiActionRunnable(final RangeSeekBar target) {
        this.kind = 4;
        this.target = target;
    }
    
    public UiActionRunnable(final NumberPicker target) {
        this.kind = 3;
        this.target = target;
    }
    
    public UiActionRunnable(final SwitchButton target) {
        this.kind = 2;
        this.target = target;
    }
    
    public UiActionRunnable(final CameraActivity target) {
        this.kind = 5;
        this.target = target;
    }
    
    public UiActionRunnable(final EditLocationDialogFragment target) {
        this.kind = 7;
        this.target = target;
    }
    
    public UiActionRunnable(final DashboardViewModel target) {
        this.kind = 6;
        this.target = target;
    }
    
    public UiActionRunnable(final String target) {
        this.kind = 1;
        this.target = target;
    }
    
    public UiActionRunnable(final LocalDataSourceImpl target) {
        this.kind = 0;
        this.target = target;
    }
}
