package selfie

import app.ui2.BaseFragment

/**
 * The identity check's video selfie screen; its continue button (app.ui.listeners2.ActionClickListener
 * case 1) uploads the recorded fallback video with the spoken phrase, or finishes the step.
 */
abstract class ContentFragment : BaseFragment<ContentViewModel>()
