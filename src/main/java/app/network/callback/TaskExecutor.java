/*
 * Provides a fixed-size thread pool for background request work and a callback wrapper that moves
 * result events onto a Handler's thread. The pool's threads come from the nested factory, which
 * gives each one a number. HandlerCallback turns each ResultCallback event into a Runnable posted
 * to its handler, so the code reporting an event never calls the wrapped callback directly.
 */
package app.network.callback;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import logging.CodecProfile;

public class TaskExecutor {
    public static final CodecProfile logger = new CodecProfile(TaskExecutor.class.getSimpleName());
    
    /**
     * Volatile, so a reference written by one thread is visible to readers on other threads
     * without further locking.
     */
    public static volatile TaskExecutor instance;
    
    public ThreadPoolExecutor executor;
    
    public TaskExecutor() {
        final int cpus = Runtime.getRuntime().availableProcessors();
        // Core and maximum size are both cpus + 1, for example 5 threads on 4 cores. The
        // LinkedBlockingQueue is unbounded, so extra tasks wait in the queue instead of adding
        // threads, and the 60 second keep-alive never applies because no thread goes beyond the
        // core count.
        executor = new ThreadPoolExecutor(cpus + 1, cpus + 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory(null));
    }
    
    public class NamedThreadFactory implements ThreadFactory {
        
        /**
         * Starts at 1 and is atomic, so threads created at the same time still get unique numbers:
         * "c Thread #1", "c Thread #2", and so on.
         */
        public AtomicInteger threadCount = new AtomicInteger(1);
        
        public NamedThreadFactory(RequestTask adapter) {
        }
        
        @Override public Thread newThread(@NonNull Runnable r) {
            CodecProfile log = TaskExecutor.logger;
            String name = "c Thread #" + threadCount.getAndIncrement();
            return new Thread(r, name);
        }
    }
    
    /**
     * Forwards every event to the wrapped callback on the handler's thread.
     */
    public static class HandlerCallback implements ResultCallback {
        public Handler handler;
        public ResultCallback callback;
        
        public HandlerCallback(Handler handler, ResultCallback callback, RequestTask adapter) {
            this.handler = handler;
            this.callback = callback;
        }
        
        @Override public void onProgress(final int progress) {
            // Each event is posted rather than delivered inline, so the method returns before the
            // callback runs. Posts made from one thread reach the handler's queue in order, so
            // progress reported before completion is delivered before it.
            handler.post(new Runnable() {
                @Override public void run() {
                    callback.onProgress(progress);
                }
            });
        }
        
        @Override public void onRate(final double rate) {
            handler.post(new Runnable() {
                @Override public void run() {
                    callback.onRate(rate);
                }
            });
        }
        
        /**
         * The cause is captured as a final parameter so that the posted Runnable can deliver it
         * later on the handler's thread.
         */
        @Override public void onError(@NonNull final Throwable cause) {
            handler.post(new Runnable() {
                @Override public void run() {
                    callback.onError(cause);
                }
            });
        }
        
        @Override public void onComplete() {
            handler.post(new Runnable() {
                @Override public void run() {
                    callback.onComplete();
                }
            });
        }
    }
}
