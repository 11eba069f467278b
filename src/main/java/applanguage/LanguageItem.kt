/*
 * Holds one language row: its label resource, its language and its list position. selected and
 * enabled are kept as LiveData so a bound row updates in place.
 */
package applanguage

import androidx.lifecycle.MutableLiveData
import locale.Language
import ui.shape.ItemPosition

class LanguageItem(
	val labelRes: Int,
	val language: Language,
	val position: ItemPosition,
	selected: Boolean = false,
	enabled: Boolean = true,
) {
	@JvmField val selected = MutableLiveData(selected)

	@JvmField val enabled = MutableLiveData(enabled)
}
