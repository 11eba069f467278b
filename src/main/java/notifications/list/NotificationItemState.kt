/*
 * Mutable per-row fields that NotificationAdapter overwrites on every bind and the row binding
 * reads. The two actions take no arguments because the item is already captured.
 */
package notifications.list

import android.content.res.Resources
import format.DateFormatter

class NotificationItemState(
    val strings: DateFormatter,
    val resources: Resources
) {

    var title: String? = null
    var body: String? = null

    var dateLabel: String? = null
    var statusIcon: Int? = null

    var buttonText: String? = null
    var buttonVisible = false

    var primaryAction: (() -> Unit)? = null
    var secondaryAction: (() -> Unit)? = null
}
