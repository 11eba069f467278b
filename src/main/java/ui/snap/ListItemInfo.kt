package ui.snap

import androidx.compose.foundation.lazy.LazyListItemInfo

/**
 * A [SnapItemInfo] for items in a list
 */
class ListItemInfo(val itemInfo: LazyListItemInfo) : SnapItemInfo() {

    /**
     * Index, offset and size are passed straight through from the wrapped LazyListItemInfo.
     */
    override fun getIndex() = itemInfo.index
    override fun getOffset() = itemInfo.offset
    override fun getSize() = itemInfo.size
}
