package carddesign

import android.graphics.Color

/**
 * Logo tints of the coloured card designs.
 */
object CardDesignColors {
    @JvmField
    val vDesign2LogoColor: Int = Color.parseColor("#2F6FD6")

    @JvmField
    val vDesign3LogoColor: Int = Color.parseColor("#D63F8C")

    @JvmField
    val vDesign4LogoColor: Int = Color.parseColor("#F08A24")

    @JvmField
    val design14LogoColor: Int = Color.parseColor("#C9B37E")
}
