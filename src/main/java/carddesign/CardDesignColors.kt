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

    /** Selector colours of the design rows on the order screen, by design family. */
    @JvmField
    val pDesign1Color: Int = Color.parseColor("#1E1E1E")

    @JvmField
    val pDesign2Color: Int = Color.parseColor("#2F6FD6")

    @JvmField
    val pDesign3Color: Int = Color.parseColor("#D63F8C")

    @JvmField
    val pDesign4Color: Int = Color.parseColor("#F08A24")

    @JvmField
    val pDesign7Color: Int = Color.parseColor("#C9B37E")
}
