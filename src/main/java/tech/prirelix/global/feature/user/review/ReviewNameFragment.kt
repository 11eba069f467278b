/*
 * Shows the personal-data review step of onboarding. onCreate takes the view model factory from a
 * user component built over the app component. It takes fragmentHelper and viewModelSupport from
 * that component's appComponent, all before super.onCreate. onViewCreated binds the content layout
 * and sends denyEvent to NavigateToDenyReasonDialog, missingInfo to ToolbarHelpSetup and
 * navigationEvent to NavigateWithDirections. finishOnBack decides what isQuizCompletion does.
 */
package tech.prirelix.global.feature.user.review

import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import app.lifecycle.MainApplication
import app.ui.base.BaseOnboardingFragment
import app.databinding2.InputFormBinding
import injection.UserComponentBuilder
import java.util.Objects
import app.review.name.NavigateToDenyReasonDialog
import app.review.name.NavigateWithDirections
import app.review.name.ReviewNameViewModel
import app.review.name.ToolbarHelpSetup
import tech.prirelix.global.R

class ReviewNameFragment : BaseOnboardingFragment<ReviewNameViewModel, InputFormBinding>(
  ReviewNameViewModel::class.java,
  R.layout.onb_profile_data_review_fragment
) {
  private val screenType = Screen.USER_INFO_REVIEW_PERSONAL_DATA
  private val toolbarTitle = R.string.onboarding_title_reviewName
  override val screen get() = screenType
  override fun getTitleRes() = toolbarTitle

  /**
   * Defaults to false, in which case isQuizCompletion returns false and leaves the activity
   * running.
   */
  var finishOnBack = false

  override fun onCreate(savedInstanceState: Bundle?) {
    val appComponent = MainApplication.appComponent()
    val component = UserComponentBuilder.build(appComponent, appComponent, null)
    fragmentHelper = Objects.requireNonNull(
      component.appComponent.fragmentHelper(),
      "Cannot return null from a non-@Nullable component method"
    )
    viewModelFactory = component.viewModelFactory()
    viewModelSupport = Objects.requireNonNull(
      component.appComponent.viewModelSupport(),
      "Cannot return null from a non-@Nullable component method"
    )
    // Runs after the fields above are set so the base class finds them in place.
    super.onCreate(savedInstanceState)
  }

  override fun isQuizCompletion(): Boolean {
    // Finishes the activity instead of going back when finishOnBack is set
    val shouldUseAppTag = finishOnBack
    if (finishOnBack) requireActivity().finish()
    return shouldUseAppTag
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    contentBinding.setViewModel(viewModel)
    // Without a lifecycle owner, LiveData bound in the layout would not update.
    contentBinding.lifecycleOwner = viewLifecycleOwner

    observeData(viewModel.denyEvent, NavigateToDenyReasonDialog(this))
    observeData(viewModel.missingInfo, ToolbarHelpSetup(this))
    observeData(viewModel.navigationEvent, NavigateWithDirections(this))
  }

  //Object is never used
  companion object {
    private val defaultCode = 0
  }
}
