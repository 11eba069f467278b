/*
 * Matches a document only when its image id is in allowedIds; a null document never matches.
 */
package app.form.field

import com.ixrevan.sns.core.data.model.remote.RemoteIdDoc

class ImageIdPredicate(val allowedIds: List<String>) : (RemoteIdDoc?) -> Boolean {
    override fun invoke(doc: RemoteIdDoc?): Boolean = allowedIds.contains(doc?.imageId)
}
