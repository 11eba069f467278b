/*
 * Checks under Robolectric that wrapContext returns the application context itself while the
 * system language is followed, and, once the locale preferences turn that off and store a
 * language, a context whose first configured locale has that language.
 */
package app.util3

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocaleUtilsTest {

    @Test
    fun savedLanguageWrapsTheAppContextInThatLocale() {
        val app = RuntimeEnvironment.getApplication()
        // Following the system language (the default) leaves the context as it is.
        assertSame(app, LocaleUtils.wrapContext(app))

        // commit rather than apply, so the preferences are written before wrapContext reads them.
        app.getSharedPreferences("LOCALE_PREF", Context.MODE_PRIVATE).edit()
            .putBoolean("PREF_KEY_SYSTEM", false)
            .putString("PREF_KEY_LANGUAGE", "de")
            .commit()

        val wrapped = LocaleUtils.wrapContext(app)
        assertEquals("de", wrapped.resources.configuration.locales[0].language)
    }
}
