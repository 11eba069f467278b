/*
 * Registers AnnsPhoneBook for the contacts authority and grants READ_CONTACTS before the activity
 * starts, so the app's contact list reads Ann from it. The test then logs in, opens the contacts,
 * opens Ann's details from her row, presses the dialog's button and catches the share chooser the
 * app starts. The text of the intent wrapped in the chooser must contain the user's id from the
 * backend.
 */
package tech.prirelix.global.pay

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * The phone book holds Ann, who is no customer. From the contacts of the hero sheet the customer
 * taps Ann's picture among the other contacts: her details offer an invite, and inviting her hands the
 * customer's invite link (from the backend stand-in) to the share sheet.
 */
@RunWith(AppTestRunner::class)
class InviteContactTest {
    /**
     * Static class-level hooks for JUnit; backend is lateinit until up() runs.
     */
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    /**
     * Lazily yields the view and then all its descendants, depth-first.
     */
    private fun views(v: View): Sequence<View> = sequenceOf(v) +
        (if (v is ViewGroup) (0 until v.childCount).asSequence().flatMap { views(v.getChildAt(it)) } else emptySequence())

    @Test
    fun invitesAContactWhoIsNoCustomer() {
        val me = ReturningUser.create(backend)
        // The permission and the provider are set up before AppHost.start, so both are in place
        // when the contacts screen loads.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(AnnsPhoneBook::class.java, ContactsContract.AUTHORITY)
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.closeButton)!!.performClick()
        AppHost.settle(activity)
        activity.findViewById<View>(R.id.footerDivider)!!.performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.paymentListFragment, AppHost.currentDestination(activity)!!.id)

        // Ann's row among the other contacts: her picture opens her details.
        var ann: View? = views(activity.findViewById(R.id.contactsRv)!!).first { it is TextView && it.isShown && it.text == "Ann Lee" }
        // Climbs from the name text to the nearest ancestor whose subtree holds a firstImage,
        // which is Ann's row; the cast throws if the top is reached without finding one.
        while (ann!!.findViewById<View>(R.id.firstImage) == null) ann = ann.parent as View
        ann.findViewById<View>(R.id.firstImage)!!.performClick()
        AppHost.settle(activity)
        assertEquals(AppHost.describeDestination(activity), R.id.unknownContactDialog, AppHost.currentDestination(activity)!!.id)

        // Presses the first Button in the dialog's view tree, which the test takes to be the
        // invite.
        views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<Button>().first().performClick()
        AppHost.settle(activity)
        // Robolectric hands out the started intents in order and consumes them; the share is
        // expected to come next.
        val share = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // ACTION_CHOOSER carries the real send intent in EXTRA_INTENT, and the link is that
        // intent's EXTRA_TEXT.
        val link = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(link, link.contains(me.userId))
    }
}

/** The phone's contacts app (a device host under Robolectric): Ann, who is no customer, with one number. */
class AnnsPhoneBook : ContentProvider() {
    /**
     * Returning true marks the provider as loaded.
     */
    override fun onCreate() = true

    /**
     * Answers by URI prefix only and ignores projection, selection and sort. Any URI under the
     * phone data content URI gets one row holding Ann's number, and any other URI gets the single
     * contact row, so a phone lookup for any contact id yields this one number.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
        if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
            MatrixCursor(arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)).apply { addRow(arrayOf("+447700900123")) }
        } else {
            // One contact: id "7", the name, a null thumbnail and HAS_PHONE_NUMBER set to 1.
            MatrixCursor(arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.PHOTO_THUMBNAIL_URI, ContactsContract.Contacts.HAS_PHONE_NUMBER))
                .apply { addRow(arrayOf<Any?>("7", "Ann Lee", null, 1)) }
        }

    /**
     * Read-only: type and insert give null, and delete and update report zero rows changed.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
