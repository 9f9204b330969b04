/*
 * Click listener for intro fragment buttons: mCount picks the action, and when the fragment has no
 * intro sequence a click does nothing.
 */
package app.base;

import android.view.View;

import app.tutorial.IntroSequence;

public final class ClickHandler implements View.OnClickListener {

	public final BaseIntroFragment owner;
	// 0 goes back one step, any other value finishes the sequence
	public final int mCount;

	public ClickHandler(BaseIntroFragment owner, int count) {
		this.mCount = count;
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		switch (mCount) {
			case 0: {
				BaseIntroFragment backFuncIntro = owner;
				IntroSequence backFuncIntroSequence = backFuncIntro.getIntroSequence();
				if (backFuncIntroSequence != null) {
					// Hides the config just before the counter, so getCounter() must be at least 1
					// here, or get(-1) throws.
					backFuncIntroSequence.getConfigs().get(backFuncIntroSequence.getCounter() - 1).hide();
				}
				return;
			}
			default: {
				BaseIntroFragment nextFuncIntro = owner;
				IntroSequence nextFuncIntroSequence = nextFuncIntro.getIntroSequence();
				if (nextFuncIntroSequence != null) {
					nextFuncIntroSequence.finish();
				}
				return;
			}
		}

	}

}
