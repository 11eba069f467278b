/*
 * Holds a singleton Default instance and a selector that returns the viewport space left over
 * beside one page.
 */
package app.pager.compose

import ui.snap.PageSize

class PagerLayoutDefaults private constructor() {
    companion object {
        val Default : PagerLayoutDefaults = PagerLayoutDefaults()

        val pageOffsetSelector : (PageSize) -> Float = PageSizeDeltaFunction
    }

    private object PageSizeDeltaFunction : (PageSize) -> Float {
        override fun invoke(pageSize: PageSize): Float {
            // A viewport of 1080 and a page of 900 give 180f. A page larger than the viewport
            // gives a negative result.
            return pageSize.viewportSize().toFloat() - pageSize.pageSize()
        }
    }
}
