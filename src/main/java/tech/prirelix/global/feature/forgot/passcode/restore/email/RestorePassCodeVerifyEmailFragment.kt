package tech.prirelix.global.feature.forgot.passcode.restore.email

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.lifecycle.lifecycleScope

import app.analytics.screen.Screen2 as AnalyticsScreen

import base.BaseTitledFragment

import com.google.common.collect.ImmutableMap

import component.DaggerRestorePassCodeComponent

import core.Injector
import core.ViewUtils

import email.EmailInputViewModel
import email.EmailInputViewModel_Factory

import factory.StateFactory

import java.util.Objects

import listener.FragmentClickListener

import otp.OtpConfig

import passcodebinding.ForgotPasscodeVerifyEmailFragmentBinding

import provider.SessionFactory

import session.SessionViewModel

import tech.prirelix.global.R
import tech.prirelix.global.domain.entity.auth.EmailOtpData

import verifyemail.RestorePassCodeVerifyEmailViewModel
import verifyemail.VerifyEmailResultHandler

import viewmodel.ViewModelFactory

import views.focusAndShowKeyboard

class RestorePassCodeVerifyEmailFragment() :
    BaseTitledFragment<RestorePassCodeVerifyEmailViewModel, ForgotPasscodeVerifyEmailFragmentBinding>(
        clazz = RestorePassCodeVerifyEmailViewModel::class.java,
        layoutResId = R.layout.forgot_passcode_verify_email_fragment
    ) {
    override val screen: AnalyticsScreen = AnalyticsScreen.CHANGE_EMAIL_OTP
    override val titleRes: Int = R.string.forgotPassCode_label_emailVerification

    /**
     * Read once on first access. Throws if the fragment has no arguments or if OTP_DATA_KEY does
     * not hold an EmailOtpData.
     */
    private val otpData: EmailOtpData by lazy {
        requireArguments().getParcelable<Parcelable>(OTP_DATA_KEY) as EmailOtpData
    }

    companion object {

        private const val OTP_DATA_KEY = "otp_data"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val appComponent = Injector.appComponent()
        // Providers for ViewModel components
        val lifecycleProvider = DaggerRestorePassCodeComponent.LifecycleProvider(appComponent)
        val storeProvider = DaggerRestorePassCodeComponent.StoreProvider(appComponent)
        val restProvider = DaggerRestorePassCodeComponent.RestProvider(appComponent)
        val ioScopeProvider = DaggerRestorePassCodeComponent.IoScopeProvider(appComponent)
        val stateProvider = StateFactory(lifecycleProvider, storeProvider, restProvider, ioScopeProvider, 17)
        val sessionProvider =
            SessionFactory(lifecycleProvider, ioScopeProvider, storeProvider, 18)

        // requireNonNull turns a null from the component into a NullPointerException with this
        // message here, rather than at a later use.
        diT = Objects.requireNonNull(
            appComponent.appDependencies(),
            "Cannot return null from a non-@Nullable component method"
        )

        // Maps each view model class to its provider. ImmutableMap.of rejects duplicate keys and
        // null values.
        viewModelT = ViewModelFactory(ImmutableMap.of(
            RestorePassCodeVerifyEmailViewModel::class.java, stateProvider,
            EmailInputViewModel::class.java, EmailInputViewModel_Factory.InstanceHolder.INSTANCE,
            SessionViewModel::class.java, sessionProvider
        ))
        sessionManagerT = Objects.requireNonNull(
            appComponent.sessionManager(),
            "Cannot return null from a non-@Nullable component method"
        )
        repositoryManagerT = Objects.requireNonNull(
            appComponent.repositoryManager(),
            "Cannot return null from a non-@Nullable component method"
        )

        // The dependency fields above are assigned before super.onCreate, so they are already set
        // when the base class's onCreate runs.
        super.onCreate(savedInstanceState)

        // Runs after super.onCreate on every creation, so the view model gets the email and token
        // from the arguments again after recreation.
        viewModel.setup(otpData.email, otpData.otpToken)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = this.binding.apply {
            setViewModel(this@RestorePassCodeVerifyEmailFragment.viewModel)
            // Ties LiveData bindings to the view's lifecycle, so updates stop when the view is
            // destroyed even if the fragment lives on.
            setLifecycleOwner(viewLifecycleOwner)

            btnVerify.setOnClickListener(FragmentClickListener(this@RestorePassCodeVerifyEmailFragment))
        }

        ViewUtils.configure(binding.otpEt, OtpConfig.create())
        // Focus the OTP field and bring up the keyboard
        lifecycleScope.focusAndShowKeyboard(this, binding.otpEt)
        observe(viewModel.verifyResult, VerifyEmailResultHandler(this))
    }

}
