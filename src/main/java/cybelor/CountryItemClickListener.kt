package cybelor

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import com.ixrevan.sns.camera.photo.presentation.SNSCybeLorActivity
import common.CountryItem

/**
 * The document selector's country list: a picked country fills the field, the keyboard closes and
 * the documents of that country are asked for.
 */
class CountryItemClickListener(val activity: SNSCybeLorActivity) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val country = parent?.getItemAtPosition(position) as? CountryItem ?: return
        activity.applySelectedCountry(country)
        val editor = activity.getCountrySelector()?.editor
        editor?.clearFocus()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(editor?.windowToken, 0)
        activity.viewModel.selectCountry(country.name)
    }
}
