/*
 * Shows a bottom sheet asking for coarse location access: the grant button starts the request and
 * the skip button dismisses the sheet. Once the view exists it checks the current permission. If
 * the permission is held, onPermissionGranted fires at once; otherwise the button label follows
 * permanentlyDenied. The rationale flag goes into the view model, which pairs it with a stored
 * user flag and returns the pair through permissionResult. PermissionResultCallback writes the
 * request outcome back into this fragment's public fields.
 */
package app.location.permission

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.lifecycle.ViewModelProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.di.component2.UserFlagService
import app.lifecycle.MainApplication
import app.nav.PermissionHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import tech.prirelix.global.R

class LocationPermissionDialog() : BottomSheetDialogFragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var permissionChecker: UserFlagService

    // Takes the view model from this fragment's store, creating it through the factory when it is not there yet
    private val viewModel: LocationPermissionViewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(LocationPermissionViewModel::class.java)
    }

    private lateinit var grantButton: Button
    private lateinit var skipButton: ImageButton

    var permanentlyDenied = false

    var onPermissionGranted: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate so it runs before onViewCreated, where the lazy viewModel first reads
        // viewModelFactory.
        MainApplication.component.setListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.dialog_location, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        grantButton = view.findViewById(R.id.grantBtn)
        skipButton = view.findViewById(R.id.skipBtn)

        grantButton.setOnClickListener { PermissionHelper.requestPermissions(this, arrayOf(ACCESS_COARSE_LOCATION), PermissionResultCallback(this)) }
        skipButton.setOnClickListener { dismiss() }

        activity?.let {
            val coarseRationale = PermissionHelper.shouldShowRationale(it, ACCESS_COARSE_LOCATION)
            viewModel.coarsePermissionGranted.setValue(coarseRationale)

            // onPermissionGranted is read here, so a caller must assign it before the view is
            // created for an already granted permission to be reported.
            if (ContextCompat.checkSelfPermission(it, ACCESS_COARSE_LOCATION) == PERMISSION_GRANTED) onPermissionGranted?.invoke()
            else when {
                permanentlyDenied -> grantButton.setText(R.string.general_button_goToSettings)
                else -> grantButton.setText(R.string.general_button_grantPermission)
            }
        }

        // This observer only ever switches the label to settings; a later pair that is not a
        // permanent denial leaves the text as it is.
        viewModel.permissionResult.observe(viewLifecycleOwner, Observer { (asked, rationale) ->
            // Asked before with no rationale left to show: the system will not prompt again.
            permanentlyDenied = asked && !rationale
            if (permanentlyDenied) grantButton.setText(R.string.general_button_goToSettings)
        })
    }
}
