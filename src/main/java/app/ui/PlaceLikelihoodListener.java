package app.ui;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;
import com.google.android.libraries.places.api.net.FindCurrentPlaceResponse;

import java.util.List;

public final class PlaceLikelihoodListener implements u7.e_2, u7.f_2 {
    public final bi.p_2 emitter;
 
    public PlaceLikelihoodListener(bi.p_2 emitter, int i) {
        this.emitter = emitter;
    }
 
    /**
     * A failed task is passed to the emitter as an error.
     */
    @Override
    public void c(Exception it) {
        ((oi.e_2.a_2) this.emitter).b(it);
    }
 
    @Override
    public void onComplete(u7.j_2 task) {
        if (task.p()) {
            List<PlaceLikelihood> places = ((FindCurrentPlaceResponse) task.l()).getPlaceLikelihoods();
            // An empty list becomes an error, so the emitter never emits without a place.
            if (places.isEmpty()) {
                ((oi.e_2.a_2) this.emitter).b(new Throwable("places is empty"));
                return;
            }
 
            // One place is picked from the list and emitted, and then the emitter completes.
            Place place = ej.h_2.u(places).getPlace();
            oi.e_2.a_2 singleEmitter = (oi.e_2.a_2) this.emitter;
            singleEmitter.e(place);
            singleEmitter.a();
        }
 
    }
}
