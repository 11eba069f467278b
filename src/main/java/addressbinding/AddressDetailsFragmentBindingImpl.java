/*
 * Keeps the address form and the view model in step both ways. Any change in an observed LiveData
 * sets a dirty bit and asks for a rebind. executeBindings then registers all twelve LiveData
 * fields again and copies the values, the errors and the save flag into the views. Typing in the
 * four editable fields goes the other way: InverseText writes the text into the matching LiveData,
 * which marks the binding dirty again. setText and afterTextChanged both skip equal values, so one
 * round settles instead of bouncing between view and model.
 */
package addressbinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import address.databinding.AddressDetailsFragmentBinding;
import app.address.detail.AddressDetailViewModel;
import app.ui.address.AddressClickListener;
import tech.prirelix.global.R;

/**
 * Binds the address fields two ways to the view model's LiveData (line1, line2, city, postcode), shows the country
 * name and the field errors (*Input), enables save by saveEnabled and sends the save click to AddressClickListener (2).
 */
public class AddressDetailsFragmentBindingImpl extends AddressDetailsFragmentBinding
        implements AddressClickListener.AddressClickTarget {

    /**
     * Maps each view id to its slot in the bindings array the constructor reads. Slot 0 holds the
     * root, whose tag the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.line1Et, 2);
        sViewsWithIds.put(R.id.line2Et, 3);
        sViewsWithIds.put(R.id.cityEt, 4);
        sViewsWithIds.put(R.id.countryEt, 5);
        sViewsWithIds.put(R.id.postcodeEt, 6);
        sViewsWithIds.put(R.id.saveButton, 7);
    }

    /**
     * Local field ids 0 to 10: the five values, the country name, the five errors; 11 is saveEnabled.
     */
    private static final int FIELD_COUNT = 12;

    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings. After
     * that only bit 0x1 is set or tested.
     */
    public long dirtyFlags = -1L;

    public AddressDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the bindings array: the root at 0 and the seven views with ids at 1 to
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private AddressDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, FIELD_COUNT, (Toolbar) bindings[1], (EditText) bindings[2],
                (EditText) bindings[3], (EditText) bindings[4], (EditText) bindings[5], (EditText) bindings[6],
                (Button) bindings[7]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The watcher indices are positions in fields(): 0 line1, 1 line2, 2 city, 4 postcode.
        // Index 3, country, gets no watcher, because countryEt shows countryName rather than
        // country.
        line1Et.addTextChangedListener(new InverseText(0));
        line2Et.addTextChangedListener(new InverseText(1));
        cityEt.addTextChangedListener(new InverseText(2));
        postcodeEt.addTextChangedListener(new InverseText(4));
        saveButton.setOnClickListener(new AddressClickListener(this, 2));
        invalidateAll();
    }

    @Override
    public void setModel(AddressDetailViewModel model) {
        this.viewModel = model;
        // Re-runs every binding, so the form shows the new model's values and the field observers
        // move to its LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted if the value is an AddressDetailViewModel; any other value
        // returns false.
        if (variable instanceof AddressDetailViewModel) {
            setModel((AddressDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    private LiveData<?>[] fields(AddressDetailViewModel model) {
        // The array order gives the local field ids: entry i is registered as field i in
        // executeBindings and read at index i by InverseText.
        return new LiveData<?>[] {model.line1, model.line2, model.city, model.country, model.postcode,
                model.countryName, model.line1Input, model.line2Input, model.cityInput, model.countryInput,
                model.postcodeInput, model.saveEnabled};
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the values are read, so a change that arrives during
            // this pass sets the bit again and causes another rebind.
            this.dirtyFlags = 0L;
        }
        AddressDetailViewModel model = this.viewModel;
        // With no model, twelve nulls unregister every field left over from a previous model.
        LiveData<?>[] fields = model == null ? new LiveData<?>[FIELD_COUNT] : fields(model);
        for (int i = 0; i < FIELD_COUNT; i++) {
            updateLiveDataRegistration(i, fields[i]);
        }
        if (model == null) {
            return;
        }
        setText(line1Et, model.line1.getValue());
        setText(line2Et, model.line2.getValue());
        setText(cityEt, model.city.getValue());
        setText(countryEt, model.countryName.getValue());
        setText(postcodeEt, model.postcode.getValue());
        line1Et.setError(model.line1Input.getValue());
        line2Et.setError(model.line2Input.getValue());
        cityEt.setError(model.cityInput.getValue());
        countryEt.setError(model.countryInput.getValue());
        postcodeEt.setError(model.postcodeInput.getValue());
        // A null saveEnabled counts as false, so save stays disabled until the model holds true.
        saveButton.setEnabled(Boolean.TRUE.equals(model.saveEnabled.getValue()));
    }

    private static void setText(EditText view, String value) {
        // Leaves the field alone when it already shows the value, so typing keeps its cursor.
        if (!TextUtils.equals(view.getText(), value == null ? "" : value)) {
            // This fires InverseText, which finds the LiveData already equal to the new text and
            // writes nothing.
            view.setText(value);
        }
    }

    /**
     * Writes a field's text back into the view model's LiveData at the given index of fields().
     */
    private final class InverseText implements TextWatcher {
        private final int index;

        InverseText(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        @SuppressWarnings("unchecked")
        public void afterTextChanged(Editable s) {
            AddressDetailViewModel model = viewModel;
            // Without a model, the typed text stays only in the view.
            if (model == null) {
                return;
            }
            MutableLiveData<String> target = (MutableLiveData<String>) fields(model)[index];
            String text = s.toString();
            // Equal text is skipped. For example, line1Et set to "A" from line1 "A" writes nothing
            // back, which ends the echo.
            if (!TextUtils.equals(target.getValue(), text)) {
                target.setValue(text);
            }
        }
    }
}
