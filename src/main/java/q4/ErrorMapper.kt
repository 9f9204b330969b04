package q4

import app.reducers2.SetErrorReducer
import app.viewmodel.StateReducer
import io.reactivex.functions.Function

/**
 * An error of the likes screen becomes its showError state (SetErrorReducer kind 5).
 */
object ErrorMapper : Function<Throwable, StateReducer<*>> {
    override fun apply(error: Throwable): StateReducer<*> = SetErrorReducer(error, 5)
}
