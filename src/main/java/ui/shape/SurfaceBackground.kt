/*
 * Maps an item position to a drawable resource; for SURFACE_VARIANT_14, first and last items get
 * rounded top or bottom corners and single items are rounded all round.
 */
package ui.shape

import tech.prirelix.global.R

enum class SurfaceBackground {
    SURFACE_VARIANT_14 {
        override fun cornerDrawable(position: ItemPosition): Int = when (position) {
            ItemPosition.FIRST -> R.drawable.bg_rounded_top_14_sf_v
            ItemPosition.MIDDLE -> R.drawable.bg_sf_v
            ItemPosition.LAST -> R.drawable.bg_rounded_bot_14_sf_v
            ItemPosition.ONLY -> R.drawable.bg_rounded_14_sf_v
        }
    };

    abstract fun cornerDrawable(position: ItemPosition): Int
}
