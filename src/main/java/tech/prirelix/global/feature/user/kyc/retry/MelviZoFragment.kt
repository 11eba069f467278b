/*
 * Shows the identity-verification retry screen and starts a Sumsub session from it. onCreate fills
 * the injected fields before super.onCreate, then builds a camera-permission requester. Its
 * callback logs a Closed event and pushes the Sumsub access token onto viewModel.errorEvents.
 * onViewCreated enables the action button, which asks for camera permission on click, and routes
 * errorEvents to MelviZoStartSumsubReference and navigationEvents to MelviZoCloseHandler.
 * sumsubSession lazily wraps the view model, fragmentHelper and a SumsubTokenProvider that fetches
 * tokens through the view model's repository.
 */
package tech.prirelix.global.feature.user.kyc.retry

import app.analytics.screen.NavigationEvent
import app.analytics.screen.Screen
import android.os.Bundle
import android.view.View
import app.lifecycle.MainApplication
import app.ui.base.BaseBindingFragment
import app.databinding2.OnbKycRetryFragmentBinding
import injection.UserComponentBuilder
import java.util.Objects
import kyc.CameraPermissionRequester
import app.melvizo.MelviZoCloseHandler
import app.melvizo.MelviZoStartSumsubReference
import app.melvizo.MelviZoViewModel
import app.kyc.sumsub.SumsubProvider
import tech.prirelix.global.R

class MelviZoFragment : BaseBindingFragment<MelviZoViewModel, OnbKycRetryFragmentBinding>(
  MelviZoViewModel::class.java,
  R.layout.onb_kyc_retry_fragment
) {

  private val screenType = Screen.USER_INFO_IDV_RETRY
  override val screen get() = screenType
  override fun onCreate(savedInstanceState: Bundle?) {
    val appComponent = MainApplication.appComponent()
    val component = UserComponentBuilder.build(appComponent, appComponent, null)
    fragmentHelper = Objects.requireNonNull(
      appComponent.fragmentHelper(),
      "Cannot return null from a non-@Nullable component method"
    )
    viewModelFactory = component.viewModelFactory()
    viewModelSupport = Objects.requireNonNull(
      appComponent.viewModelSupport(),
      "Cannot return null from a non-@Nullable component method"
    )
    // The three fields above are assigned first so they are in place when the base class's
    // onCreate runs.
    super.onCreate(savedInstanceState)

    idvLauncher = CameraPermissionRequester(this) {
      viewModel.idvConfig.trackEvent(NavigationEvent.Closed)
      // Both check and checkNotNull throw IllegalStateException, so a non-Sumsub view model or a
      // null token stops the callback before anything is sent.
      check(viewModel.isSumsub()) { "startIdv: only Sumsub is expected" }
      val token = checkNotNull(viewModel.accessToken.value) { "Sumsub token is missing" }
      // The token travels on errorEvents; MelviZoStartSumsubReference observes that stream in
      // onViewCreated.
      viewModel.errorEvents.call(token)
    }
  }

  /**
   * Set in onCreate; the click listener that uses it is attached in onViewCreated, which runs
   * later.
   */
  lateinit var idvLauncher: CameraPermissionRequester

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.viewModel = viewModel
    binding.lifecycleOwner = viewLifecycleOwner

    // Only Sumsub is supported and it is always available; reading the session creates it
    binding.actionButton.isEnabled = when {
      viewModel.isSumsub() -> {
        sumsubSession
        // requireContext throws if the fragment is not attached; its result is unused.
        requireContext()
        true
      }
      else -> throw IllegalStateException("getAvailabilityProvider: only Sumsub is expected")
    }
    binding.actionButton.setOnClickListener { idvLauncher.requestCameraPermission() }
    binding.imageView.clipToOutline = true

    observeData(viewModel.navigationEvents, MelviZoCloseHandler(this))
    observeData(viewModel.errorEvents, MelviZoStartSumsubReference(this))
  }

  /**
   * Built once per fragment instance. It reads viewModel and fragmentHelper, so it must not be
   * accessed before onCreate has set them.
   */
  internal val sumsubSession by lazy {
    SumsubProvider(viewModel, fragmentHelper, SumsubTokenProvider(this))
  }
}
