/*
 * Returns an immutable one-item list wrapping the current default Locale as a FontItem.
 */
package locale

import java.util.Collections
import java.util.Locale

class DefaultLocaleSource : LocaleSource {

    override fun locales(): List<FontItem> {
        return Collections.singletonList<FontItem>(LocaleWrapper(Locale.getDefault()))
    }
}
