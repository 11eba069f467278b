package items

import tech.prirelix.global.domain.entity.user.Address

/**
 * One row of the address suggestions (listitem_address_prediction): the texts it shows, the
 * address it stands for and what picking it does.
 */
class MerchantMapper(
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val target: Address?,
    @JvmField val onSelect: ((Address) -> Unit)?
)
