/*
 * Education operations are suspend-only: sync, upload a document from a Uri with a
 * VerificationType, and save a StudentEducation.
 */
package app.api

import android.net.Uri
import app.model2.VerificationType
import tech.prirelix.global.domain.entity.plans.StudentEducation

interface EducationRepository {

    suspend fun syncEducation()

    suspend fun uploadEducationDocument(uri: Uri, type: VerificationType)

    suspend fun saveStudentEducation(education: StudentEducation)
}
