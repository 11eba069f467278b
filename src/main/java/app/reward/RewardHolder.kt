/*
 * Holds a RewardTypeMapper in a private constructor property.
 */
package app.reward

class RewardHolder(
    private val mapper: RewardTypeMapper,
)
