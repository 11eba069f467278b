/*
 * Holds the loading-row view that NotificationAdapter creates for null list entries.
 */
package notifications.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LoadingViewHolder(view: View): RecyclerView.ViewHolder(view)
