/*
 * Holds an AmountMapper as plan beside a MembershipStatusMapper.
 */
package app.factory

import amount.AmountMapper

class MembershipRecord(
    val plan: AmountMapper,
    val status: MembershipStatusMapper
)
