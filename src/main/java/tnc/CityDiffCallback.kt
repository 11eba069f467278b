/*
 * Rows count as the same item when city names match. Their contents are compared with equals, so
 * any changed field rebinds the row.
 */
package tnc

import androidx.recyclerview.widget.DiffUtil
import ride2.AvailableCity

internal class CityDiffCallback : DiffUtil.ItemCallback<AvailableCity>() {
    override fun areItemsTheSame(oldItem: AvailableCity, newItem: AvailableCity): Boolean = oldItem.city == newItem.city

    override fun areContentsTheSame(oldItem: AvailableCity, newItem: AvailableCity): Boolean = oldItem == newItem
}
