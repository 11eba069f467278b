package applanguage

import androidx.lifecycle.Observer

/**
 * Watches the selected flag of one language row. Type 0: a row that becomes selected makes its
 * language the app language.
 */
class SelectedObserver(
    private val viewModel: AppLanguageViewModel,
    private val item: LanguageItem,
    private val type: Int
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        when (type) {
            0 -> if (value) viewModel.setLanguage(item.language)
            else -> throw IllegalArgumentException("unknown type $type")
        }
    }
}
