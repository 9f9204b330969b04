package zalvitix

/**
 * The rose overview screen renders nothing from its view model, so its state holds no fields.
 */
class ZalviTixViewState {

    companion object {
        /** The one state the view model starts from. */
        val initial = ZalviTixViewState()
    }
}
