/*
 * Picks the rear background drawable for each card design. VDesign1 to VDesign4 get coloured
 * gradients. The other designs map by colour to solid green, blue, pink, orange or black, and the
 * rest get the black gradient.
 */
package carddesign

import androidx.annotation.DrawableRes
import tech.prirelix.global.R
import tech.prirelix.global.domain.type.card.CardDesignType

/**
 * Background image of a card design, by the colour family of the design.
 */
object CardBackgroundResolver {

    /**
     * Lets Java callers write CardBackgroundResolver.resolve(...) without going through INSTANCE.
     */
    @JvmStatic
    @DrawableRes
    fun resolve(design: CardDesignType): Int = when (design) {
        // The when has no else branch, so a new CardDesignType constant fails to compile until it
        // is placed in one of these branches.
        CardDesignType.VDesign1 -> R.drawable.image_card_rear_background_green_gradient
        CardDesignType.VDesign2 -> R.drawable.image_card_rear_background_blue_gradient
        CardDesignType.VDesign3 -> R.drawable.image_card_rear_background_pink_gradient
        CardDesignType.VDesign4 -> R.drawable.image_card_rear_background_orange_gradient
        // Designs sharing a row share a drawable; for example, PDesign10 and VDesign7 both give
        // the blue solid background.
        CardDesignType.PDesign1, CardDesignType.PDesign9, CardDesignType.VDesign6 -> R.drawable.image_card_rear_background_green_solid
        CardDesignType.PDesign2, CardDesignType.PDesign10, CardDesignType.VDesign7 -> R.drawable.image_card_rear_background_blue_solid
        CardDesignType.PDesign3, CardDesignType.PDesign11, CardDesignType.VDesign8 -> R.drawable.image_card_rear_background_pink_solid
        CardDesignType.PDesign4, CardDesignType.PDesign12, CardDesignType.VDesign9 -> R.drawable.image_card_rear_background_orange_solid
        CardDesignType.PDesign13, CardDesignType.PDesign14, CardDesignType.VDesign10,
        CardDesignType.VDesign11, CardDesignType.VDesign12, CardDesignType.VDesign13,
        CardDesignType.VDesign14 -> R.drawable.image_card_rear_background_black_solid
        CardDesignType.VDesign5, CardDesignType.MDesign1, CardDesignType.MDesign2,
        CardDesignType.MDesign3, CardDesignType.PDesign5, CardDesignType.PDesign6,
        CardDesignType.PDesign7, CardDesignType.PDesign8 -> R.drawable.image_card_rear_background_black_gradient
    }
}
