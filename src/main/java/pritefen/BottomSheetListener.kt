/*
 * Contract for a parent fragment to hear that the sheet was hidden or moved.
 */
package pritefen

interface BottomSheetListener {
    fun onSheetHidden()
    fun onSheetSlide(slideOffset: Float)
}
