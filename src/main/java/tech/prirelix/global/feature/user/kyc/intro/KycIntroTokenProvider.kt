package tech.prirelix.global.feature.user.kyc.intro

import app.kyc.sumsub.SumsubProvider

class KycIntroTokenProvider(
    private val fragment: KycIntroFragment,
) : SumsubProvider.TokenProvider {

    /**
     * The fragment's view model must already exist when this is called.
     */
    override suspend fun fetchToken(): String {
        return fragment.viewModel.kycRepository.getAuthToken()
    }
}
