package app.main

/**
 * State of MainActivity, the host of the start screens; it carries nothing yet.
 */
class MainViewState
