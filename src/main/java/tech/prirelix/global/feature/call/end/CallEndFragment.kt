/*
 * Shows the end-of-call screen. Dependencies are injected before the base class's onCreate, and
 * the layout is inflated with the base view model bound to it. The toolbar's navigation arrow
 * closes the hosting activity with RESULT_OK and an empty Intent, and toolbar menu clicks go to
 * the activity's options handler. Window insets pad the root view on the left, right and bottom,
 * but not the top.
 */
package tech.prirelix.global.feature.call.end

import app.analytics.screen.Screen
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import app.ui.base.BaseBindingFragment
import app.ui.binding5.ToolbarBinding as CallEndBinding
import call.CallComponent
import app.di3.CardBaseViewModel
import javax.inject.Inject
import app.intent.IntentFactory
import app.fragment.setDarkStatusBar
import tech.prirelix.global.R
import app.ui.util.applyWindowInsets
import app.ui.util.systemBarsBottom
import app.ui.util.systemBarsLeft
import app.ui.util.systemBarsRight

const val DEFAULT_INDEX = 0

class CallEndFragment : BaseBindingFragment<CardBaseViewModel, CallEndBinding>(
    CardBaseViewModel::class.java,
    R.layout.call_end_fragment
) {
    @Inject
    lateinit var router: IntentFactory

    override val screen: Screen = Screen.CHAT_CALL

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so router is already set when any base-class
        // creation code runs.
        CallComponent.get().injectCallEnd(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is inflated without attaching it to container, because the fragment's returned
        // root is attached by the fragment manager.
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        with(binding) {
            setViewModel(this@CallEndFragment.viewModel)
            // The view lifecycle owner ties binding observers to the view, so they stop when the
            // view is destroyed even if the fragment instance is kept.
            lifecycleOwner = viewLifecycleOwner
            toolbar.setNavigationOnClickListener {
                requireActivity().run {
                    // The empty Intent carries no extras, so the caller only learns that the
                    // screen closed with RESULT_OK.
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            }
            // The activity's Boolean result is returned, which tells the toolbar whether the click
            // was handled.
            toolbar.setOnMenuItemClickListener { requireActivity().onOptionsItemSelected(it) }
        }
        return binding.root
    }

    override fun applyInsets(view: View) = view.applyWindowInsets(WindowInsetsPadder)

    override fun updateSystemBars() = requireActivity().window.setDarkStatusBar()

    /**
     * Top padding stays 0, so content may extend under the status bar. Left, right and bottom
     * padding come from the system bars, so bars of 0, 0 and 48 px give padding (0, 0, 0, 48).
     * Returning CONSUMED keeps these insets from reaching child views.
     */
    object WindowInsetsPadder : Function2<View, WindowInsetsCompat, WindowInsetsCompat> {
        override fun invoke(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            view.setPadding(
                insets.systemBarsLeft,
                0,
                insets.systemBarsRight,
                insets.systemBarsBottom
            )
            return WindowInsetsCompat.CONSUMED
        }
    }
}
