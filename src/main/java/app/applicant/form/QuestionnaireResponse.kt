/*
 * Holds one questionnaire response with Gson field names and passes it between Android components
 * through a Parcel. writeToParcel and CREATOR.createFromParcel must mirror each other: seven
 * strings in declaration order, then a presence flag and the section list, with each Section
 * written and read by that type's own parcel methods. equals and hashCode use every property, so
 * responses whose fields all match behave as one key.
 */
package app.applicant.form

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import com.google.gson.annotations.SerializedName

@KeepAnnotation
data class QuestionnaireResponse(

   @SerializedName("_id")
   val localId:String?,

   @SerializedName("id")
   val id:String?,

   @SerializedName("clientId")
   val clientId:String?,

   @SerializedName("modifiable")
   val modifiable:String?,

   @SerializedName("createdAt")
   val createdAt:String?,

   @SerializedName("title")
   val title:String?,

   @SerializedName("desc")
   val desc:String?,

   @SerializedName("sections")
   val sections:List<Section>?

): Parcelable {
   /**
    * Matches only instances of exactly the same runtime class; sections are compared through List
    * equality, which checks elements pairwise with Section's own equals.
    */
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as QuestionnaireResponse

      if (localId != other.localId) return false
      if (id != other.id) return false
      if (clientId != other.clientId) return false
      if (modifiable != other.modifiable) return false
      if (createdAt != other.createdAt) return false
      if (title != other.title) return false
      if (desc != other.desc) return false
      if (sections != other.sections) return false

      return true
   }

   /**
    * Folds each property into the result with multiplier 31, and a null property adds 0; an
    * instance with every property null hashes to 0. It uses the same properties as equals, so
    * equal objects hash alike.
    */
   override fun hashCode(): Int {
      var result = localId?.hashCode() ?: 0
      result = 31 * result + (id?.hashCode() ?: 0)
      result = 31 * result + (clientId?.hashCode() ?: 0)
      result = 31 * result + (modifiable?.hashCode() ?: 0)
      result = 31 * result + (createdAt?.hashCode() ?: 0)
      result = 31 * result + (title?.hashCode() ?: 0)
      result = 31 * result + (desc?.hashCode() ?: 0)
      result = 31 * result + (sections?.hashCode() ?: 0)
      return result
   }

   override fun toString(): String =
      "QuestionnaireResponse(_id=$localId$id, clientId=$clientId, modifiable=$modifiable, createdAt=$createdAt, title=$title, desc=$desc, sections=$sections)"

   override fun describeContents(): Int  = 0

   override fun writeToParcel(dest: Parcel, flags: Int) {
      with(dest) {
         writeString(localId)
         writeString(id)
         writeString(clientId)
         writeString(modifiable)
         writeString(createdAt)
         writeString(title)
         writeString(desc)
         // presence flag, then size and each section
         if (sections == null) {
            // A 0 flag alone stands for null, so nothing else is written for sections.
            writeInt(0)
         } else {
            // An empty list still writes 1 and then size 0, so it reads back as an empty list, not
            // null; two sections write 1, 2, then both sections.
            writeInt(1)
            writeInt(sections.size)
            for (section in sections) {
               section.writeToParcel(this, flags)
            }
         }
      }
   }

   companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<QuestionnaireResponse> {
         override fun createFromParcel(source: Parcel): QuestionnaireResponse = with(source) {
            // Named arguments are evaluated in the order written here, which must match the write
            // order in writeToParcel, or values land in the wrong fields.
            QuestionnaireResponse(
                  localId = readString(),
                  id = readString(),
                  clientId = readString(),
                  modifiable = readString(),
                  createdAt = readString(),
                  title = readString(),
                  desc = readString(),
                  sections = if (readInt() == 0) {
                     null
                  } else {
                     val size = readInt()
                     val list = ArrayList<Section>(size)
                     for (i in 0 until size) {
                        list.add(Section.CREATOR.createFromParcel(this))
                     }
                     list
                  }
            )
         }

         override fun newArray(size: Int): Array<QuestionnaireResponse?> {
            return arrayOfNulls(size)
         }
      }
   }

}
