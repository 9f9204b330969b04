// Stand-in for Paging's RxJava 2 support (androidx.paging:paging-rxjava2), which is not served here, with only the members the app calls.
package androidx.paging;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import io.reactivex.schedulers.Schedulers;

/**
 * Builds PagedLists from a DataSource.Factory as an Observable: one list when subscribed, and a
 * new one from a new DataSource each time the current DataSource is invalidated. Lists are built
 * on the arch IO executor and emitted on the main thread.
 */
public final class RxPagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> dataSourceFactory;
    private final PagedList.Config config;
    private PagedList.BoundaryCallback<Value> boundaryCallback;

    public RxPagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        if (config == null) throw new IllegalArgumentException("PagedList.Config must be provided");
        if (dataSourceFactory == null) throw new IllegalArgumentException("DataSource.Factory must be provided");
        this.dataSourceFactory = dataSourceFactory;
        this.config = config;
    }

    public RxPagedListBuilder<Key, Value> setBoundaryCallback(PagedList.BoundaryCallback<Value> boundaryCallback) {
        this.boundaryCallback = boundaryCallback;
        return this;
    }

    /**
     * Unlike Paging's RxPagedListBuilder, which also offers setInitialLoadKey, setFetchScheduler
     * and setNotifyScheduler, this stub has no such setters, so lists are always built on the arch
     * IO executor and delivered on the main-thread executor, and the first list always starts from
     * a null key.
     */
    public Observable<PagedList<Value>> buildObservable() {
        Executor notifyExecutor = ArchTaskExecutor.getMainThreadExecutor();
        Executor fetchExecutor = ArchTaskExecutor.getIOThreadExecutor();
        return Observable.create(new PagingSource<>(dataSourceFactory, config, boundaryCallback, notifyExecutor, fetchExecutor))
                .observeOn(Schedulers.from(notifyExecutor))
                .subscribeOn(Schedulers.from(fetchExecutor));
    }

    private static final class PagingSource<Key, Value>
            implements ObservableOnSubscribe<PagedList<Value>>, DataSource.InvalidatedCallback, Cancellable, Runnable {
        private final DataSource.Factory<Key, Value> factory;
        private final PagedList.Config config;
        private final PagedList.BoundaryCallback<Value> boundaryCallback;
        private final Executor notifyExecutor;
        private final Executor fetchExecutor;
        private ObservableEmitter<PagedList<Value>> emitter;
        private DataSource<Key, Value> dataSource;
        private PagedList<Value> list;

        PagingSource(DataSource.Factory<Key, Value> factory, PagedList.Config config, PagedList.BoundaryCallback<Value> boundaryCallback,
                     Executor notifyExecutor, Executor fetchExecutor) {
            this.factory = factory;
            this.config = config;
            this.boundaryCallback = boundaryCallback;
            this.notifyExecutor = notifyExecutor;
            this.fetchExecutor = fetchExecutor;
        }

        @Override
        public void subscribe(ObservableEmitter<PagedList<Value>> emitter) {
            this.emitter = emitter;
            emitter.setCancellable(this);
            emitter.onNext(createPagedList());
        }

        @Override
        public void onInvalidated() {
            if (!emitter.isDisposed()) fetchExecutor.execute(this);
        }

        @Override
        public void run() {
            emitter.onNext(createPagedList());
        }

        @Override
        public void cancel() {
            if (dataSource != null) dataSource.removeInvalidatedCallback(this);
        }

        @SuppressWarnings("unchecked")
        private PagedList<Value> createPagedList() {
            // The new list starts where the old one was.
            Key initialKey = list == null ? null : (Key) list.getLastKey();
            do {
                if (dataSource != null) dataSource.removeInvalidatedCallback(this);
                dataSource = factory.create();
                dataSource.addInvalidatedCallback(this);
                list = new PagedList.Builder<>(dataSource, config)
                        .setNotifyExecutor(notifyExecutor)
                        .setFetchExecutor(fetchExecutor)
                        .setBoundaryCallback(boundaryCallback)
                        .setInitialKey(initialKey)
                        .build();
            } while (list.isDetached());
            return list;
        }
    }
}
