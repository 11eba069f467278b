/*
 * Defines a closed set of article and quiz analytics events, each carrying the article id and
 * title, so a when over ArticleEvent can be exhaustive.
 */
package app.analytics.screen

import android.support.v4.media.AnalyticsEvent

sealed class ArticleEvent : AnalyticsEvent() {
    data class ArticleOpen(val id: String, val title: String) : ArticleEvent()
    data class ArticleRead(val id: String, val title: String) : ArticleEvent()
    data class QuizStarted(val id: String, val title: String) : ArticleEvent()
    /**
     * Only quiz completion also carries a duration.
     */
    data class QuizCompleted(val id: String, val title: String, val duration: Long) : ArticleEvent()
}
