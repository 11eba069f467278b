/*
 * Inserts one new device contact in a single batch: a raw contact with no account, then a
 * structured-name row and a mobile-phone row that both point back to it. The batch is applied
 * through the storage's context content resolver. Remote or batch failures are logged and turn the
 * result into Unit. A SecurityException becomes ContactWritePermissionException.
 */
package contact

import android.content.ContentProviderOperation
import android.content.OperationApplicationException
import android.os.RemoteException
import android.provider.ContactsContract
import app.logging.Logger
import beneficiary.NewContact
import kotlinx.coroutines.CoroutineScope
import tech.prirelix.global.domain.exeption.permission.ContactWritePermissionException

class AddContactsWithPermission(
    private val contact: NewContact,
    private val storage: ContactsContentProviderStorage
) {

    /**
     * Returns the ContentProviderResult array from applyBatch on success, or Unit when the batch
     * fails, which is why the return type is Any.
     */
    operator fun invoke(scope: CoroutineScope): Any {
        try {
            // Order matters here: both data rows use withValueBackReference(RAW_CONTACT_ID, 0),
            // which takes the id produced by the operation at index 0. The raw-contact insert must
            // therefore stay first in the list.
            val operationList = arrayListOf(
                ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                    .build(),
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, contact.firstName)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, contact.lastName)
                    .build(),
                ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                    .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, contact.phoneNumber)
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                    .build()
            )
            return try {
                storage.context.contentResolver.applyBatch(ContactsContract.AUTHORITY, operationList)
            } catch (e: RemoteException) {
                Logger.e(e)
                // Unit is returned after logging, so callers cannot tell a failed batch apart by
                // exception and must check the result type.
                Unit
            } catch (e: OperationApplicationException) {
                Logger.e(e)
                Unit
            }
        } catch (e: SecurityException) {
            // Only a SecurityException is converted here, and the thrown exception is created
            // without the original as its cause.
            throw ContactWritePermissionException()
        }
    }
}
