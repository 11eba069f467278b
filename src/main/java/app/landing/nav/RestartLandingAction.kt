/*
 * Navigation action for restart_landing that carries a landing page type and an optional setup. It
 * packs them into a Bundle under the keys LandingMainFragmentArgs.fromBundle reads. equals and
 * hashCode use both fields, so two actions built from equal values are interchangeable.
 */
package app.landing.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tech.prirelix.global.R
import tech.prirelix.global.feature.main.landing.LandingPageSetup

class RestartLandingAction(
    val landingPageType:String,
    val landingPageSetup:LandingPageSetup?
):NavDirections{
    override val actionId: Int get() = R.id.restart_landing
    override val arguments: Bundle get() {
            val result = Bundle()
           	result.putString("landing_page_type",
                this	.landingPageType
                    )
                    // The setup is stored as Parcelable when its class implements Parcelable, and
                    // as Serializable otherwise if possible. If its class is neither, the key is
                    // left out, so fromBundle then yields a null setup instead of throwing. A null
                    // setup is still written under the key.
                    if (Parcelable::class.java.isAssignableFrom(LandingPageSetup::class.java)) {
                    	result.putParcelable("landing_page_setup",
                            this	.landingPageSetup as Parcelable?
                                )
                                } else if (Serializable::class.java.isAssignableFrom(LandingPageSetup::class.java)) {
                                    	result.putSerializable("landing_page_setup",
                                            this	.landingPageSetup as Serializable?
                                                )
                                                }
                                                return result
            }
    override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            // The class was compared just above, so this cast cannot fail.
            other as RestartLandingAction

            if (landingPageType != other.landingPageType) return false
            if (landingPageSetup != other.landingPageSetup) return false

            return true
        }
    override fun hashCode(): Int {
            var result = landingPageType.hashCode()
            // A null setup contributes 0, so for a type whose hash is h and a null setup the
            // result is 31 * h.
            result = 31 * result + (landingPageSetup?.hashCode() ?: 0)
            return result
    }
    override fun toString(): String {
            // The label omits the word Action and differs from the class name.
            return "RestartLanding(landingPageType=$landingPageType, landingPageSetup=$landingPageSetup)"
        }
}
