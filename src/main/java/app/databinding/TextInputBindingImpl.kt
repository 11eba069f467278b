/*
 * Binds a CountryPicker view model to a TextInputLayout (mboundView1) and the text field inside it
 * (mboundView0). Each of five LiveData slots, the viewModel and a full rebind own a bit in
 * dirtyFlags. onFieldChange, setViewModel and invalidateAll each set their bit and ask for a
 * rebind. executeBindings then takes and clears the flags under the object lock, re-reads and
 * re-observes only the LiveData whose masks match, and pushes the values into the views. The text
 * field is two-way: dialCodeInput fills it, and textAttrChanged writes typed text back into
 * dialCodeInput.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import app.ui.binding6.Dimens
import app.ui.binding6.ErrorSetter
import app.ui.binding6.StartIconTarget
import app.ui.util.ColorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import databinding.ViewPhoneInputBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import error.presentation.ErrorPresenter
import phone.countrypicker.CountryPicker
import tech.prirelix.global.R

/**
 * The 5 passed up is the number of LiveData slots this binding observes; the layout comes from
 * bindings[0] and the edit text from bindings[1].
 */
open class TextInputBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ViewPhoneInputBinding(
    bindingComponent, root, 5,
    bindings[1] as TextInputEditText,
    bindings[0] as TextInputLayout
) {
    // Two-way binding: copies the typed text back into the view model
    val textAttrChanged: InverseBindingListener = object : InverseBindingListener {
        // Reads the current text from mboundView0 and passes it to the view model's dialCodeInput.
        // Nothing is written while viewModel or dialCodeInput is null.
        override fun onChange() {
            val viewModelSearchQuery = TextViewBindingAdapter.getTextString(mboundView0)
            val currentViewModel: CountryPicker? = viewModel
            if (currentViewModel != null) {
                val errorMessage = currentViewModel.dialCodeInput
                if (errorMessage != null) {
                    // The new value comes back through slot 2 as bit 2. The next pass hands it to
                    // TextViewBindingAdapter.setText, which leaves the field untouched when the
                    // text already matches, so typing does not loop.
                    errorMessage.setValue(viewModelSearchQuery)
                }
            }
        }
    }

    // Bits 0-4: view model LiveData fields, bit 5: viewModel, bit 6: initial binding
    var dirtyFlags: Long = -1

    /**
     * mapBindings collects the two bound views under root into an array, with the layout at index
     * 0 and the edit text at index 1, as the primary constructor's casts expect.
     */
    constructor(
        bindingComponent: DataBindingComponent?,
        root: View
    ) : this(
        bindingComponent, root,
        mapBindings(bindingComponent, root, 2, null, null)
    )

    /**
     * The root tag lets this binding be found from its view. invalidateAll() runs last so the first pass sees
     * both views already set up.
     */
    init {
        // Clears the tags the two views were located by.
        this.mboundView0.setTag(null)
        this.mboundView1.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Overwrites the flags with bit 6 alone. Every mask in executeBindings() includes bit 6, so the next pass
     * binds every field and attaches the listener.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40
        }
        // requestRebind queues executeBindings rather than running it here, so several changes in
        // a row can be handled by one pass.
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit counts, so the starting value of -1 also reads as pending until init
            // replaces it with bit 6.
            return if (dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // searchQuery, 1 countries, 2 dialCodeInput, 3 selectedCountryName, 4 flagIcon. A true
        // result makes the base class rebind, while unknown slots return false.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelSearchQuery(`object`, fieldId)
            }
            1 -> {
                return onChangeViewModelCountries(`object`, fieldId)
            }
            2 -> {
                return onChangeViewModelErrorMessage(`object`, fieldId)
            }
            3 -> {
                return onChangeViewModelSelectedCountryName(`object`, fieldId)
            }
            4 -> {
                return onChangeViewModelFlagIcon(`object`, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelSearchQuery(
        localFieldObj: Any?,
        fieldId: Int
    ): Boolean {
        // fieldId 0 is a change of the LiveData's value. Slot 0 sets bit 0 (1), which the 0x61
        // mask in executeBindings picks up. Any other id leaves the flags alone and returns false.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelCountries(
        localFieldObj: Any?,
        fieldId: Int
    ): Boolean {
        // Slot 1 sets bit 1 (2), read by the 0x62 mask.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelErrorMessage(
        localFieldObj: Any?,
        fieldId: Int
    ): Boolean {
        // Slot 2, dialCodeInput, sets bit 2 (4), read by the 0x64 mask. Typed text reaches here
        // too, through textAttrChanged.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelSelectedCountryName(
        localFieldObj: Any?,
        fieldId: Int
    ): Boolean {
        // Slot 3 sets bit 3 (8), read by the 0x68 mask.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelFlagIcon(
        localFieldObj: Any?,
        fieldId: Int
    ): Boolean {
        // Slot 4 sets bit 4 (16), read by the 0x70 mask, so a flagIcon change only reloads the
        // icon.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 16L
                }
                return true
            }
        }
        return false
    }

    /** Variable id 11 is viewModel, the id setViewModel announces; any other id is not taken. */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (variableId == 11) {
            setViewModel(variable as CountryPicker?)
            return true
        }
        return false
    }

    /**
     * Bit 5 (32) is part of every field mask in executeBindings(). A new view model therefore re-registers all
     * five LiveData and rebinds every field.
     */
    override fun setViewModel(viewModel: CountryPicker?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 32L
        }
        // Tells callbacks registered on this binding that variable 11 changed.
        notifyPropertyChanged(11)
        requestRebind()
    }

    public override fun executeBindings() {
        var localDirtyFlags: Long = 0
        var editTextEndIcon: Int? = null
        var editTextError: String? = null
        var textViewTextErrorColor: ErrorPresenter? = null
        var editTextEndIcon2: String? = null
        var editTextEndIcon3: String? = null
        // Takes the flags and clears them in one locked step. A change arriving during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            localDirtyFlags = dirtyFlags
            dirtyFlags = 0
        }
        // Read once, so every block below works on the same view model even if setViewModel runs
        // meanwhile and queues another pass.
        val viewModel: CountryPicker? = this.viewModel
        // 0x7f covers bits 0 to 6, so values are read whenever anything is dirty.
        if (localDirtyFlags and 0x7fL != 0L) {
            // 0x61 is bits 0, 5 and 6: searchQuery changed, a new viewModel, or a full pass. After
            // setViewModel the flags are 0x20, and 0x20 & 0x61 = 0x20, so the query is re-read.
            if (localDirtyFlags and 0x61L != 0L) {
                var searchQueryData: LiveData<*>? = null
                if (viewModel != null) {
                    searchQueryData = viewModel.searchQuery
                }
                // Moves slot 0's observer onto this LiveData, or drops it when null, so later
                // changes come back as onFieldChange(0, ...).
                updateLiveDataRegistration(0, searchQueryData)
                if (searchQueryData != null) {
                    editTextEndIcon2 = searchQueryData.value as String?
                }
            } else {
                editTextEndIcon2 = null
            }
            // Bits 1, 5 and 6. The countries value is taken as an ErrorPresenter.
            if (localDirtyFlags and 0x62L != 0L) {
                var countriesData: LiveData<*>? = null
                if (viewModel != null) {
                    countriesData = viewModel.countries
                }
                updateLiveDataRegistration(1, countriesData)
                if (countriesData != null) {
                    textViewTextErrorColor = countriesData.value as ErrorPresenter?
                }
            } else {
                textViewTextErrorColor = null
            }
            // Bits 2, 5 and 6, for dialCodeInput.
            if (localDirtyFlags and 0x64L != 0L) {
                var errorMessageData: LiveData<*>? = null
                if (viewModel != null) {
                    errorMessageData = viewModel.dialCodeInput
                }
                updateLiveDataRegistration(2, errorMessageData)
                if (errorMessageData != null) {
                    editTextEndIcon3 = errorMessageData.value as String?
                }
            } else {
                editTextEndIcon3 = null
            }
            // Bits 3, 5 and 6, for selectedCountryName.
            if (localDirtyFlags and 0x68L != 0L) {
                var selectedCountryNameData: LiveData<*>? = null
                if (viewModel != null) {
                    selectedCountryNameData = viewModel.selectedCountryName
                }
                updateLiveDataRegistration(3, selectedCountryNameData)
                if (selectedCountryNameData != null) {
                    editTextError = selectedCountryNameData.value as String?
                }
            } else {
                editTextError = null
            }
            // Bits 4, 5 and 6. The flagIcon value is an Int that Glide loads below.
            if (localDirtyFlags and 0x70L != 0L) {
                var flagIconData: LiveData<*>? = null
                if (viewModel != null) {
                    flagIconData = viewModel.flagIcon
                }
                updateLiveDataRegistration(4, flagIconData)
                if (flagIconData != null) {
                    editTextEndIcon = flagIconData.value as Int?
                }
            } else {
                editTextEndIcon = null
            }
        }
        if (localDirtyFlags and 0x64L != 0L) {
            TextViewBindingAdapter.setText(mboundView0, editTextEndIcon3)
        }
        // Only invalidateAll sets bit 6, so the watcher and the prefix layout are applied on a
        // full pass and not on a plain setViewModel.
        if (localDirtyFlags and 0x40L != 0L) {
            TextViewBindingAdapter.setTextWatcher(mboundView0, null, null, null, textAttrChanged)
            val layout: TextInputLayout = mboundView1
            val prefixGravity: Int? = 80
            if (prefixGravity != null) {
                // Stretches the prefix to the full field height and aligns its text
                val prefixTextView: TextView = layout.prefixTextView
                val layoutParams: ViewGroup.LayoutParams = prefixTextView.layoutParams
                layoutParams.height = -1
                layoutParams.width = -2
                prefixTextView.layoutParams = layoutParams
                prefixTextView.gravity = prefixGravity
            }
        }
        if (localDirtyFlags and 0x70L != 0L) {
            val layout: TextInputLayout = mboundView1
            // A null flagIcon leaves the current icon in place; nothing is loaded or cleared.
            if (editTextEndIcon != null) {
                val editText: EditText? = layout.editText
                if (editText != null) {
                    // Loads the flag drawable and shows it inside the input field
                    val request: RequestBuilder<Drawable> = Glide.with(layout.context).asDrawable()
                    // The circle-crop options are built on first use and then shared by every
                    // later request.
                    val croppedRequest: RequestBuilder<Drawable> =
                        request.apply(RequestOptions.circleCropTransform())
                    // A new options object is built on each pass. Its override has Glide size the
                    // drawable to a square of Dimens.defaultPadding on both sides.
                    val sizeOptions = RequestOptions()
                    val iconSize: Int = Dimens.defaultPadding
                    val iconRequest = croppedRequest.apply(sizeOptions.override(iconSize, iconSize))
                        .load(editTextEndIcon)
                        .placeholder(R.drawable.flag_unknown)
                        .error(R.drawable.flag_unknown)
                    iconRequest.into(StartIconTarget(editText, layout))
                }
            }
        }
        // The searchQuery value becomes the layout's error text, and null clears it.
        if (localDirtyFlags and 0x61L != 0L) {
            mboundView1.setError(editTextEndIcon2)
        }
        // A null selectedCountryName leaves the field as it is. Otherwise the text is replaced and
        // the caret placed after it, so a 5-letter name gives selection 5.
        if (localDirtyFlags and 0x68L != 0L) {
            val layout: TextInputLayout = mboundView1
            if (editTextError != null) {
                val editText: EditText? = layout.editText
                if (editText != null) {
                    editText.setText(editTextError)
                    editText.setSelection(editTextError.length)
                }
            }
        }
        // Runs after the searchQuery error above, so when both are dirty (any pass with bit 5 or
        // 6) a null countries value clears the error just set. A non-null value gets the unwrapped
        // context and the layout wrapped in an ErrorSetter.
        if (localDirtyFlags and 0x62L != 0L) {
            val layout: TextInputLayout = mboundView1
            if (textViewTextErrorColor == null) {
                layout.setError(null)
            } else {
                textViewTextErrorColor.showMessage(ColorUtils.unwrap(layout.context), ErrorSetter(layout))
            }
        }
    }
}
