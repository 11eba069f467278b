/*
 * Receives an SMS through the Play services SMS Retriever and hands its text to onCodeReceived.
 * startListening must run first: it stores the fragment and registers the receiver on that
 * fragment's activity. startSmsRetriever and stopListening both reach the fragment through !!, so
 * they throw if it is missing. startSmsRetriever starts the retrieval, results arrive only through
 * smsReceiver, and stopListening unregisters the receiver from the same activity.
 */
package app.presentation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.logging.Logger
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors

internal class SmsCodeRetriever(
    private val onCodeReceived: (String) -> Unit,
) {
    private var fragment: Fragment? = null

    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                // Every retriever broadcast is expected to carry extras with EXTRA_STATUS, and a
                // missing one throws here.
                val smsRetrieverStatus = extras!!.get(SmsRetriever.EXTRA_STATUS) as Status
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // The whole message text is passed on, and extracting the code is left to
                        // the callback.
                        val message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                        onCodeReceived.invoke(message)
                    }
                    // A timeout is only logged, and other status codes are ignored.
                    CommonStatusCodes.TIMEOUT -> {
                        Logger.root.log("Time out to receive broadcast to read sms")
                    }
                }
            }
        }
    }

    fun startSmsRetriever() {
        val context = fragment!!.requireContext()

        val client: SmsRetrieverClient = SmsRetriever.getClient(context)
        // The task's outcome is not reported, so a code arrives only through smsReceiver.
        val task: Task<Void> = client.startSmsRetriever()
        val executor = TaskExecutors.MAIN_THREAD

        task.addOnSuccessListener(executor) {
        }
        task.addOnFailureListener(executor) {
        }
        task.addOnCanceledListener {
        }
        task.addOnCompleteListener(executor) { result ->
        }
    }

    fun startListening(fragment: Fragment) {
        this.fragment = fragment
        // SEND_PERMISSION limits senders to apps that hold the SMS Retriever send permission.
        context.registerReceiver(
            smsReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null
        )

        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        }
    }

    fun stopListening() {
        context.unregisterReceiver(smsReceiver)
    }

    /**
     * requireActivity throws if the fragment is no longer attached.
     */
    private val context get() = fragment!!.requireActivity()
}
