/*
 * Holds the caution dialog's single navigation argument, the membership plan type, and rebuilds it
 * from a Bundle through fromBundle. Equality, hash and text form depend on that plan type alone.
 */
package app.plan.customize

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import tech.prirelix.global.domain.type.plan.MembershipPlanType
import java.io.Serializable

class M2mCautionDialogArgs(
    val membershipPlanType: MembershipPlanType
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as M2mCautionDialogArgs

        if (membershipPlanType != other.membershipPlanType) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash comes only from membershipPlanType, so two instances that are equal also hash
        // the same.
        var result = membershipPlanType.hashCode()
        return result
    }

    override fun toString(): String {
        return "M2mCautionDialogArgs(" +
                "membershipPlanType=$membershipPlanType" +
                ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): M2mCautionDialogArgs {
            // The class loader is set before any read, so a Parcelable value in the bundle can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(M2mCautionDialogArgs::class.java.classLoader)
            val __membershipPlanType : MembershipPlanType?
            if (bundle.containsKey("membershipPlanType")) {
                // This is a run-time check on the declared type. If the type were neither
                // Parcelable nor Serializable, reading would fail with
                // UnsupportedOperationException rather than a cast error.
                if (Parcelable::class.java.isAssignableFrom(MembershipPlanType::class.java) ||
                        Serializable::class.java.isAssignableFrom(MembershipPlanType::class.java)) {
                    __membershipPlanType =
                            bundle.get("membershipPlanType") as MembershipPlanType?
                } else {
                    throw UnsupportedOperationException(MembershipPlanType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected here, and a missing key is
                // rejected below. The argument has no default value.
                if (__membershipPlanType == null) {
                    throw IllegalArgumentException("Argument \"membershipPlanType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"membershipPlanType\" is missing and does not have an android:defaultValue")
            }
            return M2mCautionDialogArgs(__membershipPlanType)
        }
    }
}
