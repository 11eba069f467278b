package app.dashboard

import app.offers.Priority

/**
 * One pull notification shown on the home, dashboard or bell placements; [deepLinkType] is the
 * code of the screen its action opens, [createdAt] its creation time in epoch millis.
 */
data class Dashboard(
    val id: String,
    val title: String,
    val body: String,
    val image: String?,
    val type: String,
    val deepLinkTitle: String?,
    val priority: Priority,
    val deepLinkType: Int,
    val createdAt: Long,
)
