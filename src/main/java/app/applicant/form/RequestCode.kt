/*
 * Carries three required strings, target type, identifier type and identifier, serialized by Gson
 * under the same names and passed through a Parcel. writeToParcel writes them in constructor order
 * and createFromParcel reads them back positionally in that order, so reordering either side swaps
 * fields.
 */
package app.applicant.form

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import com.google.gson.annotations.SerializedName

@KeepAnnotation
data class RequestCode(

        @SerializedName("targetType") val targetType :String,
        @SerializedName("identifierType") val identifierType :String,
        @SerializedName("identifier") val identifier : String

):Parcelable{

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
                with(dest){
                        writeString(targetType)
                        writeString(identifierType)
                        writeString(identifier)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<RequestCode> = object : Parcelable.Creator<RequestCode> {

                        override fun createFromParcel(source: Parcel): RequestCode = with(source) {

                                // Each read uses !!, so a null string in the parcel throws
                                // NullPointerException instead of building an object with a null
                                // property.
                                RequestCode(
                                        readString()!!,
                                        readString()!!,
                                        readString()!!
                                )
                        }

                        override fun newArray(size: Int): Array<RequestCode?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
