/*
 * Two suspend writes: one attaches a Uri under a VerificationType, the other saves a
 * StudentEducation.
 */
package app.di.component2

import android.net.Uri
import app.model2.VerificationType
import tech.prirelix.global.domain.entity.plans.StudentEducation

interface EducationRepository {
    suspend fun attachDocument(cardId: Uri, type: VerificationType)
    suspend fun saveEducation(education: StudentEducation)
}
