package app.functions

import app.viewmodel.StateReducer
import io.reactivex.functions.Function

/**
 * Passes each login reducer on unchanged, typed as a reducer of any state so that a fallback
 * reducer (onErrorReturn) can join the same stream.
 */
object FacebookLoginMapper : Function<StateReducer<*>, StateReducer<*>> {
    override fun apply(reducer: StateReducer<*>): StateReducer<*> = reducer
}
