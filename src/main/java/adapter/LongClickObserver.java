/*
 * Relays long clicks on a whole row into the subject bound for that item class, wrapping each one
 * as an ItemClickEvent of position, item and holder.
 */
package adapter;

import io.reactivex.disposables.Disposable;
import app.events.ItemClickEvent;
import app.adapter.ItemViewHolder;
import io.reactivex.Observer;
import io.reactivex.subjects.Subject;

public class LongClickObserver implements Observer {

    public final BaseItemAdapter adapter;
    public final Subject subject;

    public LongClickObserver(BaseItemAdapter adapter, Subject subject) {
        this.adapter = adapter;
        this.subject = subject;
    }

    @Override
    public void onComplete() {
        // The subject is shared by all holders of the class, so ending it here ends the stream for
        // all of them.
        this.subject.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        this.subject.onError(e);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Dispose right away when the subject has already terminated.
        if (this.subject.hasComplete() || this.subject.hasThrowable()) {
            d.dispose();
        }
    }

    @Override
    public void onNext(Object v) {
        ItemViewHolder holder = (ItemViewHolder) v;
        // Long clicks are ignored while the holder has no adapter position.
        final int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition < 0) {
            return;
        }
        this.subject.onNext(new ItemClickEvent<>(adapterPosition, ((ChatAdapter) adapter).getItem(adapterPosition), holder));
    }

}
