/*
 * Binds a screen layout that has eleven observable sources, registered as LiveData in slots 0 to
 * 10, and five click or retry handlers. onFieldChange turns a change in source n into dirty bit 1
 * << n, and invalidateAll sets bit 0x1000. executeBindings takes the bits under the lock,
 * re-registers each source whose bit is set, and writes text, text color, visibility or enabled
 * state only to views whose group mask matches. Every group mask also holds 0x800 and 0x1000, so a
 * full rebind writes every bound view, and listeners are attached only when 0x1000 is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding6.ViewBindings;
import app.callbacks3.ClickForwarder;
import app.callbacks3.NullGuardInvoker;

import com.ixrerex.nfc.R;

import tech.prirelix.global.presentation.ui.progress.LottieProgressBar;
import tech.prirelix.global.presentation.ui.widget.ErrorContainerView;

@SuppressWarnings("unchecked")
public class ScreenBindingImpl extends BaseScreenBinding implements ClickForwarder.ClickCallback, NullGuardInvoker.Source {

    /**
     * Bits 0 to 10 each mark one observed source, 0x800 and 0x1000 match every group, and 0x1000
     * alone also reattaches the listeners; zero means nothing is pending.
     */
    public long dirtyFlags;
    public final ConstraintLayout contentLayout;
    public final ErrorContainerView errorView;
    public final LottieProgressBar loadingView;
    public final View divider;
    public final View.OnClickListener actionClickListener;
    public final View.OnClickListener cancelClickListener;
    public final kotlin.jvm.functions.Function0 retryHandler;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener confirmClickListener;

    /**
     * Three views are found by id rather than by binding tag: the toolbar in slot 15, the
     * description in 16 and the address container in 17. The toolbar's id comes from a different R
     * class than the other two.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar, 15);
        VIEW_IDS.put(tech.prirelix.global.R.id.descriptionTv, 16);
        VIEW_IDS.put(tech.prirelix.global.R.id.addressFL, 17);
    }

    public ScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eighteen slots: 0 to 14 come from binding tags and 15 to 17 from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, VIEW_IDS));
    }

    private ScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] localObjs) {
        // The 11 is the number of observable local fields, matching registration slots 0 to 10 in
        // executeBindings. Views reach the base constructor by slot: 5 titleTv, 7 subtitleTv, 8
        // iconIv, 11 actionTv, 2 contentFl, 3 footerTv, 4 summaryTv, 12 confirmBtn, 6 hintTv and
        // 10 messageTv.
        super(bindingComponent, root, 11, (LinearLayout) localObjs[17], (TextView) localObjs[5], (TextView) localObjs[7], (TextView) localObjs[16], (ImageView) localObjs[8], (TextView) localObjs[11], (FrameLayout) localObjs[2], (TextView) localObjs[3], (TextView) localObjs[4], (Button) localObjs[12], (TextView) localObjs[6], (TextView) localObjs[10], (Toolbar) localObjs[15]);
        this.dirtyFlags = -1L;
        this.titleTv.setTag(null);
        this.subtitleTv.setTag(null);
        this.iconIv.setTag(null);
        this.actionTv.setTag(null);
        this.contentFl.setTag(null);
        this.footerTv.setTag(null);
        this.summaryTv.setTag(null);
        ((CoordinatorLayout) localObjs[0]).setTag(null);
        this.contentLayout = (ConstraintLayout) localObjs[1];
        this.contentLayout.setTag(null);
        this.errorView = (ErrorContainerView) localObjs[13];
        this.errorView.setTag(null);
        this.loadingView = (LottieProgressBar) localObjs[14];
        this.loadingView.setTag(null);
        this.divider = (View) localObjs[9];
        this.divider.setTag(null);
        this.confirmBtn.setTag(null);
        this.hintTv.setTag(null);
        this.messageTv.setTag(null);
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // Each handler is created once with this binding as its callback and its own id. Id 1 goes
        // to iconIv, 2 to messageTv, 3 to actionTv, 4 to confirmBtn, and 5 is errorView's retry
        // function.
        this.actionClickListener = new ClickForwarder(this, 3);
        this.cancelClickListener = new ClickForwarder(this, 2);
        this.retryHandler = new NullGuardInvoker(this, 5);
        this.backClickListener = new ClickForwarder(this, 1);
        this.confirmClickListener = new ClickForwarder(this, 4);
        invalidateAll();
    }

    /**
     * The body is empty, so whichever id a forwarded click carries, this binding does nothing with
     * it.
     */
    @Override
    public final void onItemClick(int position, View view) {
    }

    @Override
    public void executeBindings() {
        long bit;
        synchronized (this) {
            // Reading and clearing the bits under one lock means a change reported during the pass
            // sets a bit for the next pass rather than being lost.
            bit = dirtyFlags;
            dirtyFlags = 0L;
        }
        int titleColorInt;
        int messageColorInt;
        int summaryColorInt;
        boolean contentVisible;
        boolean confirmEnabled;
        int feeColorInt;
        // Every observed source is registered as null, so only default values get bound.
        if ((8191 & bit) != 0) {
            // Each group mask is one source bit plus 0x800 and 0x1000; for example, 6145 is 1 +
            // 2048 + 4096, the group for source 0. updateLiveDataRegistration with null removes
            // any earlier registration in that slot.
            if ((bit & 6145) != 0) {
                updateLiveDataRegistration(0, null);
                // Unboxing a null Integer yields 0, which becomes hintTv's text color at the end
                // of the method.
                titleColorInt = ViewDataBinding.safeUnbox((Integer) null);
            } else {
                titleColorInt = 0;
            }
            if ((bit & 6146) != 0) {
                updateLiveDataRegistration(1, null);
                messageColorInt = ViewDataBinding.safeUnbox((Integer) null);
            } else {
                messageColorInt = 0;
            }
            if ((bit & 6148) != 0) {
                updateLiveDataRegistration(2, null);
                summaryColorInt = ViewDataBinding.safeUnbox((Integer) null);
            } else {
                summaryColorInt = 0;
            }
            if ((bit & 6152) != 0) {
                updateLiveDataRegistration(3, null);
                // A null Boolean unboxes to false, so contentVisible comes out true and actionTv
                // is shown.
                contentVisible = !ViewDataBinding.safeUnbox((Boolean) null);
            } else {
                contentVisible = false;
            }
            if ((bit & 6160) != 0) updateLiveDataRegistration(4, null);
            if ((bit & 6176) != 0) updateLiveDataRegistration(5, null);
            if ((bit & 6208) != 0) updateLiveDataRegistration(6, null);
            if ((bit & 6272) != 0) {
                updateLiveDataRegistration(7, null);
                // False here leaves confirmBtn disabled.
                confirmEnabled = ViewDataBinding.safeUnbox((Boolean) null);
            } else {
                confirmEnabled = false;
            }
            if ((bit & 6400) != 0) updateLiveDataRegistration(8, null);
            if ((bit & 6656) != 0) {
                updateLiveDataRegistration(9, null);
                feeColorInt = ViewDataBinding.safeUnbox((Integer) null);
            } else {
                feeColorInt = 0;
            }
            if ((bit & 7168) != 0) updateLiveDataRegistration(10, null);
        } else {
            summaryColorInt = 0;
            titleColorInt = 0;
            contentVisible = false;
            confirmEnabled = false;
            feeColorInt = 0;
            messageColorInt = 0;
        }
        // For example, onFieldChange for source 4 sets 0x10. The next pass matches only the 6160
        // group, both in the registration step and here, so the only view written is titleTv,
        // whose text is set to null.
        if ((bit & 6160) != 0) TextViewBindingAdapter.setText(this.titleTv, null);
        // Source 1's group sets titleTv's color, while source 0's group colors hintTv.
        if ((bit & 6146) != 0) this.titleTv.setTextColor(messageColorInt);
        if ((bit & 6148) != 0) this.subtitleTv.setTextColor(summaryColorInt);
        // The listeners depend on no source, so only the invalidateAll bit reattaches them.
        // errorView receives the retry function and the other four views receive click listeners.
        if ((bit & 4096) != 0) {
            this.iconIv.setOnClickListener(backClickListener);
            this.actionTv.setOnClickListener(actionClickListener);
            this.errorView.setRetryListener(retryHandler);
            this.confirmBtn.setOnClickListener(confirmClickListener);
            this.messageTv.setOnClickListener(cancelClickListener);
        }
        if ((bit & 6152) != 0) {
            ViewBindings.setVisibleOrGone(this.actionTv, contentVisible);
            // Only actionTv receives contentVisible; contentFl and divider are passed null.
            ViewBindings.setVisibleOrGone(this.contentFl, null);
            ViewBindings.setVisibleOrGone(this.divider, null);
        }
        // footerTv's text follows source 10 and its color follows source 9.
        if ((bit & 7168) != 0) TextViewBindingAdapter.setText(this.footerTv, null);
        if ((bit & 6656) != 0) this.footerTv.setTextColor(feeColorInt);
        if ((bit & 6176) != 0) {
            // Source 5 hides summaryTv and clears its text in the same step.
            ViewBindings.setVisibleOrGone(this.summaryTv, false);
            TextViewBindingAdapter.setText(this.summaryTv, null);
        }
        if ((bit & 6208) != 0) {
            // Source 6 hides both the content layout and the loading view together.
            ViewBindings.setVisibleOrGone(this.contentLayout, false);
            ViewBindings.setVisibleOrGone(this.loadingView, false);
        }
        if ((bit & 6272) != 0) this.confirmBtn.setEnabled(confirmEnabled);
        if ((bit & 6400) != 0) TextViewBindingAdapter.setText(this.hintTv, null);
        if ((bit & 6145) != 0) this.hintTv.setTextColor(titleColorInt);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 lies inside every group mask, so the next pass re-registers all eleven
            // sources and writes every bound view, including the listeners.
            this.dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int sourceId, Object source, int flags) {
        // For field id 0, source n sets bit 1 << n and the method returns true, which makes
        // ViewDataBinding request a rebind. Any other field id, or a source id outside 0 to 10,
        // returns false and leaves the bits unchanged.
        boolean handled = true;
        switch (sourceId) {
            case 0: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) source;
                if (flags == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) source;
                if (flags == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) source;
                if (flags == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 3: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) source;
                if (flags == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 4: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) source;
                if (flags == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 5: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) source;
                if (flags == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 6: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) source;
                if (flags == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 7: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) source;
                if (flags == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 8: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) source;
                if (flags == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 9: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) source;
                if (flags == 0) {
                    synchronized (this) {
                        // For example, source 9 reporting a change sets 0x200. The next pass
                        // matches group 6656 (512 + 2048 + 4096), re-registers slot 9 and sets
                        // footerTv's text color to 0.
                        dirtyFlags |= 0x200L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 10: {
                androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) source;
                if (flags == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x400L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            default:
                return false;
        }
    }

    /** address_fragment's expressions read no variable, so no id is taken. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
