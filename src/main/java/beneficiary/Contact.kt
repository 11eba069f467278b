/*
 * Contact record holding a local id, optional customer id, name, phone numbers, optional image URI
 * and a hasAccount flag.
 */
package beneficiary

import android.net.Uri
import tech.prirelix.global.domain.entity.payment.ContactCustomerId

data class Contact(
    val localId: String,
    val customerId: ContactCustomerId?,
    val userName: String,
    val phoneNumbers: List<String>,
    val imageUri: Uri?,
    val hasAccount: Boolean
)
