package tech.prirelix.global.topup

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.google.android.material.tabs.TabLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import runner.AppHost
import runner.AppTestRunner
import tech.prirelix.global.MainActivity
import tech.prirelix.global.R
import tech.prirelix.global.ReturningUser

/**
 * A signed-in customer opens top-up from the home menu and picks the payment method: by manual
 * bank transfer, the Local and International tabs show the account's details from the backend
 * stand-in (International adds the BIC) and the copy button puts the tab's details on the
 * clipboard; by salary, the letter to the employer names the account's IBAN and BIC, and its copy
 * button copies it and opens the copied notice.
 */
@RunWith(AppTestRunner::class)
class TopUpByBankTransferTest {
    companion object {
        lateinit var backend: BackendServer
        @JvmStatic @BeforeClass fun up() { backend = BackendServer.startForApp(0) }
        @JvmStatic @AfterClass fun down() { backend.shutdown() }
    }

    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        AppHost.settle(activity)
    }

    private fun clipboard(activity: MainActivity): String =
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /** Home -> top-up -> payment methods; answers the account's IBAN at the stand-in. */
    private fun toMethods(): Pair<MainActivity, String> {
        val customer = ReturningUser.create(backend)
        val iban = synchronized(backend.state()) { customer.accounts.first().get("iban").asString }
        val activity = AppHost.start()
        activity.findViewById<EditText>(R.id.pinView)!!.setText(ReturningUser.PASSCODE)
        AppHost.settle(activity)
        click(activity, R.id.closeButton)
        click(activity, R.id.footerTv)
        click(activity, R.id.rootLayout)
        assertEquals(AppHost.describeDestination(activity), R.id.paymentMethodFragment, AppHost.currentDestination(activity)!!.id)
        return activity to iban
    }

    @Test
    fun manualTransferShowsLocalAndInternationalDetails() {
        val (activity, iban) = toMethods()
        click(activity, R.id.manualVg)
        assertEquals(AppHost.describeDestination(activity), R.id.manualBankTransferFragment, AppHost.currentDestination(activity)!!.id)
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).any { iban in it })
        activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        AppHost.settle(activity)
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).any { "PRLXGB21" in it })
        click(activity, R.id.buttonOne)
        assertTrue(clipboard(activity), clipboard(activity).contains(iban) && clipboard(activity).contains("PRLXGB21"))
    }

    @Test
    fun salaryLetterNamesTheAccount() {
        val (activity, iban) = toMethods()
        click(activity, R.id.salaryVg)
        assertEquals(AppHost.describeDestination(activity), R.id.salaryFragment, AppHost.currentDestination(activity)!!.id)
        assertTrue(AppHost.visibleTexts(activity).toString(), AppHost.visibleTexts(activity).any { iban in it })
        click(activity, R.id.confirmButton)
        assertTrue(clipboard(activity), clipboard(activity).contains(iban) && clipboard(activity).contains("PRLXGB21"))
        assertEquals(AppHost.describeDestination(activity), R.id.salaryCopyFragment, AppHost.currentDestination(activity)!!.id)
    }
}
