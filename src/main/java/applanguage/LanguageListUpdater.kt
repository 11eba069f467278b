/*
 * Rebuilds the fragment's radio group from a language list. Each call first removes all existing
 * rows. It then inflates one RadioOptionBinding per item and binds it to the view lifecycle, so
 * the item's LiveData drives its row.
 */
package applanguage

import android.widget.LinearLayout
import app.databinding3.RadioOptionBinding
import app.ui.util.dpToPx
import kotlin.random.Random
import tech.prirelix.global.feature.settings.language.app.AppLanguageFragment
import ui.shape.ItemPosition

internal class LanguageListUpdater(private val fragment: AppLanguageFragment) :
    (List<LanguageItem>) -> Unit {
    override fun invoke(languages: List<LanguageItem>) {
        fragment.binding.radioGroup.removeAllViews()
        languages.forEach {
            val radioOptionBinding = RadioOptionBinding.inflate(
                fragment.layoutInflater,
                fragment.binding.radioGroup,
                false)
            radioOptionBinding.setViewModel(it)
            radioOptionBinding.lifecycleOwner = fragment.viewLifecycleOwner
            radioOptionBinding.root.id = Random.nextInt()
            fragment.binding.radioGroup.addView(radioOptionBinding.root,
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT).also { params ->
                    params.setMargins(0,
                        when (it.position) {
                            ItemPosition.MIDDLE -> 1.dpToPx()
                            ItemPosition.FIRST -> 0
                            ItemPosition.LAST -> 1.dpToPx()
                            ItemPosition.ONLY -> 0
                        },
                        0,
                        0)
                })
        }
    }
}
