/*
 * Holds a user's onboarding answers and writes their Parcel format by hand. writeToParcel and
 * CREATOR.createFromParcel must handle fields in exactly the same order, because a Parcel carries
 * no field names. Adding, removing or reordering a field therefore means changing both methods
 * together. Each nullable object or Boolean is preceded by an int flag: 0 means null, and 1 means
 * the value's data follows.
 */
package tech.prirelix.global.domain.entity.onboarding

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import app.kyc2.PoliticallyExposedRelations
import app.kyc2.TaxResidence
import tech.prirelix.global.domain.entity.YearMonthDay
import tech.prirelix.global.domain.entity.user.Address

@KeepAnnotation
data class OnboardingInfo(
    val firstName: String? = null,
    val lastName: String? = null,
    val birthDate: YearMonthDay? = null,
    val addressDate: YearMonthDay? = null,
    val address: Address? = null,
    val prominentPublicFunction: Boolean? = null,
    val prominentPublicFunctionPersons: PoliticallyExposedRelations? = null,
    val taxResidencies: Set<TaxResidence> = emptySet(),
    val taxIdentificationNumber: String? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(p: Parcel, flags: Int) {
        p.writeString(firstName)
        p.writeString(lastName)
        // YearMonthDay writes its own fields after the flag. birthDate and addressDate use the
        // same encoding, so swapping their order on only one side would silently exchange them.
        birthDate.let {
            if (it == null) {
                p.writeInt(0)
            } else {
                p.writeInt(1)
                it.writeToParcel(p, flags)
            }
        }
        addressDate.let {
            if (it == null) {
                p.writeInt(0)
            } else {
                p.writeInt(1)
                it.writeToParcel(p, flags)
            }
        }
        address.let {
            if (it == null) {
                p.writeInt(0)
            } else {
                p.writeInt(1)
                it.writeToParcel(p, flags)
            }
        }
        // A present Boolean takes two ints, the flag and then the value. So false is 1,0, true is
        // 1,1, and null is a single 0.
        prominentPublicFunction.let {
            if (it == null) {
                p.writeInt(0)
            } else {
                p.writeInt(1)
                p.writeInt(if (it) 1 else 0)
            }
        }
        // After the flag, the three relation answers are written as separate 1/0 ints in the order
        // myself, familyMember, closeAssociate.
        prominentPublicFunctionPersons.let {
            if (it == null) {
                p.writeInt(0)
            } else {
                p.writeInt(1)
                p.writeInt(if (it.myself) 1 else 0)
                p.writeInt(if (it.familyMember) 1 else 0)
                p.writeInt(if (it.closeAssociate) 1 else 0)
            }
        }
        // The count prefix tells the reader how many TaxResidence records follow; an empty set
        // writes just 0.
        p.writeInt(taxResidencies.size)
        taxResidencies.forEach {
            it.writeToParcel(p, flags)
        }
        p.writeString(taxIdentificationNumber)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnboardingInfo> {
            override fun createFromParcel(p: Parcel): OnboardingInfo {
                return OnboardingInfo(
                    firstName = p.readString(),
                    lastName = p.readString(),
                    birthDate = p.readInt().takeIf { it != 0 }?.let { YearMonthDay.CREATOR.createFromParcel(p) },
                    addressDate = p.readInt().takeIf { it != 0 }?.let { YearMonthDay.CREATOR.createFromParcel(p) },
                    address = p.readInt().takeIf { it != 0 }?.let { parcelableCreator<Address>().createFromParcel(p) },
                    prominentPublicFunction = p.readInt().takeIf { it != 0 }?.let { p.readInt() != 0 },
                    prominentPublicFunctionPersons = p.readInt().takeIf { it != 0 }?.let {
                        PoliticallyExposedRelations.CREATOR.createFromParcel(p)
                    },
                    taxResidencies = p.readInt().let { size ->
                        (0 until size).mapTo(LinkedHashSet<TaxResidence>(size)) {
                            TaxResidence.CREATOR.createFromParcel(p)
                        }
                    },
                    taxIdentificationNumber = p.readString(),
                )
            }

            override fun newArray(size: Int): Array<OnboardingInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
