package app.common

/** The view-state reducer under this package's name: app.viewmodel.StateReducer. */
typealias StateReducer<S> = app.viewmodel.StateReducer<S>
