/*
 * Converts a CardDesignDto into the domain CardDesign entity. Type, material and membership plan
 * codes go to the injected mappers, and the design type is resolved locally from the DTO id.
 * toCardDesign calls toDesignType, so the same id becomes both the entity id and the design key.
 * The class is open, so subclasses can override its behaviour.
 */
package app.di.provider2

import amount.AmountMapper
import app.factory.MembershipPlanMapper
import card.dto.CardDesignDto
import tech.prirelix.global.domain.entity.card.CardDesign
import tech.prirelix.global.domain.type.card.CardDesignType

/**
 * Mapper: [CardDesignDto] → [CardDesign] entity.
 */
open class CardDesignMapper(
    val cardTypeMapper: CardTypeMapper,
    val materialMapper: CardMaterialMapper,
    val dataMapper: MembershipPlanMapper,
    val cardLookup: AmountMapper,
) {
    /**
     * Builds the entity field by field. An unknown type code makes CardTypeMapper.fromCode throw,
     * and the exception propagates out of this call. An unknown material code does not throw: it
     * yields a null material, because CardMaterialMapper.fromCode returns null for codes it does
     * not recognise.
     */
    fun toCardDesign(dto: CardDesignDto): CardDesign =
        CardDesign(
            id = dto.id,
            type = cardTypeMapper.fromCode(dto.type),
            material = materialMapper.fromCode(dto.material),
            membershipPlan = dataMapper.fromPlanCode(dto.membershipPlan),
            cardDesignType = toDesignType(dto.id),
            isAvailable = dto.availableFromInventory,
        )

    /**
     * Matches the id exactly and case-sensitively against the V, P and M design names. Any other
     * string, such as "vdesign1" or "MDesign4", falls back to PDesign1 instead of failing.
     */
    fun toDesignType(id: String): CardDesignType =
        when (id) {
            "VDesign1" -> CardDesignType.VDesign1
            "VDesign2" -> CardDesignType.VDesign2
            "VDesign3" -> CardDesignType.VDesign3
            "VDesign4" -> CardDesignType.VDesign4
            "VDesign5" -> CardDesignType.VDesign5
            "VDesign6" -> CardDesignType.VDesign6
            "VDesign7" -> CardDesignType.VDesign7
            "VDesign8" -> CardDesignType.VDesign8
            "VDesign9" -> CardDesignType.VDesign9
            "VDesign10" -> CardDesignType.VDesign10
            "VDesign11" -> CardDesignType.VDesign11
            "VDesign12" -> CardDesignType.VDesign12
            "VDesign13" -> CardDesignType.VDesign13
            "VDesign14" -> CardDesignType.VDesign14
            "PDesign1" -> CardDesignType.PDesign1
            "PDesign2" -> CardDesignType.PDesign2
            "PDesign3" -> CardDesignType.PDesign3
            "PDesign4" -> CardDesignType.PDesign4
            "PDesign5" -> CardDesignType.PDesign5
            "PDesign6" -> CardDesignType.PDesign6
            "PDesign7" -> CardDesignType.PDesign7
            "PDesign8" -> CardDesignType.PDesign8
            "PDesign9" -> CardDesignType.PDesign9
            "PDesign10" -> CardDesignType.PDesign10
            "PDesign11" -> CardDesignType.PDesign11
            "PDesign12" -> CardDesignType.PDesign12
            "PDesign13" -> CardDesignType.PDesign13
            "PDesign14" -> CardDesignType.PDesign14
            "MDesign1" -> CardDesignType.MDesign1
            "MDesign2" -> CardDesignType.MDesign2
            "MDesign3" -> CardDesignType.MDesign3
            else -> CardDesignType.PDesign1 // fallback
        }
}
