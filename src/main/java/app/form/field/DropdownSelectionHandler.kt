package app.form.field

import common.CountryItem

/** Applies a selected [CountryItem] to its [DropdownFieldBinding]. */
internal class DropdownSelectionHandler(private val dropdown: DropdownFieldBinding) :
    (CountryItem?) -> Unit {
    /**
     * Passes null through too, which clears the shown selection.
     */
    override fun invoke(selectedItem: CountryItem?) {
        dropdown.applySelection(selectedItem)
    }
}
