package app.results

import app.viewmodel.StateReducer
import io.reactivex.functions.Function

/**
 * The result of a file deletion (the SetPhotoAction emitted after it) as a state change.
 */
object DeletedFileMapper : Function<StateReducer<*>, StateReducer<*>> {
    override fun apply(result: StateReducer<*>): StateReducer<*> = result
}
