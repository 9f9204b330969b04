package app.blocking

/**
 * No-op callback of the type ((Int) -> Unit), used as the default selected tag count listener
 */
val EmptyIntCallback: ((Int) -> Unit) = fun (data: Int) {}
