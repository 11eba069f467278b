/*
 * Shows a dialog that tells the user their authorization failed, using the text in messageResId
 * and a continue button handled by ActionClickListener with code 24. session and
 * progressController are public so that RestartAppCoroutine can log out and show progress through
 * this fragment.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.biometric2.MessageDisplay
import app.camera.photo.ActionClickListener
import app.di.component2.AuthService
import app.lifecycle.MainApplication
import tech.prirelix.global.R

class UnauthorizedDialog : DialogFragment() {
    companion object {
        const val INITIAL_STATE = 0
    }
    /**
     * This is a lateinit property, so any read before it is assigned throws.
     */
    lateinit var session : AuthService

    /**
     * Read only in onViewCreated, so a different message must be set before the view is created.
     */
    var messageResId = R.string.general_error_youAuthorizationIsExpired
    /**
     * Created on first access from the hosting activity, so the first access must come after the
     * fragment is attached.
     */
    val progressController by lazy {
        MessageDisplay(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MainApplication.component.bindStatus(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_auth_error, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.continueBtn)
            .setOnClickListener(ActionClickListener(this, 24))
        view.findViewById<TextView>(R.id.descriptionTv).setText(messageResId)
    }
}
