/*
 * Creates a Fragment from a string tag, through two separately named methods.
 */
package app.intent

import androidx.fragment.app.Fragment

interface FragmentFactory {
    fun createFragment(tag: String): Fragment
    fun createFragmentForTag(tag: String): Fragment
}
