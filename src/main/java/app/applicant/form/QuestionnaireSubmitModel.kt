/*
 * Wraps an id and a list of questionnaires for submission, with Gson field names and Parcel
 * support. Built from Kotlin without arguments, id is null and questionnaires is an empty list.
 * writeToParcel writes the id, then a presence flag, the count and each Questionnaire through its
 * own writeToParcel; CREATOR reads the same sequence back, delegating each element to
 * Questionnaire.CREATOR.
 */
package app.applicant.form

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import com.google.gson.annotations.SerializedName

@KeepAnnotation
data class QuestionnaireSubmitModel(

   @SerializedName("id")
    val id:String? = null,

    @SerializedName("questionnaires")
   val questionnaires:List<Questionnaire>? = mutableListOf()

):Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as QuestionnaireSubmitModel

        if (id != other.id) return false
        if (questionnaires != other.questionnaires) return false

        return true
    }

    /**
     * Null parts add 0, so an instance with a null id and a null list hashes to 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (questionnaires?.hashCode() ?: 0)
        return result
    }


    override fun describeContents(): Int  = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            // presence flag, then size and each questionnaire
            if (questionnaires == null) {
                // Flag 0 alone means null, and reading it back gives null, not the empty default
                // list.
                writeInt(0)
            } else {
                // Flag 1, then the size; an empty list writes 1 and 0 and reads back as an empty
                // list.
                writeInt(1)
                writeInt(questionnaires.size)
                for (questionnaire in questionnaires) {
                    questionnaire.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<QuestionnaireSubmitModel> {
            override fun createFromParcel(parcel: Parcel): QuestionnaireSubmitModel =
               with(parcel) {
                  QuestionnaireSubmitModel(
                        id = readString(),
                        questionnaires = if (readInt() == 0) {
                           null
                        } else {
                           val size = readInt()
                           val list = ArrayList<Questionnaire>(size)
                           for (i in 0 until size) {
                              list.add(Questionnaire.CREATOR.createFromParcel(this))
                           }
                           list
                        }
                  )
               }

            override fun newArray(size: Int): Array<QuestionnaireSubmitModel?> = arrayOfNulls(size)
        }
    }

}
