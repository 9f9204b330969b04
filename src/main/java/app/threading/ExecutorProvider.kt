package app.threading

import ak.e_2
import ak.r_2

class ExecutorProvider constructor(val executor: r_2) : r_2.b_2 {
	
	/**
	 * The requested thread type is ignored, and the same executor is always returned.
	 */
	override fun a(threadType: e_2) = executor
}
