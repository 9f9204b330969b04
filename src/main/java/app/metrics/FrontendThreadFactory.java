/*
 * Creates threads with Executors.defaultThreadFactory and renames each one, so every thread from
 * this factory carries the same fixed name.
 */
package app.metrics;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class FrontendThreadFactory implements ThreadFactory {
    public ThreadFactory defaultFactory;

    public FrontendThreadFactory() {
        this.defaultFactory = Executors.defaultThreadFactory();
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.defaultFactory.newThread(runnable);
        newThread.setName("ScionFrontendApi");
        return newThread;
    }
}
