/*
 * Holds a CategoryMapper together with a RewardTypeMapper as public fields.
 */
package app.reward

import app.transaction2.CategoryMapper

class RewardEntry(
    val event: CategoryMapper,
    val mapper: RewardTypeMapper,
)
