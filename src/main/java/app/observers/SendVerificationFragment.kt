/*
 * Presents a form for sending an email address or a phone number, with the mode taken from the
 * ValidationIdentifierType in the fragment arguments. onViewCreated sets the texts, shows only the
 * matching input, wires the continue button and registers observers on codeResult, loadedData and
 * loadError. It also loads countries and config into loadedData. Text watchers clear input errors
 * as the user types.
 */
package app.observers

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.logging.Logger
import event.EventWrapper
import app.ui.observers.DispatchObserver
import app.ui.observers.EventObserver
import app.ui.observers.StateObserver
import app.ui2.ActionObservingFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import tech.prirelix.global.R

/**
 * Screen where the user can send new contact phone number or confirmation email.
 */
internal class SendVerificationFragment : ActionObservingFragment<LoadedDataViewModel>() {

    companion object {
        const val DEFAULT_ID: Int = 0
    }

    /**
     * The fragment itself is the owner, so the view model is scoped to this fragment. The factory
     * receives the fragment as its saved-state owner and the fragment arguments as default
     * arguments.
     */
    override val viewModel: LoadedDataViewModel by viewModels(
        {this},
        factoryProducer = {
            SendVerificationViewModelFactory(this, serviceContainer(), arguments)
        }
    )

    override val layoutId: Int
        get() = R.layout.sns_fragment_send_verification

    /**
     * These getters look the view up on every access and give null whenever the fragment has no
     * view, hence the safe calls below.
     */
    val continueButton: Button? get() = view?.findViewById(R.id.sns_continue)
    val emailLayout: TextInputLayout? get() = view?.findViewById(R.id.sns_email)
    val emailIdInput: TextInputEditText? get() = view?.findViewById(R.id.sns_email_id)
    val phoneLayout: TextInputLayout? get() = view?.findViewById(R.id.sns_phone)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getView()?.findViewById<TextView>(R.id.sns_powered)?.text = textRes(R.string.sns_general_poweredBy)
        // Requires the arguments to hold a ValidationIdentifierType under this key; if the bundle
        // or the entry is missing, the cast throws.
        val identificationType = arguments?.get("ValidationIdentifier") as ValidationIdentifierType

        // UNKNOWN falls into the empty branch, which leaves the layout's own title and subtitle
        // text in place.
        when(identificationType) {
            ValidationIdentifierType.EMAIL -> getView()?.findViewById<TextView>(R.id.sns_title)?.text = textRes(R.string.sns_confirmation_contact_email_title)
            ValidationIdentifierType.PHONE -> getView()?.findViewById<TextView>(R.id.sns_title)?.text = textRes(R.string.sns_confirmation_contact_phone_title)
            else -> { }
        }

        when(identificationType) {
            ValidationIdentifierType.EMAIL -> getView()?.findViewById<TextView>(R.id.sns_subtitle)?.text = textRes(R.string.sns_confirmation_contact_email_subtitle)
            ValidationIdentifierType.PHONE -> getView()?.findViewById<TextView>(R.id.sns_subtitle)?.text = textRes(R.string.sns_confirmation_contact_phone_subtitle)
            else -> {}
        }

        // Only one input shows at a time: PHONE shows the phone field and icon, EMAIL shows the
        // email field, and UNKNOWN hides all three.
        phoneLayout?.visibility = if(identificationType == ValidationIdentifierType.PHONE) View.VISIBLE else View.GONE
        getView()?.findViewById<ImageView>(R.id.sns_icon)?.visibility = if(identificationType == ValidationIdentifierType.PHONE) View.VISIBLE else View.GONE

        emailLayout?.visibility = if(identificationType == ValidationIdentifierType.EMAIL) View.VISIBLE else View.GONE
        emailIdInput?.hint = stringRes(R.string.sns_confirmation_contact_email_placeholder)
        continueButton?.text = textRes(R.string.sns_confirmation_contact_action_send)
        continueButton?.setOnClickListener(
            ActionClickDispatcher(identificationType, this@SendVerificationFragment, 0)
        )


        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // re-registering on a new view does not stack them.
        viewModel.codeResult.observe(
            viewLifecycleOwner,
            DispatchObserver(this@SendVerificationFragment, 1)
        )

        viewModel.loadedData.observe(viewLifecycleOwner, StateObserver(this@SendVerificationFragment, 1))
        // This runs in viewModelScope, so the load is tied to the view model rather than the view,
        // and every call to onViewCreated starts another load.
        viewModel.viewModelScope.launch {
            try {
                // Countries are fetched before config, one after the other. If either throws,
                // loadedData is left unchanged and the exception goes to errorEvent instead.
                val countries = viewModel.countriesRepository.getCountries()
                val config = viewModel.configRepository.getConfig(null, false)
                viewModel.loadedData.value = LoadedDataViewModel.LoadedData(config, countries)
            } catch (e: Exception) {
                Logger.d(e)
                viewModel.errorEvent.value = EventWrapper(e)
            }
        }

        viewModel.loadError.observe(viewLifecycleOwner, EventObserver(this@SendVerificationFragment, 1))
        // Any edit clears a shown error. Setting isErrorEnabled to false also hides the layout's
        // error area.
        phoneLayout?.editText?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                phoneLayout?.error = null
                phoneLayout?.isErrorEnabled = false
            }
        })

        emailLayout?.editText?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                emailLayout?.error = null
                emailLayout?.isErrorEnabled = false
                continueButton?.isEnabled = Pattern.compile(
                    "^[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}\$",
                    Pattern.CASE_INSENSITIVE
                ).matcher(s.toString()).matches()
            }
        })

    }
}
