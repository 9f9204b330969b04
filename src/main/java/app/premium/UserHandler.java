/*
 * Rx consumer for the premium view model: with i 0 it stores the emitted UserModel as currentUser,
 * and otherwise it applies the emitted value as a state reducer, so the value must match that type
 * or the cast throws.
 */
package app.premium;

import de.selreria.app.domain.models.entities.UserModel;

import app.viewmodel.StateReducer;
import io.reactivex.functions.Consumer;

public final class UserHandler implements Consumer<Object> {

	public final PremiumItemsViewModel owner;
	public final int i;

	public UserHandler(PremiumItemsViewModel owner, int i) {
		this.i = i;
		this.owner = owner;
	}

	@Override
	public final void accept(Object object) {
		switch (i) {
			case 0:
				PremiumItemsViewModel viewModel = owner;
				UserModel userModel = (UserModel) object;
				viewModel.currentUser = userModel;
				return;
			default:
				owner.applyAction((StateReducer) object);
				return;

		}

	}
}
