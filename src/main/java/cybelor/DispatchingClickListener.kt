/*
 * Routes clicks from many screens through one View.OnClickListener: the integer code fixed at
 * construction picks the branch, and each branch casts target to the type it expects and runs a
 * back, close, navigate, dialog or permission action. Whoever builds the listener must pair target
 * and code correctly, because a mismatched target throws ClassCastException only when the click
 * happens. Codes 0 to 26 have their own branches, and every other value, negatives included, falls
 * through to the contacts-permission branch.
 */
package cybelor

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.fenberen.contacts.ContactListItem
import app.nav.PermissionHelper
import app.sheet.country.CountrySelectionDialog
import app.ui.listeners.PhotoDocumentPreviewFragment
import app.ui.view.InflatedClickableView
import com.ixrevan.sns.camera.photo.presentation.SNSCybeLorActivity
import com.ixrevan.sns.presentation.screen.SNSAppActivity
import io.intercom.android.sdk.helpcenter.articles.ArticleFragment
import phone.input.CountryChangeListener
import phone.input.PhoneMaskInput
import sdk.NavigationHost
import sns.mrtd.read.MrtdReadFragment
import sns.step.CloseableStepFragment
import tech.prirelix.global.R
import tech.prirelix.global.auth.registration.passcode.PassCodeFragment
import tech.prirelix.global.feature.account.details.AccountDetailsFragment
import tech.prirelix.global.feature.bankTransfer.edit.EditBeneficiaryFragment
import tech.prirelix.global.feature.call.active.CallFragment
import tech.prirelix.global.feature.cards.pin.change.CardPinConfirmFragment
import tech.prirelix.global.feature.cashback.affiliate.all.CashbackAllOffersFragment
import tech.prirelix.global.feature.cashback.details.CashbackRefundDetailsFragment
import tech.prirelix.global.feature.selraVel.quavivia.QuaviViaFragment
import tech.prirelix.global.feature.cryptoWallet.privacyPolicy.PrivacyPolicyFragment
import tech.prirelix.global.feature.education.subject.SubjectFragment
import tech.prirelix.global.feature.faq.question.FaqQuestionFragment
import tech.prirelix.global.feature.membership.welneNia.limits.dialogs.ApplySuccessDialog
import tech.prirelix.global.feature.settings.colorMode.ColorModeFragment
import tech.prirelix.global.feature.share.main.InviteEarningsFragment
import tech.prirelix.global.feature.topUp.bankAccount.provider.BankProvidersFragment
import tech.prirelix.global.feature.topUp.salary.copy.SalaryCopyFragment
import tech.prirelix.global.feature.user.status.approved.ApprovedFragment
import tech.prirelix.global.feature.tormero.qr.QrScannerActivity
import app.ui.base.BaseActivity
import ui.permission.ContactsPermissionRequestView

/**
 * Shared click listener: [code] selects which screen action runs on [target].
 */
class DispatchingClickListener(val target: Any, val code: Int) : View.OnClickListener {

    /**
     * v is only used by codes 6 and 14; every other branch acts on target alone.
     */
    override fun onClick(v: View) {
        when (code) {
            // Codes 0 and 2 do the same back press, for two different activity types.
            0 -> (target as SNSCybeLorActivity).onBackPressed()
            1 -> {
                // When neither the context nor its base context is a FragmentActivity, the branch
                // returns without showing a picker.
                val input = target as PhoneMaskInput
                // The context may be wrapped in a theme wrapper around the hosting activity.
                val fragmentManager = (input.context as? FragmentActivity)?.supportFragmentManager
                    ?: ((input.context as? ContextThemeWrapper)?.baseContext as? FragmentActivity)?.supportFragmentManager
                    ?: return
                val dialog = CountrySelectionDialog()
                val bundle = Bundle()
                // The picker reads the input's config under the "config" key, and
                // CountryChangeListener ties the chosen country back to this same input.
                bundle.putParcelable("config", input.config)
                dialog.arguments = bundle
                dialog.onCountrySelected = CountryChangeListener(input)
                // Each click creates and shows a new dialog under the tag "tag-country-picker".
                dialog.show(fragmentManager, "tag-country-picker")
            }
            2 -> (target as SNSAppActivity).onBackPressed()
            3 -> {
                // as? yields null when the activity is not a NavigationHost, and the click then
                // does nothing.
                val host = (target as CloseableStepFragment).activity as? NavigationHost
                host?.cancel()
            }
            4 -> {
                // A null photo view leaves the rotation unchanged.
                val rotationView = (target as PhotoDocumentPreviewFragment<*>).getPhotoView()
                if (rotationView != null) {
                    // Each click subtracts 90 from the rotation without wrapping, so after four
                    // clicks it is -360. The spring animates to the rotation multiplied by 1000,
                    // which is -90000 after one click.
                    rotationView.imageRotation += -90.0f
                    rotationView.rotationAnimation.animateToFinalPosition(rotationView.imageRotation * 1000.0f)
                }
            }
            5 -> {
                val host = (target as MrtdReadFragment).activity as? NavigationHost
                // The host is cleared first and then told to proceed; when the activity is not a
                // NavigationHost, neither call happens.
                if (host != null) {
                    host.clear()
                    host.proceed()
                }
            }
            6 -> ArticleFragment.w(target as ArticleFragment, v)
            // Codes 7, 9 and 22 go back through the host activity's onBackPressed rather than
            // through the fragment's own navigation.
            7 -> (target as PassCodeFragment).requireActivity().onBackPressed()
            8 -> (target as AccountDetailsFragment).navigateUp()
            9 -> (target as EditBeneficiaryFragment).requireActivity().onBackPressed()
            10 -> (target as CallFragment).navigateBack()
            // Codes 11 and 20 look up the NavController from the fragment itself instead of
            // calling a navigateUp method on the fragment.
            11 -> NavHostFragment.findNavController(target as CardPinConfirmFragment).navigateUp()
            12 -> (target as CashbackAllOffersFragment).navigateUp()
            13 -> (target as CashbackRefundDetailsFragment).navigateUp()
            14 -> ContactListItem.onItemClick(target as ContactListItem, v)
            15 -> (target as QuaviViaFragment).navigateUp()
            16 -> (target as PrivacyPolicyFragment).navigateUp()
            17 -> (target as SubjectFragment).navigateUp()
            18 -> (target as FaqQuestionFragment).navigateUp()
            // Codes 19 and 23 close the target by dismissing it instead of navigating.
            19 -> (target as ApplySuccessDialog).dismiss()
            20 -> NavHostFragment.findNavController(target as ColorModeFragment).navigateUp()
            21 -> (target as InviteEarningsFragment).navigateUp()
            22 -> (target as BankProvidersFragment).requireActivity().onBackPressed()
            23 -> (target as SalaryCopyFragment).dismiss()
            24 -> {
                val viewModel = (target as ApprovedFragment).viewModel
                // The request runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                viewModel.onSplashClicked()
            }
            25 -> {
                val barcodeView = (target as QrScannerActivity).barcodeView
                // Switches the torch off and tells the torch listener, when one is set.
                barcodeView.setTorchOff()
            }
            26 -> {
                val clickableView = target as InflatedClickableView
                // A context that is not a BaseActivity becomes an IllegalStateException
                // carrying this message.
                val activity = try {
                    clickableView.context as BaseActivity
                } catch (e: ClassCastException) {
                    error("Must be a child of BaseGraphActivity")
                }
                activity.getNavController().navigate(R.id.feature_faq_graph, null)
            }
            else -> {
                // If WRITE_CONTACTS is already granted, the retry callback runs. If the system
                // reports that no rationale should be shown, which is also what it reports before
                // the first request, PermissionHelper.openSettings is called. Otherwise the
                // permission is requested.
                val permissionView = target as ContactsPermissionRequestView
                if (ContextCompat.checkSelfPermission(permissionView.context, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    permissionView.retryCallback.invoke()
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(permissionView.context as Activity, Manifest.permission.WRITE_CONTACTS)) {
                    PermissionHelper.openSettings(permissionView.context)
                } else {
                    // The result goes to the activity's onRequestPermissionsResult with request
                    // code 3004. Here and in the rationale check, the view's context must be an
                    // Activity or the cast throws.
                    ActivityCompat.requestPermissions(
                        permissionView.context as Activity,
                        arrayOf(Manifest.permission.WRITE_CONTACTS),
                        3004,
                    )
                }
            }
        }
    }

}
