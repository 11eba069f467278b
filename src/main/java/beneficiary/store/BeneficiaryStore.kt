/*
 * Singleton holding a nullable set of known beneficiaries, built by f2_2 from null.
 */
package beneficiary.store

import app.state2.a1_2
import app.state2.f2_2

object BeneficiaryStore {
    val knownBeneficiaries: a1_2<Set<StoreItem>?> = f2_2 { null }
}
