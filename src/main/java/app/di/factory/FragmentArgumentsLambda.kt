/*
 * Supplies the fragment's arguments Bundle and throws IllegalStateException when there are none.
 */
package app.di.factory

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsLambda(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: error("Fragment $fragment has null arguments")
}
