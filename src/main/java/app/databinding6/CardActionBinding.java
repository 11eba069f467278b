/*
 * Binds a small status layout to a Remind3DSStatusViewModel. The icon LiveData fills iconIv, the
 * message LiveData fills the mboundView2 text, and a click on the mboundView3 button pushes Unit
 * into the view model's render events. mDirtyFlags uses bit 1 for the icon, 2 for the message, 4
 * for a new view model and 8 for the one-time click setup. Setters and onFieldChange set bits,
 * requestRebind schedules executeBindings, and that pass clears them and refreshes only the
 * matching views.
 */
package app.databinding6;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.provider3.Remind3DSStatusViewModel;
import callback.ClickListener;
import kotlin.Unit;
import tech.prirelix.global.R;

public class CardActionBinding extends ImageBaseBinding implements ClickListener.ClickHandler {

    public final TextView mboundView2;
    public final Button mboundView3;
    /**
     * Attached to mboundView3 only when bit 8 is set; it is built with source id 1, which onClick
     * ignores.
     */
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags;

    public CardActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // The layout's views are mapped once and handed over here.
    private CardActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData observation slots, for the icon and the message; slot 1 of the four-slot
        // mapped array becomes iconIv.
        super(bindingComponent, root, 2, (ImageView) bindings[1]);
        // Replaced with 8 by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.iconIv.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(Remind3DSStatusViewModel viewModel) {
        // Bit 4 is in both the 13 and 14 masks, so a new view model re-reads and re-registers both
        // LiveData.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        Remind3DSStatusViewModel model = this.viewModel;
        if ((model != null ? 1 : 0) != 0) {
            // A click with no view model does nothing; otherwise it posts Unit with setValue,
            // which LiveData requires on the main thread.
            model.getRenderEvents().setValue(Unit.INSTANCE);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Drawable viewModelIconDataGetValue = null;
        Spannable viewModelMessageDataGetValue = null;
        Remind3DSStatusViewModel viewModel = this.viewModel;
        // 15 covers all four bits; 13 = 8 + 4 + 1 gates the icon and 14 = 8 + 4 + 2 gates the
        // message. Example: a message change sets bit 2, so only the 14 test passes and the icon
        // is left alone.
        if ((15 & dirtyFlags) != 0) {
            LiveData<Drawable> iconData;
            if ((dirtyFlags & 13) != 0) {
                if (viewModel != null) {
                    iconData = viewModel.getIconData();
                } else {
                    iconData = null;
                }
                // Observes the icon LiveData in slot 0; a null view model passes null and drops
                // the old observation.
                updateLiveDataRegistration(0, (LiveData) iconData);
                if (iconData != null) {
                    viewModelIconDataGetValue = (Drawable) iconData.getValue();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                LiveData<Spannable> messageData;
                if (viewModel != null) {
                    messageData = viewModel.getMessageData();
                } else {
                    messageData = null;
                }
                updateLiveDataRegistration(1, (LiveData) messageData);
                if (messageData != null) {
                    viewModelMessageDataGetValue = (Spannable) messageData.getValue();
                }
            }
        }
        if ((14 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelMessageDataGetValue);
        }
        if ((8 & dirtyFlags) != 0) {
            // Only a pass following invalidateAll sees bit 8, so the listener is attached once per
            // invalidation.
            this.mboundView3.setOnClickListener(this.mCallback1);
        }
        if ((13 & dirtyFlags) != 0) {
            this.iconIv.setImageDrawable(viewModelIconDataGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 alone still refreshes both values, because both masks contain 8.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the icon and sets bit 1; slot 1 is the message and sets bit 2. Changes
        // reported with a field id other than 0 are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIconStatusData((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelMessageData((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIconStatusData(MutableLiveData<Drawable> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelMessageData(MutableLiveData<Spannable> mutableLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 is the only variable id handled; any other id returns false.
        if (19 == variableId) {
            setViewModel((Remind3DSStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
