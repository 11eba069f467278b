/*
 * Shows a bottom sheet built from the residence wait-list layout, with a close button that
 * dismisses it. The dialog takes no arguments and keeps no state of its own.
 */
package tech.prirelix.global.auth.registration.residence.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.lifecycle.MainApplication
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import di.DaggerAuthComponent
import tech.prirelix.global.R

internal class ResidenceInWaitListDialog : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection from the auth component runs before super.onCreate, so injected members are
        // already set when the base fragment's creation logic runs.
        DaggerAuthComponent.builder()
            .appComponent(MainApplication.component)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.auth_residence_wait_list_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lookup throws if the inflated layout has no Button with this id. A tap only
        // dismisses the sheet and sends no result back to the caller.
        view.findViewById<Button>(R.id.closeBtn).setOnClickListener {
            dismiss()
        }
    }
}
