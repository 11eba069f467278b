package app.quiz.completion

internal suspend fun QuizCompletionViewModel.onCollectWittsClicked() {
    // The session is refreshed first, so the event fires only if the refresh does not throw.
    repository.refreshSession()
    collectWittsEvent.value = Unit
}
