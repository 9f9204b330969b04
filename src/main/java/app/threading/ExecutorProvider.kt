/*
 * An OkHttp EventListener.Factory that returns the same listener for every call.
 */
package app.threading

import okhttp3.Call as e_2
import okhttp3.EventListener as r_2

class ExecutorProvider constructor(val executor: r_2) : r_2.Factory {
	
	override fun create(threadType: e_2) = executor
}
