/*
 * Binds a view model's title, icon and subtitle LiveData to two text views and an image view, and
 * turns a button click into a click event on the model. Each LiveData is observed as its own local
 * field, so a change to one raises only its bit, and executeBindings() rereads and rebinds just
 * that view. A new model, or the full pass after invalidateAll(), reaches all three views. The
 * button listener is attached only in the pass that follows invalidateAll().
 */
package app.databinding6;

import android.view.View;

public class ItemDetailBinding extends ItemInfoBinding  implements callback.ClickListener.ClickHandler {

    // bit 0: title, bit 1: icon, bit 2: subtitle, bit 3: view model, bit 4: listeners
    public long mDirtyFlags = -1L;
    /**
     * Created with id 1, which onClick ignores because it has only one action.
     */
    public final android.view.View.OnClickListener mCallback4;

    public ItemDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id map is passed, so all five slots come from binding tags in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private ItemDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 covers the title, icon and subtitle registrations under ids 0,
        // 1 and 2. Slot 4 is the button, 3 the title, 1 the icon and 2 the subtitle.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.button.setTag(null);
        this.titleView.setTag(null);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root so the library can find it again from the view.
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // listeners
        mCallback4 = new callback.ClickListener(this, 1);
        // Leaves only bit 4 (0x10). Each mask in executeBindings() includes that bit, so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public void setViewModel(googlepay.CardGooglePayResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 is in every per-view mask (0x19, 0x1a, 0x1c), so a new model rereads all three
            // values and moves their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    /**
     * Local field 0, the title. Only field id 0 raises bit 0 and returns true. Other ids return
     * false and request nothing.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1, the icon, which raises bit 1.
     */
    private boolean onChangeViewModelIcon(androidx.lifecycle.MutableLiveData ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2, the subtitle, which raises bit 2.
     */
    private boolean onChangeViewModelSubtitle(androidx.lifecycle.MutableLiveData ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared together under the lock, so a change arriving mid-pass
            // sets new bits instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGetValue = null;
        androidx.lifecycle.LiveData viewModelTitle = null;
        int viewModelIconResId = 0;
        androidx.lifecycle.LiveData viewModelIcon = null;
        java.lang.String viewModelSubtitleGetValue = null;
        java.lang.Integer viewModelIconGetValue = null;
        googlepay.CardGooglePayResultViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData viewModelSubtitle = null;

        // 0x1f is all five bits. Nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is bits 0, 3 and 4: a title change, a new model or the full pass. An icon-only
            // change (0x2) skips it.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                // With no model this registers null, which drops the observer left on an earlier
                // model's title.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = (java.lang.String) viewModelTitle.getValue();
                }
            }
            // 0x1a is bits 1, 3 and 4.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelIcon = viewModel.getIcon();
                }
                updateLiveDataRegistration(1, viewModelIcon);
                if (viewModelIcon != null) {
                    viewModelIconGetValue = (java.lang.Integer) viewModelIcon.getValue();
                }
                // A missing model or value unboxes to 0, and setImageResource() then receives 0.
                viewModelIconResId = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIconGetValue);
            }
            // 0x1c is bits 2, 3 and 4.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateLiveDataRegistration(2, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGetValue = (java.lang.String) viewModelSubtitle.getValue();
                }
            }
        }
        // A pass raised only by setViewModel() or a LiveData change does not attach the listener
        // again.
        if ((dirtyFlags & 0x10L) != 0) {
            this.button.setOnClickListener(mCallback4);
        }
        // Uses the same mask as the read, so the title is set only when it was read. The value can
        // still be null.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.iconView.setImageResource(viewModelIconResId);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleGetValue);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // sourceId is not read. The model is read at click time, and with no model the click does
        // nothing.
        googlepay.CardGooglePayResultViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Sets Unit on the click event. Only the firing matters, not the value.
            viewModel.getClickEvent().setValue(kotlin.Unit.INSTANCE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than adds bits. Bit 4 alone still matches every mask in
            // executeBindings().
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateLiveDataRegistration() calls: 0 is the title, 1 the icon and 2 the
        // subtitle. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIcon((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitle((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 is the only accepted variable id. Any other id returns false.
        if (19 == variableId) {
            setViewModel((googlepay.CardGooglePayResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
