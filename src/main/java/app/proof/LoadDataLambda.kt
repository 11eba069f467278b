/*
 * No-argument function that calls onLogout on the fragment's view model each time it runs.
 */
package app.proof

import tech.prirelix.global.feature.user.documents.ProofFragment

class LoadDataLambda(private val fragment: ProofFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = this.fragment.viewModel
        viewModel.onLogout()
    }
}
