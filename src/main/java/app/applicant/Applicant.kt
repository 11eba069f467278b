/*
 * Holds an applicant record and moves it across Android Parcel boundaries: its required document
 * sets, review outcome, personal info, metadata and questionnaires. Each nested type writes its
 * fields in a fixed sequence in writeToParcel, and its CREATOR reads them back in that same
 * sequence, so the writer and reader must always change together. A nullable object or list is
 * preceded by an int flag, 0 for null and 1 for present, and each list by its size. Applicant's
 * writer calls the nested writers in turn, and ApplicantCreator calls the nested CREATORs at the
 * matching positions. The review-based flags read the current review each time they are accessed.
 */
package app.applicant

import android.os.Parcel
import android.os.Parcelable
import app.annotation.KeepAnnotation
import app.applicant.form.Questionnaire

/**
 * Top-level record. id is the only leading string the creator asserts with !!, so reading a null
 * id throws. review is var, so it can be replaced, and the status properties below, equals and
 * hashCode all see the replacement.
 */
@KeepAnnotation
class Applicant(
    val id: String,
    val type: String?,
    val clientId: String?,
    val createdAt: String?,
    val inspectionId: String?,
    val requiredIdDocs: RequiredIdDocs,
    val externalUserId: String?,
    val agreement: Agreement?,
    var review: Review,
    val env: String?,
    val info: Info?,
    val lang: String?,
    val metadata: List<MetaValue>?,
    val email: String?,
    val phone: String?,
    val questionnaires: List<Questionnaire>?
) : Parcelable {
    /**
     * Scans docSets in order and returns the first set whose idDocSetType equals the argument, so
     * if two sets share a type the later one is never returned. Returns null when nothing matches,
     * including when docSets is empty.
     */
    fun findDocSet(docSetType: DocumentType): RequiredIdDocs.DocSetsItem? {
        for (docSet in requiredIdDocs.docSets) {
            if (docSet.idDocSetType == docSetType) return docSet
        }
        return null
    }

    /**
     * Wraps each type string of the matching set in an IdentityType, keeping its order. A missing
     * set yields an empty list rather than null, so callers can iterate without a check.
     */
    fun getDocSetTypes(docSetType: DocumentType): List<IdentityType> {
        return findDocSet(docSetType)?.types?.map { IdentityType(it) } ?: emptyList()
    }

    /**
     * True whenever the answer is Green, whatever the status or reject type. A null result gives
     * false, because the safe call yields null and null is not equal to Green.
     */
    val isGreenReview: Boolean
        get() = review.result?.reviewAnswer == ReviewAnswer.Green

    /**
     * Requires all three conditions: answer Red, status Completed, and reject type Final or
     * External. Example: Red, Completed and Retry gives false here but true for isRetryable, while
     * Red with any other status gives false for both. A null result fails the first comparison.
     */
    val isFinalRejected: Boolean
        get() = (review.result?.reviewAnswer == ReviewAnswer.Red && review.status == ReviewStatus.Completed &&
                (review.result?.reviewRejectType == ReviewRejectType.Final ||
                        review.result?.reviewRejectType == ReviewRejectType.External))

    /**
     * Uses the same Red and Completed checks as isFinalRejected but accepts only Retry, so for a
     * given review at most one of the two is true.
     */
    val isRetryable: Boolean
        get() = (review.result?.reviewAnswer == ReviewAnswer.Red && review.status == ReviewStatus.Completed &&
                review.result?.reviewRejectType == ReviewRejectType.Retry)

    /**
     * The write order here must mirror the argument order in ApplicantCreator exactly. Adding or
     * reordering a field on one side only shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.type)
        dest.writeString(this.clientId)
        dest.writeString(this.createdAt)
        dest.writeString(this.inspectionId)
        // No flag precedes this object because requiredIdDocs is non-null; the creator calls
        // RequiredIdDocs.CREATOR directly at this position.
        this.requiredIdDocs.writeToParcel(dest, flags)
        dest.writeString(this.externalUserId)
        // The creator reads this 0 or 1 first and calls Agreement.CREATOR only after a 1.
        if (this.agreement == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.agreement!!.writeToParcel(dest, flags)
        }
        // review is non-null, so it is written without a flag, the same as requiredIdDocs.
        this.review.writeToParcel(dest, flags)
        dest.writeString(this.env)
        if (this.info == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.info.writeToParcel(dest, flags)
        }
        dest.writeString(this.lang)
        // Metadata entries are written inline as key then value rather than through
        // MetaValue.writeToParcel. The creator reads each pair with MetaValue.CREATOR, which
        // consumes exactly two strings in that order.
        if (this.metadata == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.metadata!!.size)
            for (metaValue in this.metadata) {
                dest.writeString(metaValue.key)
                dest.writeString(metaValue.value)
            }
        }
        dest.writeString(this.email)
        dest.writeString(this.phone)
        // A present list is written as flag 1, then the count, then each questionnaire's own
        // encoding, which the creator reads back one by one with Questionnaire.CREATOR.
        if (this.questionnaires == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.questionnaires.size)
            for (questionnaire in this.questionnaires) {
                questionnaire.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Returning 0 means no special objects such as file descriptors are contained; every nested
     * type returns the same.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Holds the document sets the applicant must supply, plus optional sets of included and
     * excluded countries. The encoding is the doc set count and the items, then each country set
     * as flag, size and strings. equals compares the country sets without regard to order.
     */
    @KeepAnnotation
    class RequiredIdDocs(val docSets: List<DocSetsItem>, val includedCountries: Set<String>?, val excludedCountries: Set<String>?) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(this.docSets.size)
            for (docSet in this.docSets) {
                docSet.writeToParcel(dest, flags)
            }
            // A null set and an empty set stay distinct in the parcel. Null writes only 0, while
            // empty writes 1 and then a size of 0, and the creator restores each as it was.
            if (this.includedCountries == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(this.includedCountries.size)
                for (country in this.includedCountries) {
                    dest.writeString(country)
                }
            }
            if (this.excludedCountries == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(this.excludedCountries.size)
                for (country in this.excludedCountries) {
                    dest.writeString(country)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * One required document set. types and sides are non-null lists, and the nullable lists
         * use the 0/1 flag convention. Sides are stored by enum name, so reading depends on the
         * DocumentSide constant names staying the same.
         */
        @KeepAnnotation
        class DocSetsItem(
            val idDocSetType: DocumentType, val types: List<String>, val sides: List<DocumentSide>, val videoRequired: String?,
            val fields: List<DocFields.QuestionnaireField>?,
            val customField: List<DocFields.CustomField>?,
            val questionnaireId: String?,
            val questionnaireDefId: String?
        ) : Parcelable {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(this.idDocSetType.value)
                // writeStringList pairs with createStringArrayList in the creator, which applies
                // !!, so this list must come back non-null.
                dest.writeStringList(this.types)
                // Writes the count, then one name per side. On read, DocumentSide.valueOf throws
                // IllegalArgumentException for a name that matches no constant.
                dest.writeInt(this.sides.size)
                for (side in this.sides) {
                    dest.writeString(side.name)
                }
                dest.writeString(this.videoRequired)
                if (this.fields == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(this.fields.size)
                    for (field in this.fields) {
                        field.writeToParcel(dest, flags)
                    }
                }
                if (this.customField == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeInt(this.customField.size)
                    for (field in this.customField) {
                        field.writeToParcel(dest, flags)
                    }
                }
                dest.writeString(this.questionnaireId)
                dest.writeString(this.questionnaireDefId)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * True only for a video-type set whose videoRequired is exactly photoRequired or
             * disabled; the match is case-sensitive, and a null value gives false. Example: a
             * video type with photoRequired gives true, while the same value on a non-video type
             * gives false.
             */
            fun isPhotoRequired(): Boolean {
                return idDocSetType.isVideoType() &&
                        (videoRequired == "photoRequired" || videoRequired == "disabled")
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<DocSetsItem> = object : Parcelable.Creator<DocSetsItem> {
                    override fun createFromParcel(parcel: Parcel): DocSetsItem {

                        // Reads in the order writeToParcel wrote: type, type strings, side count
                        // and names, videoRequired, flagged fields, flagged custom fields, then
                        // the two questionnaire ids.
                        val idDocSetType = DocumentType.CREATOR.createFromParcel(parcel)
                        val types = parcel.createStringArrayList()!!
                        val sides = ArrayList<DocumentSide>().apply {
                            repeat(parcel.readInt()) {
                                add(DocumentSide.valueOf(parcel.readString()!!))
                            }
                        }
                        val videoRequired = parcel.readString()
                        // A leading 0 restores null. Otherwise the next int is the element count,
                        // and each element is read by its own creator.
                        val fields = if (parcel.readInt() == 0) null else ArrayList<DocFields.QuestionnaireField>().apply {
                            repeat(parcel.readInt()) {
                                add(DocFields.QuestionnaireField.CREATOR.createFromParcel(parcel))
                            }
                        }
                        val customField = if (parcel.readInt() == 0) null else ArrayList<DocFields.CustomField>().apply {
                            repeat(parcel.readInt()) {
                                add(DocFields.CustomField.CREATOR.createFromParcel(parcel))
                            }
                        }
                        val questionnaireId = parcel.readString()
                        val questionnaireDefId = parcel.readString()

                        return DocSetsItem(idDocSetType, types, sides, videoRequired, fields, customField, questionnaireId, questionnaireDefId)
                    }

                    override fun newArray(size: Int): Array<DocSetsItem?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * Compares all eight properties field by field. Lists compare element-wise and in
             * order, so the same sides in a different order are unequal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DocSetsItem) return false
                if (idDocSetType != other.idDocSetType) return false
                if (types != other.types) return false
                if (sides != other.sides) return false
                if (videoRequired != other.videoRequired) return false
                if (fields != other.fields) return false
                if (customField != other.customField) return false
                if (questionnaireId != other.questionnaireId) return false
                if (questionnaireDefId != other.questionnaireDefId) return false
                return true
            }

            /**
             * Applies the 31-multiplier scheme over the same eight fields that equals compares, so
             * equal items hash alike. Kotlin's hashCode on a nullable receiver returns 0 for null,
             * so nullable fields need no check.
             */
            override fun hashCode(): Int {
                var result = idDocSetType.hashCode()
                result = 31 * result + types.hashCode()
                result = 31 * result + sides.hashCode()
                result = 31 * result + videoRequired.hashCode()
                result = 31 * result + fields.hashCode()
                result = 31 * result + customField.hashCode()
                result = 31 * result + questionnaireId.hashCode()
                result = 31 * result + questionnaireDefId.hashCode()
                return result
            }

            override fun toString(): String {
                return "DocSetsItem(idDocSetType=$idDocSetType, types=$types, sides=$sides, videoRequired=$videoRequired, fields=$fields, customField=$customField, questionnaireId=$questionnaireId, questionnaireDefId=$questionnaireDefId)"
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RequiredIdDocs> = object : Parcelable.Creator<RequiredIdDocs> {
                // Countries are collected into a LinkedHashSet, so iteration order after reading
                // matches the order they were written. The !! on each name means a null entry
                // cannot come back.
                override fun createFromParcel(parcel: Parcel): RequiredIdDocs {

                    val docSets = ArrayList<DocSetsItem>().apply {
                        repeat(parcel.readInt()) {
                            add(DocSetsItem.CREATOR.createFromParcel(parcel))
                        }
                    }

                    val includedCountries = if (parcel.readInt() == 0) null else LinkedHashSet<String>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readString()!!)
                        }
                    }

                    val excludedCountries = if (parcel.readInt() == 0) null else LinkedHashSet<String>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readString()!!)
                        }
                    }

                    return RequiredIdDocs(docSets, includedCountries, excludedCountries)
                }

                override fun newArray(size: Int): Array<RequiredIdDocs?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RequiredIdDocs) return false
            if (docSets != other.docSets) return false
            if (includedCountries != other.includedCountries) return false
            if (excludedCountries != other.excludedCountries) return false
            return true
        }

        override fun hashCode(): Int {
            var result = docSets.hashCode()
            result = 31 * result + includedCountries.hashCode()
            result = 31 * result + excludedCountries.hashCode()
            return result
        }

        override fun toString(): String {
            return "RequiredIdDocs(docSets=$docSets, includedCountries=$includedCountries, excludedCountries=$excludedCountries)"
        }
    }

    /**
     * Review state for the applicant. The nullable Ints are written as flag plus value, so zero
     * and null stay distinct: null writes 0, while 0 writes 1 and then 0.
     */
    @KeepAnnotation
    class Review(val notificationFailureCnt: Int?, val status: ReviewStatus,
                 val priority: Int?,
                 val createDate: String?,
                 val result: Result?
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (this.notificationFailureCnt == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(this.notificationFailureCnt)
            }
            // Stored by enum name and restored with ReviewStatus.valueOf, which needs a constant
            // with exactly that name.
            dest.writeString(this.status.name)
            if (this.priority == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(this.priority)
            }
            dest.writeString(this.createDate)
            if (this.result == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                this.result.writeToParcel(dest, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Outcome of a review. reviewAnswer and reviewRejectType are non-null enums written by
         * name, and rejectLabels is a non-null string list.
         */
        @KeepAnnotation
        class Result(val moderationComment: String?, val clientComment: String?,
                     val reviewAnswer: ReviewAnswer,
                     val rejectLabels: List<String>,
                     val reviewRejectType: ReviewRejectType
        ) : Parcelable {
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(this.moderationComment)
                dest.writeString(this.clientComment)
                dest.writeString(this.reviewAnswer.name)
                dest.writeStringList(this.rejectLabels)
                dest.writeString(this.reviewRejectType.name)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {
                    override fun createFromParcel(parcel: Parcel): Result {

                        // Kotlin evaluates arguments left to right, so these inline reads consume
                        // the two comments, the answer, the labels and the reject type in the
                        // order the writer produced them. Reordering the constructor parameters
                        // would change the read order.
                        return Result(
                            parcel.readString(), parcel.readString(), ReviewAnswer.valueOf(parcel.readString()!!), parcel.createStringArrayList()!!, ReviewRejectType.valueOf(parcel.readString()!!)
                        )
                    }

                    override fun newArray(size: Int): Array<Result?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Result) return false
                if (moderationComment != other.moderationComment) return false
                if (clientComment != other.clientComment) return false
                if (reviewAnswer != other.reviewAnswer) return false
                if (rejectLabels != other.rejectLabels) return false
                if (reviewRejectType != other.reviewRejectType) return false
                return true
            }

            override fun hashCode(): Int {
                var result = moderationComment.hashCode()
                result = 31 * result + clientComment.hashCode()
                result = 31 * result + reviewAnswer.hashCode()
                result = 31 * result + rejectLabels.hashCode()
                result = 31 * result + reviewRejectType.hashCode()
                return result
            }

            override fun toString(): String {
                return "Result(moderationComment=$moderationComment, clientComment=$clientComment, reviewAnswer=$reviewAnswer, rejectLabels=$rejectLabels, reviewRejectType=$reviewRejectType)"
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Review> = object : Parcelable.Creator<Review> {
                override fun createFromParcel(parcel: Parcel): Review {

                    // Each if expression reads its flag and reads the value only when the flag is
                    // nonzero, which keeps the position aligned with the writer. The argument
                    // order here is the read order.
                    return Review(
                        if (parcel.readInt() == 0) null else parcel.readInt(), ReviewStatus.valueOf(parcel.readString()!!), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), if (parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<Review?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Review) return false
            if (notificationFailureCnt != other.notificationFailureCnt) return false
            if (status != other.status) return false
            if (priority != other.priority) return false
            if (createDate != other.createDate) return false
            if (result != other.result) return false
            return true
        }

        override fun hashCode(): Int {
            var result = notificationFailureCnt.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + priority.hashCode()
            result = 31 * result + createDate.hashCode()
            // this.result is needed because the local variable named result shadows the property
            // inside this method.
            result = 31 * result + this.result.hashCode()
            return result
        }

        override fun toString(): String {
            return "Review(notificationFailureCnt=$notificationFailureCnt, status=$status, priority=$priority, createDate=$createDate, result=$result)"
        }
    }

    /**
     * Personal details, all optional strings, plus addresses as a list of string maps. Each
     * address map is written as its size followed by key and value pairs.
     */
    @KeepAnnotation
    class Info(
        val country: String?,
        val firstName: String?, val lastName: String?,
        val middleName: String?,
        val legalName: String?,
        val gender:
        String?, val dob: String?, val placeOfBirth: String?, val countryOfBirth: String?,
        val stateOfBirth: String?, val nationality: String?, val addresses: List<Map<String, String>>?
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.country)
            dest.writeString(this.firstName)
            dest.writeString(this.lastName)
            dest.writeString(this.middleName)
            dest.writeString(this.legalName)
            dest.writeString(this.gender)
            dest.writeString(this.dob)
            dest.writeString(this.placeOfBirth)
            dest.writeString(this.countryOfBirth)
            dest.writeString(this.stateOfBirth)
            dest.writeString(this.nationality)
            if (this.addresses == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(this.addresses.size)
                for (address in this.addresses) {
                    dest.writeInt(address.size)
                    for ((key, value) in address) {
                        dest.writeString(key)
                        dest.writeString(value)
                    }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Info> = object : Parcelable.Creator<Info> {
                override fun createFromParcel(parcel: Parcel): Info {

                    // Eleven strings are read by position in constructor order, then the flagged
                    // address list. Each map is rebuilt as a LinkedHashMap, so key order matches
                    // the writer's iteration order.
                    return Info(
                        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else ArrayList<Map<String, String>>().apply {
                            repeat(parcel.readInt()) {
                                add(LinkedHashMap<String, String>().apply {
                                    repeat(parcel.readInt()) {
                                        // Both key and value are asserted with !!, so reading a
                                        // null string here throws NullPointerException.
                                        put(parcel.readString()!!, parcel.readString()!!)
                                    }
                                })
                            }
                        }
                    )
                }

                override fun newArray(size: Int): Array<Info?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Info) return false
            if (country != other.country) return false
            if (firstName != other.firstName) return false
            if (lastName != other.lastName) return false
            if (middleName != other.middleName) return false
            if (legalName != other.legalName) return false
            if (gender != other.gender) return false
            if (dob != other.dob) return false
            if (placeOfBirth != other.placeOfBirth) return false
            if (countryOfBirth != other.countryOfBirth) return false
            if (stateOfBirth != other.stateOfBirth) return false
            if (nationality != other.nationality) return false
            if (addresses != other.addresses) return false
            return true
        }

        /**
         * Covers the same twelve fields that equals checks, in the same order.
         */
        override fun hashCode(): Int {
            var result = country.hashCode()
            result = 31 * result + firstName.hashCode()
            result = 31 * result + lastName.hashCode()
            result = 31 * result + middleName.hashCode()
            result = 31 * result + legalName.hashCode()
            result = 31 * result + gender.hashCode()
            result = 31 * result + dob.hashCode()
            result = 31 * result + placeOfBirth.hashCode()
            result = 31 * result + countryOfBirth.hashCode()
            result = 31 * result + stateOfBirth.hashCode()
            result = 31 * result + nationality.hashCode()
            result = 31 * result + addresses.hashCode()
            return result
        }

        override fun toString(): String {
            return "Info(country=$country, firstName=$firstName, lastName=$lastName, middleName=$middleName, legalName=$legalName, gender=$gender, dob=$dob, placeOfBirth=$placeOfBirth, countryOfBirth=$countryOfBirth, stateOfBirth=$stateOfBirth, nationality=$nationality, addresses=$addresses)"
        }
    }

    /**
     * A key and value pair, both non-null. The creator reads key then value, which matches both
     * its own writer and the inline writing in Applicant.writeToParcel.
     */
    @KeepAnnotation
    class MetaValue(val key: String, val value: String) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.key)
            dest.writeString(this.value)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MetaValue> = object : Parcelable.Creator<MetaValue> {
                override fun createFromParcel(parcel: Parcel): MetaValue {
                    return MetaValue(
                        parcel.readString()!!, parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<MetaValue?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MetaValue) return false
            if (key != other.key) return false
            if (value != other.value) return false
            return true
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String {
            return "MetaValue(key=$key, value=$value)"
        }
    }

    companion object {
        /**
         * Private implementation, reachable only through CREATOR below.
         */
        private class ApplicantCreator : Parcelable.Creator<Applicant> {
            override fun createFromParcel(parcel: Parcel): Applicant {
                // The argument list is the read order. Each nested CREATOR is called exactly where
                // the writer placed that object, and each flagged item is read only after its 0/1
                // int.
                return Applicant(
                    parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), RequiredIdDocs.CREATOR.createFromParcel(parcel), parcel.readString(), if (parcel.readInt() == 0) null else Agreement.CREATOR.createFromParcel(parcel), Review.CREATOR.createFromParcel(parcel), parcel.readString(), if (parcel.readInt() == 0) null else Info.CREATOR.createFromParcel(
                        parcel
                    ), parcel.readString(), if (parcel.readInt() == 0) null else ArrayList<MetaValue>().apply {
                        repeat(parcel.readInt()) {
                            add(MetaValue.CREATOR.createFromParcel(parcel))
                        }
                    }, parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else ArrayList<Questionnaire>().apply {
                        repeat(parcel.readInt()) {
                            add(Questionnaire.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Applicant?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Applicant> = ApplicantCreator()
    }

    /**
     * Compares all sixteen properties, deferring to the nested types' own equals for documents,
     * agreement, review, info and questionnaires.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Applicant) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (clientId != other.clientId) return false
        if (createdAt != other.createdAt) return false
        if (inspectionId != other.inspectionId) return false
        if (requiredIdDocs != other.requiredIdDocs) return false
        if (externalUserId != other.externalUserId) return false
        if (agreement != other.agreement) return false
        if (review != other.review) return false
        if (env != other.env) return false
        if (info != other.info) return false
        if (lang != other.lang) return false
        if (metadata != other.metadata) return false
        if (email != other.email) return false
        if (phone != other.phone) return false
        if (questionnaires != other.questionnaires) return false
        return true
    }

    /**
     * Hashes the same sixteen fields that equals compares. Because review is var, assigning a new
     * review changes this object's hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + clientId.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + inspectionId.hashCode()
        result = 31 * result + requiredIdDocs.hashCode()
        result = 31 * result + externalUserId.hashCode()
        result = 31 * result + agreement.hashCode()
        result = 31 * result + review.hashCode()
        result = 31 * result + env.hashCode()
        result = 31 * result + info.hashCode()
        result = 31 * result + lang.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + questionnaires.hashCode()
        return result
    }

    /**
     * Nested objects appear through their own toString, so the output includes personal info,
     * email and phone.
     */
    override fun toString(): String {
        val sb = StringBuilder()

        sb.append("Applicant(id=$id, type=$type, clientId=$clientId, createdAt=$createdAt, inspectionId=$inspectionId, requiredIdDocs=$requiredIdDocs, externalUserId=$externalUserId, agreement=$agreement, review=$review, env=$env, info=$info, lang=$lang, metadata=$metadata, email=$email, phone=$phone, questionnaires=$questionnaires)")

        return sb.toString()
    }
}
