package match

/** What the match confirmation screen asks of its view model. */
sealed class MatchConfirmEvent {
    object GoToChat : MatchConfirmEvent()
    object GoBackToMatchesList : MatchConfirmEvent()
}
