package ui

/**
 * Holds the callback that a file item's button passes the file url and the file type to.
 */
class FileCallbackHolder(@JvmField val callback: (String?, Int) -> Unit)
