/*
 * Renders one page like PagerContent, but limits it to the lazy parent's width instead of its
 * height. It still sends nested scrolls through the same AxisLockFlingBehavior and calls content
 * with the shared scope and page index.
 */
package app.pager.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

class PagerContentWithoutFling(
    private val flingBehavior: AxisLockFlingBehavior,
    private val content: @Composable() PagerScope.(page: Int) -> Unit,
    private val scope: PagerScopeImpl) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, page: Int) {
     // fillParentMaxWidth takes the parent's full width, then wrapContentSize centers content that
     // is narrower than that.
     with(itemScope) {
         // Nested flings are consumed here, and each page fills the pager's width at most
         Box(
             Modifier
                 .nestedScroll(connection = flingBehavior)
                 .fillParentMaxWidth(1f)
                 .wrapContentSize()
         ) {
             content(scope, page)
         }
     }
   }
}
