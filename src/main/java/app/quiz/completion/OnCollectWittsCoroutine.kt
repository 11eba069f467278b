package app.quiz.completion

internal suspend fun QuizCompletionViewModel.onCollectWittsClicked() {
    // The points are collected first, so the event fires only if the refresh does not throw.
    repository.collectWitts()
    collectWittsEvent.value = Unit
}
