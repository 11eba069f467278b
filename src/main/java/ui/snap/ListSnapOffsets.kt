package ui.snap

/**
 * Various snap offset locations.
 */
object ListSnapOffsets {
    /**
     * The start offset aligns the item's start with the start of its layout.
     */
    val startOffset: (SnapLayoutInfo, SnapItemInfo) -> Int = { layout, _ -> layout.startIndex }

    /**
     * Returns an offset that aligns the center of the item with the center of its layout.
     */
    val centerOffset: (SnapLayoutInfo, SnapItemInfo) -> Int = { layout, item ->
        val visibleSize = layout.viewportSize - layout.startIndex
        layout.startIndex + (visibleSize - item.getSize()) / 2
    }
}
