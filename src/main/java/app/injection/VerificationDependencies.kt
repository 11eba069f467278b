package app.injection

import api.StudentVerificationApi
import app.attachment.AttachmentEncoder
import app.di.ServiceLocator
import app.session.SessionStore

class VerificationDependencies(
    serviceLocator: ServiceLocator,
    val session: SessionStore,
    val uriResolver: AttachmentEncoder,
) {
    /**
     * Resolved once at construction, so every caller reuses this one instance.
     */
    val api: StudentVerificationApi = serviceLocator(StudentVerificationApi::class.java)

}
