package tech.prirelix.global.feature.user.kyc.retry

import app.kyc.sumsub.SumsubProvider

internal class SumsubTokenProvider(private val fragment: MelviZoFragment) : SumsubProvider.TokenProvider {
  /**
   * Reads fragment.viewModel on every call, so the fragment's view model must exist.
   */
  override suspend fun fetchToken(): String {
    return fragment.viewModel.repository.getAuthToken()
  }
}
