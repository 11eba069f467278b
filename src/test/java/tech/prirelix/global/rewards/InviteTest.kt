package tech.prirelix.global.rewards

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import backend.BackendServer
import java.math.BigDecimal
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * "Invite friends" of the me menu shows the customer's invite link from the backend and how many
 * friends signed up with it; the invites button lists them with what each earned.
 */
@RunWith(AppTestRunner::class)
class InviteTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    @Test
    fun inviteLinkAndFriendsWhoSignedUp() {
        val customer = ReturningUser.create(backend)
        synchronized(backend.state()) {
            val friend = backend.state().newCustomer()   // a friend who signed up with the customer's link
            friend.referralId = "https://invite.prirelix.example/r/" + customer.userId
            friend.firstName = "Ana"
            friend.lastName = "Lopez"
            backend.state().deposit(friend, "EUR", BigDecimal("5.00"))
        }
        val activity = Dashboard.open()
        Dashboard.tap(activity, activity.findViewById(R.id.avatarIv))
        Dashboard.tap(activity, activity.findViewById(R.id.fifthItem))
        assertEquals(AppHost.describeDestination(activity), R.id.shareFragment, Dashboard.destination(activity))
        val texts = AppHost.visibleTexts(activity)
        println("INVITE " + texts)
        assertTrue(texts.toString(), texts.any { it.contains(customer.userId) })

        // Copy puts the link on the clipboard; share offers it through the system chooser.
        val link = activity.findViewById<TextView>(R.id.linkTv).text.toString()
        assertTrue(link, link.contains(customer.userId))
        Dashboard.tap(activity, activity.findViewById(R.id.copyButton))
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(link, clipboard.primaryClip!!.getItemAt(0).text.toString())
        Dashboard.tap(activity, activity.findViewById(R.id.shareButton))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT))

        Dashboard.tap(activity, activity.findViewById(R.id.invitesButton))
        println("INVITE earnings " + AppHost.describeDestination(activity) + " " + AppHost.visibleTexts(activity))
        assertEquals(AppHost.describeDestination(activity), R.id.inviteEarningsFragment, Dashboard.destination(activity))
        val earnings = AppHost.visibleTexts(activity)
        assertTrue(earnings.toString(), earnings.contains("Ana Lopez"))
        assertTrue(earnings.toString(), earnings.any { it.contains("10") })   // the benefit of a friend with an account
    }
}
