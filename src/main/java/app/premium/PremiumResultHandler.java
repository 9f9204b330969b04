/*
 * Rx consumer for the premium items dialog that ignores the emitted value and runs the action
 * fixed by count: close the dialog through the navigation back stack, buy the selected product,
 * apply a flag reducer, buy a fixed product id, or hide the progress bar. Every value above 3
 * takes the progress bar branch.
 */
package app.premium;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import de.selreria.app.R;
import de.selreria.app.presentation.home.premium.premiumItems.PremiumItemsDialogFragment;

import ui.reducer.FlagStateReducer;

import app.viewmodel.StateReducer;
import io.reactivex.functions.Consumer;

public final class PremiumResultHandler implements Consumer<Object> {

	public final PremiumItemsDialogFragment fragment;
	public final int count;

	public PremiumResultHandler(PremiumItemsDialogFragment fragment, int count) {
		this.count = count;
		this.fragment = fragment;
	}

	@Override
	public final void accept(Object object) {

		switch (count) {

			case 0:
				PremiumItemsDialogFragment closeDialog = fragment;
				NavController closeDialogController = FragmentKt.findNavController(closeDialog);
				// popBackStack removes the current top destination, which closes the dialog when
				// it is on top.
				closeDialogController.popBackStack();
				return;
			case 1:
				PremiumItemsDialogFragment purchaseDialog = fragment;
				purchaseDialog.getViewModel().purchaseProduct(purchaseDialog.getSelectedProduct());
				return;
			case 2:
				PremiumItemsDialogFragment flagDialog = fragment;
				flagDialog.getViewModel().applyAction((StateReducer<PremiumItemsViewState>) (StateReducer) new FlagStateReducer(1));
				return;
			case 3:
				PremiumItemsDialogFragment thisfragment_ = fragment;
				thisfragment_.getViewModel().purchaseProduct("de.selreria.app.premium3month");
				return;
			default:
				Fragment showProgressBar = fragment;

				View rootView = showProgressBar.getView();
				View progressBar;

				if (rootView == null) {
					progressBar = null;
				} else {
					progressBar = rootView.findViewById(R.id.flProgressBar);
				}
				// Only a progress bar that is currently visible is hidden; with no view or no bar
				// nothing happens.
				if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
					View viewInside = showProgressBar.getView();
					View visibleProgressBar = null;
					if (viewInside != null) {
						visibleProgressBar = viewInside.findViewById(R.id.flProgressBar);
					}
					// Non-null here, because the same lookup just found the bar visible.
					visibleProgressBar.setVisibility(View.GONE);
				}
				return;
		}
	}

}
