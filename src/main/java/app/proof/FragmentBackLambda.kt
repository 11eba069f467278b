/*
 * Function object that ignores its Unit argument and calls the fragment's navigateToFaq.
 */
package app.proof

import tech.prirelix.global.feature.user.documents.ProofFragment

class FragmentBackLambda(private val fragment: ProofFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        this.fragment.navigateToFaq()
    }
}
