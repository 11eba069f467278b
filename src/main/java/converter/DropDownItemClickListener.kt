package converter

import android.content.DialogInterface
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import common.CountryItem

/**
 * A country tapped in the country list's dropdown: its name goes into the search text (which the
 * field takes as its value) and the list closes.
 */
class DropDownItemClickListener(
    private val textView: AutoCompleteTextView,
    private val dialog: DialogInterface
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        val country = parent.getItemAtPosition(position) as? CountryItem
        if (country != null) {
            textView.setText(country.name)
        }
        dialog.dismiss()
    }
}
