package common

/** The view states' one-shot value under this package's name: app.common.Resource. */
typealias Resource<T> = app.common.Resource<T>
