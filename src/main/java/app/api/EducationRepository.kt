package app.api

import android.net.Uri
import app.model2.VerificationType
import tech.prirelix.global.domain.entity.plans.StudentEducation

interface EducationRepository {

    suspend fun syncEducation()

    /**
     * Takes the file Uri plus a VerificationType; both are required.
     */
    suspend fun uploadEducationDocument(uri: Uri, logoUri: VerificationType)

    suspend fun saveStudentEducation(studentVerification: StudentEducation)
}
