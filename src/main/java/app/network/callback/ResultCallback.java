package app.network.callback;

import androidx.annotation.NonNull;

/**
 * Receives progress, rate, error and completion events.
 */
public interface ResultCallback {
	void onProgress(int progress);
	
	/**
	 * The rate is passed as a double, so fractional values arrive unrounded.
	 */
	void onRate(double rate);
	
	/**
	 * @param cause the cause of the error
	 */
	void onError(@NonNull Throwable cause);
	
	void onComplete();
}
