/*
 * Bundles a StudentVerificationApi built from Retrofit with a session store and an attachment
 * encoder, so verification code can reach all three through one object.
 */
package app.injection

import api.StudentVerificationApi
import app.attachment.AttachmentEncoder
import app.session.SessionStore
import retrofit2.Retrofit

class VerificationDependencies(
    serviceLocator: Retrofit,
    val session: SessionStore,
    val uriResolver: AttachmentEncoder,
) {
    /**
     * The API client is created once, when this object is constructed.
     */
    val api: StudentVerificationApi = serviceLocator.create(StudentVerificationApi::class.java)

}
