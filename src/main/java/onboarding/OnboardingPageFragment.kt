/*
 * Shows one onboarding step whose number, icon and text come only from the fragment's arguments.
 * newInstance writes that bundle, and onViewCreated reads it back after the layout is inflated.
 * The page rebuilds from the same values when it is recreated.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import tech.prirelix.global.R

/**
 * One onboarding page: the step number, its icon and its text.
 */
class OnboardingPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.affiliate_onboarding_page_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This throws IllegalStateException if the fragment was created without arguments, so
        // build it through newInstance.
        val args = requireArguments()
        // The step is stored as an Int and shown as plain digits, so step 2 displays "2".
        view.findViewById<TextView>(R.id.valueTv).text = args.getInt(KEY_STEP).toString()
        view.findViewById<ImageView>(R.id.iconIv).setImageResource(args.getInt(KEY_ICON))
        // setText(Int) treats the value as a string resource id, so textRes must be a resource and
        // not a number to show.
        view.findViewById<TextView>(R.id.titleTv).setText(args.getInt(KEY_TEXT))
    }

    companion object {
        private const val KEY_STEP = "step"
        private const val KEY_ICON = "icon"
        private const val KEY_TEXT = "text"

        fun newInstance(step: Int, iconRes: Int, textRes: Int) = OnboardingPageFragment().apply {
            arguments = bundleOf(KEY_STEP to step, KEY_ICON to iconRes, KEY_TEXT to textRes)
        }
    }
}
