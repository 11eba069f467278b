/*
 * Text input layout that inflates its phone-input binding into itself; setModel binds a
 * CountryPicker as the view model and, if none is set, gives the binding the view tree's lifecycle
 * owner.
 */
package tech.prirelix.global.presentation.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.google.android.material.textfield.TextInputLayout
import phone.countrypicker.CountryPicker
import databinding.ViewPhoneInputBinding

class PhoneInputView(
    context: Context, attrs: AttributeSet?
) : TextInputLayout(context, attrs) {

    val binding = ViewPhoneInputBinding
        .inflate(LayoutInflater.from(context), this, true)

    fun setModel(model: CountryPicker) {
        with(binding) {
            if (lifecycleOwner == null) {
                lifecycleOwner = findViewTreeLifecycleOwner()
            }
            setViewModel(model)
        }
    }
}
