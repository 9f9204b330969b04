/*
 * A ThreadFactory that gives every new thread the same name and daemon setting.
 */
package app.threading

import java.util.concurrent.ThreadFactory

class NamedThreadFactory constructor(val name: String, val daemon: Boolean) :
        ThreadFactory {
    
    override fun newThread(runnable: Runnable): Thread {
        val thread = Thread(runnable, name)
        // Daemon threads do not keep the JVM running once all non-daemon threads have ended.
        thread.isDaemon = daemon
        
        return thread
    }
}
