/*
 * Forwards document uploads and education saves to EducationRepository. For a save, it stores the
 * education first and then syncs.
 */
package app.usecase.impl

import android.net.Uri
import app.api.EducationRepository
import app.di.component2.EducationRepository as DocumentUseCase
import app.model2.VerificationType
import tech.prirelix.global.domain.entity.plans.StudentEducation

class DocumentUseCaseImpl(
    private val documentRepository: EducationRepository
) : DocumentUseCase {
    override suspend fun attachDocument(document: Uri, type: VerificationType) {
        documentRepository.uploadEducationDocument(document, type)
    }

    override suspend fun saveEducation(education: StudentEducation) {
        // The save must finish before the sync, so the sync sees this education. A failure in the
        // save skips the sync.
        documentRepository.saveStudentEducation(education)
        documentRepository.syncEducation()
    }
}
