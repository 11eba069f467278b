package intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import host.ActivityCallback
import instructions.InstructionViewBuilder

/**
 * The intro of an identity-check step: the instructions of the step, scene and document type in
 * its arguments (sns_param_*), built from the SDK's texts. With sns_param_cancel_on_back, back
 * cancels the flow instead of closing only the intro.
 */
class IntroScreenFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        val content = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        InstructionViewBuilder(
            requireContext(),
            args.getString("sns_param_step").orEmpty(),
            args.getString("sns_param_scene").orEmpty(),
            args.getString("sns_param_iddoctype")
        ).buildViews().forEach { content.addView(it) }
        return ScrollView(requireContext()).apply { addView(content) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (requireArguments().getBoolean("sns_param_cancel_on_back")) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    (activity as? ActivityCallback)?.onCancelled()
                    (activity as? ActivityCallback)?.close()
                }
            })
        }
    }
}
