/*
 * Asks faqRepository to clear its notifications when chat is clicked.
 */
package faqsearch

suspend fun FaqSearchViewModel.onChatClicked() {
    faqRepository.clearNotifications()
}
