/*
 * Binds a TorsaRioViewModel to a layout with two text views and a list: titleView3 shows the
 * titleText LiveData, while titleView is shown only when isListEmpty is not true, takes its
 * drawable from iconRes and toggles the loading flag when clicked. Each LiveData is registered
 * under a local field id from 0 to 2; a change comes back through onFieldChange, which sets dirty
 * bit 1, 2 or 4, and executeBindings then re-reads only the values whose bits are set. Bit 8 marks
 * a new view model and bit 16 a full rebind, and both make every value re-read.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding6.TextViewBindings;
import app.ui.binding6.ViewBindings;
import torsario.TorsaRioViewModel;
import callback.ClickListener;
import tech.prirelix.global.R;

public class CurrencyListBinding extends ListBinding implements ClickListener.ClickHandler {
    /**
     * Holds views that have an id but no binding tag; the list gets array slot 3 through this
     * table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is titleText, 2 isListEmpty, 4 iconRes, 8 a new view model and 16 a full rebind; -1
     * holds until invalidateAll sets 16.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final TextView titleView3;
    @NonNull
    public final View.OnClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.popularCurrenciesRv, 3);
    }

    public CurrencyListBinding(@Nullable DataBindingComponent mBindingComponent, @NonNull View mRoot) {
        this(mBindingComponent, mRoot, ViewDataBinding.mapBindings(mBindingComponent, mRoot, 4, null, sViewsWithIds));
    }

    private CurrencyListBinding(DataBindingComponent mBindingComponent, View mRoot, Object[] bindings) {
        // Slot 1 becomes the inherited titleView and slot 3 the list; the local field count 3
        // matches the three LiveData registrations.
        super(mBindingComponent, mRoot, 3, (TextView) bindings[1], (RecyclerView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView3 = (TextView) bindings[2];
        titleView3.setTag(null);
        titleView.setTag(null);
        mRoot.setTag(R.id.dataBinding, this);
        // This is the only callback, so onClick does not check sourceId.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable TorsaRioViewModel Variable) {
        this.viewModel = Variable;
        synchronized (this) {
            // Bit 8 is part of every mask in executeBindings, so a new model re-reads and
            // re-registers all three LiveData.
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        if (19 == variableId) {
            setViewModel((TorsaRioViewModel) variable);
        } else {
            z = false;
        }
        return z;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids are the ones given to updateLiveDataRegistration: 0 for titleText, 1
        // for isListEmpty, 2 for iconRes; each handler accepts only field id 0, sets its dirty bit
        // and returns true so a rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitleText(object, fieldId);
            case 1:
                return onChangeViewModelIsListEmpty(object, fieldId);
            case 2:
                return onChangeViewModelIconRes(object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitleText(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelIsListEmpty(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelIconRes(Object object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        TorsaRioViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            MutableLiveData<Boolean> loading = viewModel.loading;
            Boolean value = loading.getValue();
            // Flips the loading value, for example true becomes false; a null value stays null, so
            // the toggle has no effect until the flag holds a value.
            loading.setValue(value == null ? null : Boolean.valueOf(!value.booleanValue()));
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TorsaRioViewModel viewModel = this.viewModel;
        boolean listNotEmpty = false;
        String titleText;
        Integer iconRes;
        // 31 covers all five bits; each inner mask combines one value bit with 8 and 16, for
        // example 25 = 16 + 8 + 1 for titleText.
        if ((31L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 25L) != 0L) {
                LiveData titleTextData;
                if (viewModel != null) {
                    titleTextData = viewModel.titleText;
                } else {
                    titleTextData = null;
                }
                // Ties this LiveData to local field 0, or drops the earlier registration when it
                // is null.
                updateLiveDataRegistration(0, titleTextData);
                if (titleTextData != null) {
                    titleText = (String) titleTextData.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 26L) != 0L) {
                LiveData isListEmpty;
                if (viewModel != null) {
                    isListEmpty = viewModel.isListEmpty;
                } else {
                    isListEmpty = null;
                }
                updateLiveDataRegistration(1, isListEmpty);
                // safeUnbox turns null into false, so a missing or unset isListEmpty counts as not
                // empty and true is passed to setVisibleOrGone.
                listNotEmpty = !ViewDataBinding.safeUnbox(isListEmpty != null ? (Boolean) isListEmpty.getValue() : null);
            }
            if ((dirtyFlags & 28L) != 0L) {
                LiveData iconResData;
                if (viewModel != null) {
                    iconResData = viewModel.iconRes;
                } else {
                    iconResData = null;
                }
                updateLiveDataRegistration(2, iconResData);
                if (iconResData != null) {
                    iconRes = (Integer) iconResData.getValue();
                } else {
                    iconRes = null;
                }
            } else {
                iconRes = null;
            }
        } else {
            // These defaults are never applied, because each setter below is guarded by the same
            // mask that read its value.
            iconRes = null;
            titleText = null;
        }
        if ((25L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleView3, titleText);
        }
        if ((dirtyFlags & 26L) != 0L) {
            ViewBindings.setVisibleOrGone(this.titleView, listNotEmpty);
        }
        // Bit 16 is set only by invalidateAll, so the click listener is attached once per full
        // rebind.
        if ((16L & dirtyFlags) != 0L) {
            this.titleView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 28L) != 0L) {
            TextViewBindings.setCompoundDrawables(this.titleView, null, null, iconRes, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        super.requestRebind();
    }
}
