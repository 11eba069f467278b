/*
 * Binds a screen of six tappable text views to ExpectedFundsViewModel. Five of the views show
 * label strings read from the view model's LiveData, and each of the six starts its own click
 * coroutine through the view model. Changes are recorded as bits in dirtyFlags: LiveData callbacks
 * reach onFieldChange, a new view model goes through setViewModel, and a full reset goes through
 * invalidateAll. requestRebind later runs executeBindings, which reads and clears the bits under
 * the lock and updates only the views whose bits are set. Bits 0x1 to 0x10 stand for the five
 * labels, 0x20 for a new view model and 0x40 for a full invalidate.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.funds.expected.Between1001And1500ClickCoroutine;
import app.funds.expected.Between1501And2000ClickCoroutine;
import app.funds.expected.Between2001And3000ClickCoroutine;
import app.funds.expected.Between501And1000ClickCoroutine;
import app.funds.expected.ExpectedFundsViewModel;
import app.funds.expected.GreaterThan3000ClickCoroutine;
import app.funds.expected.LessThan500ClickCoroutine;
import app.ui.base.BaseViewModel;
import app.ui.binding6.generated.callback.ClickHandler;

import tech.prirelix.global.R;

public class ExpectedFundsBinding extends StatusBinding implements ClickHandler.Listener {
    /**
     * Maps the layout ids of the two views that have no binding expression to slots 7 and 8 of the
     * array built by mapBindings; the constructor hands both slots to the superclass.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.expectedFundsTv, 7);
        viewIds.put(R.id.expectedFundsLl, 8);
    }
    /**
     * Bit set of pending work, guarded by synchronized(this). It starts at -1 (every bit set), but
     * the constructor's invalidateAll replaces that with 0x40 before any rebind runs.
     */
    public long dirtyFlags = -1L;
    public final TextView titleTv;
    public final TextView subtitleTv;
    public final TextView amountTv;
    public final TextView noteTv;
    public final TextView actionTv;
    /**
     * Each of the six click listeners is a ClickHandler carrying a source id from 1 to 6, and
     * onClick switches on that id. The id, not the field name, picks the coroutine:
     * greaterThan3000Listener has id 6, which starts GreaterThan3000ClickCoroutine.
     */
    public final View.OnClickListener greaterThan3000Listener;
    public final View.OnClickListener between1501And2000Listener;
    public final View.OnClickListener between2001And3000Listener;
    public final View.OnClickListener between501And1000Listener;
    public final View.OnClickListener between1001And1500Listener;
    public final View.OnClickListener lessThan500Listener;

    public ExpectedFundsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a 9-slot array. Slot 0 is the root
        // NestedScrollView, slots 1 to 6 are the views not listed in viewIds, and slots 7 and 8
        // come from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private ExpectedFundsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed LiveData slots. It matches registration indexes 0 to 4
        // in executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 5
        , (LinearLayout) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        );
        ((NestedScrollView) bindings[0]).setTag(null);
        this.titleTv = (TextView) bindings[1];
        this.titleTv.setTag(null);
        this.subtitleTv = (TextView) bindings[2];
        this.subtitleTv.setTag(null);
        this.amountTv = (TextView) bindings[3];
        this.amountTv.setTag(null);
        this.noteTv = (TextView) bindings[4];
        this.noteTv.setTag(null);
        this.actionTv = (TextView) bindings[5];
        this.actionTv.setTag(null);
        this.checkboxLabel.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets it be fetched from that view
        // later.
        root.setTag(R.id.dataBinding, this);
        greaterThan3000Listener = new ClickHandler(this, 6);
        between1501And2000Listener = new ClickHandler(this, 4);
        between2001And3000Listener = new ClickHandler(this, 5);
        between501And1000Listener = new ClickHandler(this, 2);
        between1001And1500Listener = new ClickHandler(this, 3);
        lessThan500Listener = new ClickHandler(this, 1);
        // Sets dirtyFlags to 0x40 and schedules the first pass. That pass attaches all six click
        // listeners and, with no view model set yet, sets every label to null text.
        invalidateAll();
    }

    @Override
    public void setViewModel(ExpectedFundsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                ExpectedFundsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getAnalytics(),
                            false, null, null, null, new LessThan500ClickCoroutine(viewModel));
                }
                break;
            }
            case 2: {
                ExpectedFundsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getAnalytics(),
                            false, null, null, null, new Between501And1000ClickCoroutine(viewModel));
                }
                break;
            }
            case 3: {
                ExpectedFundsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getAnalytics(),
                            false, null, null, null, new Between1001And1500ClickCoroutine(viewModel));
                }
                break;
            }
            case 4: {
                ExpectedFundsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getAnalytics(),
                            false, null, null, null, new Between1501And2000ClickCoroutine(viewModel));
                }
                break;
            }
            case 5: {
                ExpectedFundsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getAnalytics(),
                            false, null, null, null, new Between2001And3000ClickCoroutine(viewModel));
                }
                break;
            }
            case 6: {
                ExpectedFundsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel), viewModel.getAnalytics(),
                            false, null, null, null, new GreaterThan3000ClickCoroutine(viewModel));
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and resetting under the lock means a change arriving while the views are
            // updated sets fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, so every branch of this pass works on the same instance even if setViewModel
        // runs in between.
        ExpectedFundsViewModel viewModel = this.viewModel;
        // Only this label starts as null, because its read branch below has no else. When 0x70 is
        // clear the value is not used anyway, since the subtitleTv setText is gated by the same
        // mask.
        String viewModelRange500To1000LabelGetValue = null;
        String viewModelRange1001To1500LabelGetValue;
        String viewModelRangeOver3000LabelGetValue;
        String viewModelRange2001To3000LabelGetValue;
        String viewModelRange1501To2000LabelGetValue;

        // 0x7f is the union of all label, view-model and full-invalidate bits; when none of them
        // is set, no LiveData is read.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // Example: a change to range1001To1500Label sets 0x1. 0x1 & 0x61 is non-zero, so only
            // this label is reread. 0x1 fails the masks 0x62, 0x64, 0x68 and 0x70, so those values
            // stay null and their setText calls are skipped.
            if ((dirtyFlags & 0x61L) != 0L) {
                // read viewModel.range1001To1500Label
                LiveData<String> viewModelRange1001To1500Label = viewModel != null ? viewModel.getRange1001To1500Label() : null;
                // Re-registering slot 0 on each read moves the observer to whatever LiveData the
                // current view model returns, or removes it when that is null. Later changes come
                // back through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelRange1001To1500Label);
                if (viewModelRange1001To1500Label != null) {
                    viewModelRange1001To1500LabelGetValue = viewModelRange1001To1500Label.getValue();
                } else {
                    viewModelRange1001To1500LabelGetValue = null;
                }
            } else {
                viewModelRange1001To1500LabelGetValue = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                // read viewModel.rangeOver3000Label
                LiveData<String> viewModelRangeOver3000Label = viewModel != null ? viewModel.getRangeOver3000Label() : null;
                updateLiveDataRegistration(1, viewModelRangeOver3000Label);
                if (viewModelRangeOver3000Label != null) {
                    viewModelRangeOver3000LabelGetValue = viewModelRangeOver3000Label.getValue();
                } else {
                    viewModelRangeOver3000LabelGetValue = null;
                }
            } else {
                viewModelRangeOver3000LabelGetValue = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                // read viewModel.range2001To3000Label
                LiveData<String> viewModelRange2001To3000Label = viewModel != null ? viewModel.getRange2001To3000Label() : null;
                updateLiveDataRegistration(2, viewModelRange2001To3000Label);
                if (viewModelRange2001To3000Label != null) {
                    viewModelRange2001To3000LabelGetValue = viewModelRange2001To3000Label.getValue();
                } else {
                    viewModelRange2001To3000LabelGetValue = null;
                }
            } else {
                viewModelRange2001To3000LabelGetValue = null;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                // read viewModel.range1501To2000Label
                LiveData<String> viewModelRange1501To2000Label = viewModel != null ? viewModel.getRange1501To2000Label() : null;
                updateLiveDataRegistration(3, viewModelRange1501To2000Label);
                if (viewModelRange1501To2000Label != null) {
                    viewModelRange1501To2000LabelGetValue = viewModelRange1501To2000Label.getValue();
                } else {
                    viewModelRange1501To2000LabelGetValue = null;
                }
            } else {
                viewModelRange1501To2000LabelGetValue = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                // read viewModel.range500To1000Label
                LiveData<String> viewModelRange500To1000Label = viewModel != null ? viewModel.getRange500To1000Label() : null;
                updateLiveDataRegistration(4, viewModelRange500To1000Label);
                if (viewModelRange500To1000Label != null) {
                    viewModelRange500To1000LabelGetValue = viewModelRange500To1000Label.getValue();
                }
            }
        } else {
            viewModelRange500To1000LabelGetValue = null;
            viewModelRange1001To1500LabelGetValue = null;
            viewModelRangeOver3000LabelGetValue = null;
            viewModelRange1501To2000LabelGetValue = null;
            viewModelRange2001To3000LabelGetValue = null;
        }
        // The listeners are fixed objects that do not depend on the view model, so they are
        // attached only on a full invalidate (0x40), not on label or view-model changes.
        if ((dirtyFlags & 0x40L) != 0L) {
            // titleTv gets id 1 and has no text binding. subtitleTv, amountTv, noteTv, actionTv
            // and checkboxLabel get ids 2 to 6 and also show the labels set below, so each label
            // view starts the coroutine for the same range it displays.
            this.titleTv.setOnClickListener(lessThan500Listener);
            this.subtitleTv.setOnClickListener(between501And1000Listener);
            this.amountTv.setOnClickListener(between1001And1500Listener);
            this.noteTv.setOnClickListener(between1501And2000Listener);
            this.actionTv.setOnClickListener(between2001And3000Listener);
            this.checkboxLabel.setOnClickListener(greaterThan3000Listener);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            // Each setText uses the same mask as the read above it, so a text is written only when
            // its value was freshly read in this pass.
            TextViewBindingAdapter.setText(this.subtitleTv, viewModelRange500To1000LabelGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(this.amountTv, viewModelRange1001To1500LabelGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(this.noteTv, viewModelRange1501To2000LabelGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            TextViewBindingAdapter.setText(this.actionTv, viewModelRange2001To3000LabelGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.checkboxLabel, viewModelRangeOver3000LabelGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRange1001To1500Label((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelRangeOver3000Label((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelRange2001To3000Label((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelRange1501To2000Label((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelRange500To1000Label((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; any other id leaves the flags unchanged and reports no change.
     */
    private boolean onChangeViewModelRange1001To1500Label(MutableLiveData<String> viewModelRange1001To1500Label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRangeOver3000Label(MutableLiveData<String> viewModelRangeOver3000Label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRange2001To3000Label(MutableLiveData<String> viewModelRange2001To3000Label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRange1501To2000Label(MutableLiveData<String> viewModelRange1501To2000Label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is the one tested by the subtitleTv text mask 0x70.
     */
    private boolean onChangeViewModelRange500To1000Label(MutableLiveData<String> viewModelRange500To1000Label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((ExpectedFundsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
