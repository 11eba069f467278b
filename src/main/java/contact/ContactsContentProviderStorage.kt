/*
 * Reads device contacts that have a phone number and returns them as LocalContact values sorted by
 * display name. getContacts runs the companion's queryContacts on the IO dispatcher and turns a
 * SecurityException into ContactPermissionException. For each contact row, a second query on the
 * phone table collects its numbers. These pass through the shared StringDeduplicator before the
 * contact is stored. Rows lacking an expected column are logged and skipped instead of ending the
 * scan.
 */
package contact

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import kotlinx.coroutines.Dispatchers
import app.text.StringDeduplicator
import kotlinx.coroutines.withContext
import app.logging.Logger
import tech.prirelix.global.domain.exeption.permission.ContactPermissionException

class ContactsContentProviderStorage(
    val context: Context
) {

    /**
     * A single instance is used by every call to queryContacts to drop redundant entries from each
     * contact's phone list.
     */
    private val numberNormalizer: StringDeduplicator = StringDeduplicator()

    private companion object {

        // Takes the storage as an argument because the companion object cannot reach the
        // instance's context or numberNormalizer directly.
        fun queryContacts(storage: ContactsContentProviderStorage): List<LocalContact> {
            val projection = arrayOf(
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,
                ContactsContract.Contacts.HAS_PHONE_NUMBER
            )
            val cursor = storage.context.contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                projection, null, null, null
            )

            val contacts = mutableListOf<LocalContact>()

            while (cursor.moveToNext()) {
                try {
                    val hasPhone = cursor.getInt(
                        cursor.getColumnIndexOrThrow(
                            ContactsContract.Contacts.HAS_PHONE_NUMBER
                        )
                    )
                    // Only rows whose HAS_PHONE_NUMBER equals 1 are read further. Any other value
                    // skips the row, so phone-less contacts are not added.
                    if (hasPhone == 1) {
                        val id = cursor.getString(
                            cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID)
                        )
                        val userName = cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                ContactsContract.Contacts.DISPLAY_NAME
                            )
                        )
                        val image = cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                ContactsContract.Contacts.PHOTO_THUMBNAIL_URI
                            )
                        )

                        val numbers = mutableListOf<String>()
                        // Selects the phone rows for this contact by id, for example CONTACT_ID =
                        // 42. The use block closes this inner cursor even if reading throws.
                        storage.context.contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = $id",
                            null,
                            null
                        ).use {
                            while (it.moveToNext()) {
                                val number = it.getString(
                                    it.getColumnIndexOrThrow(
                                        ContactsContract.CommonDataKinds.Phone.NUMBER
                                    )
                                )
                                numbers.add(number)
                            }
                        }

                        val dedupedNumbers = storage.numberNormalizer.filterRedundant(numbers)

                        contacts.add(
                            LocalContact(
                                id = id,
                                userName = userName,
                                phoneNumbers = dedupedNumbers,
                                imageUri = if (image != null) Uri.parse(image) else null
                            )
                        )

                        // Re-sorts after each add so the list stays ordered by userName at every
                        // step. A list of one element needs no sort.
                        if (contacts.size > 1) {
                            contacts.sortWith(ContactNameComparator<LocalContact>())
                        }
                    }
                } catch (e: IllegalArgumentException) {
                    // An IllegalArgumentException from getColumnIndexOrThrow drops only the
                    // current row. The loop then continues with the next one.
                    Logger.logMessage(
                        ContactsContentProviderStorage::class.java.simpleName,
                        "Cursor tried to retrieve not existing column"
                    )
                }
            }
            // The outer cursor is closed by hand after the loop, unlike the inner phone cursor,
            // which use closes.
            cursor.close()
            return contacts
        }
    }

    /**
     * @throws ContactPermissionException
     */
    suspend fun getContacts(): List<LocalContact> = withContext(Dispatchers.IO) {
        // Runs on Dispatchers.IO because both queries block on the content resolver.
        try {
            queryContacts(this@ContactsContentProviderStorage)
        } catch (e: SecurityException) {
            throw ContactPermissionException()
        }
    }
}
