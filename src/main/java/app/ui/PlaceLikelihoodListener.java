/*
 * Bridges a Google Places current-place lookup Task into an RxJava emitter. The failure callback
 * forwards the exception through onError. On successful completion the first place in the
 * likelihood list is emitted, followed by onComplete, and an empty list is reported as an error.
 */
package app.ui;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.ObservableEmitter;

import java.util.List;

public final class PlaceLikelihoodListener implements OnFailureListener, OnCompleteListener<FindCurrentPlaceResponse> {
    public final ObservableEmitter emitter;
 
    public PlaceLikelihoodListener(ObservableEmitter emitter, int i) {
        this.emitter = emitter;
    }
 
    @Override
    public void onFailure(Exception it) {
        this.emitter.onError(it);
    }
 
    @Override
    public void onComplete(Task<FindCurrentPlaceResponse> task) {
        // An unsuccessful task produces no signal here, so errors reach the emitter only through
        // onFailure.
        if (task.isSuccessful()) {
            List<PlaceLikelihood> places = task.getResult().getPlaceLikelihoods();
            if (places.isEmpty()) {
                this.emitter.onError(new Throwable("places is empty"));
                return;
            }
 
            // Index 0 is taken as it stands, and the code does not compare likelihood values among
            // the entries.
            Place place = places.get(0).getPlace();
            ObservableEmitter singleEmitter = this.emitter;
            singleEmitter.onNext(place);
            singleEmitter.onComplete();
        }
 
    }
}
