/*
 * Binds the student verification screen to a StudentVerificationViewModel through three clickable
 * views: the submit-now row, the submit-later row and the terms text. No LiveData or observable
 * fields are watched, so the only state is two dirty bits. invalidateAll sets 0x2, which makes
 * executeBindings attach the three listeners, while setViewModel sets 0x1, which executeBindings
 * never tests. Each click reads the current view model and, if one is set, hands a coroutine block
 * to its executeIn together with the view model scope and analytics.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.ViewModelKt;

import app.ui.base.BaseViewModel;
import student.verification.ui.ApplicationMissingFlagHandler;
import student.verification.ui.ApplicationMissingHandler;
import student.verification.ui.OnSubmitLaterCoroutine;
import student.verification.ui.StudentVerificationViewModel;
import student.verification.ui.SubmitNowClickedCoroutine;
import student.verification.ui.TermsClickedCoroutine;
import tech.prirelix.global.presentation.ui.binding.ClickListener;

public class CardStudentVerificationFragmentBindingImpl extends CardStudentVerificationFragmentBinding implements ClickListener.ClickHandler {

    /**
     * Thirteen views found by resource ID fill slots 4 to 16. Slots 0 to 3 are the tagged root,
     * submit-now row, submit-later row and terms text.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 4);
        sViewsWithIds.put(tech.prirelix.global.R.id.contentNsv, 5);
        sViewsWithIds.put(tech.prirelix.global.R.id.iconIv, 6);
        sViewsWithIds.put(tech.prirelix.global.R.id.titleTv, 7);
        sViewsWithIds.put(tech.prirelix.global.R.id.descriptionTv, 8);
        sViewsWithIds.put(tech.prirelix.global.R.id.submitNowIconIv, 9);
        sViewsWithIds.put(tech.prirelix.global.R.id.submitNowTitleTv, 10);
        sViewsWithIds.put(tech.prirelix.global.R.id.submitNowDescrTv, 11);
        sViewsWithIds.put(tech.prirelix.global.R.id.submitNowArrowIv, 12);
        sViewsWithIds.put(tech.prirelix.global.R.id.submitLaterIconIv, 13);
        sViewsWithIds.put(tech.prirelix.global.R.id.submitLaterTitleTv, 14);
        sViewsWithIds.put(tech.prirelix.global.R.id.submitLaterDescrTv, 15);
        sViewsWithIds.put(tech.prirelix.global.R.id.submitLaterArrowIv, 16);
    }
    // listeners
    public final View.OnClickListener clickListener2;

    public final View.OnClickListener clickListener3;

    public final View.OnClickListener clickListener1;

    public CardStudentVerificationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots in total. The array is built first so the private constructor can pass
        // its views to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    /**
     * The slot order must match the CardStudentVerificationFragmentBinding constructor's parameter order. A
     * swapped index throws ClassCastException or wires the wrong view.
     */
    private CardStudentVerificationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (NestedScrollView) bindings[5]
                , (TextView) bindings[8]
                , (ImageView) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[16]
                , (ConstraintLayout) bindings[2]
                , (TextView) bindings[15]
                , (ImageView) bindings[13]
                , (TextView) bindings[14]
                , (ImageView) bindings[12]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[11]
                , (ImageView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (Toolbar) bindings[4]
        );
        // Only the four tagged views carry binding tags, and these are cleared once the views are
        // resolved.
        this.rootLayout.setTag(null);
        this.submitLaterLayout.setTag(null);
        this.submitNowLayout.setTag(null);
        this.termsTv.setTag(null);

        // Storing the binding under R.id.dataBinding lets it be fetched again from the root view.
        root.setTag(tech.prirelix.global.R.id.dataBinding, this);
        // listeners
        clickListener2 = new ClickListener(this, 2);
        clickListener3 = new ClickListener(this, 3);
        clickListener1 = new ClickListener(this, 1);
        // Listeners exist before this call, so the first rebind can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate flag and the only bit that makes executeBindings
                // do any work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 19 is the view model. Any other id returns false, and a value of another
        // type throws ClassCastException.
        if (19 == variableId) {
            setViewModel((StudentVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StudentVerificationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 still forces a rebind pass, but no view depends on the view model, so that
            // pass changes nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so no change notification ever requires a rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Id 1 is the submit-now row, id 2 the submit-later row and id 3 the terms text, as wired
        // in executeBindings.
        switch (sourceId) {
            case 3: {
                // localize variables for thread safety
                StudentVerificationViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Terms passes false and no handler, unlike the two submit cases below.
                    viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel),
                            viewModel.getAnalytics(), false, null, null, null,
                            new TermsClickedCoroutine(viewModel));
                }
                break;
            }
            case 2: {
                StudentVerificationViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Submit later passes true with an ApplicationMissingHandler, around
                    // OnSubmitLaterCoroutine.
                    viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel),
                            viewModel.getAnalytics(), true, new ApplicationMissingHandler(viewModel), null, null,
                            new OnSubmitLaterCoroutine(viewModel));
                }
                break;
            }
            case 1: {
                StudentVerificationViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Submit now passes true with an ApplicationMissingFlagHandler, around
                    // SubmitNowClickedCoroutine.
                    viewModel.executeIn(ViewModelKt.getViewModelScope(viewModel),
                            viewModel.getAnalytics(), true, new ApplicationMissingFlagHandler(viewModel), null, null,
                            new SubmitNowClickedCoroutine(viewModel));
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared together under the lock, so a later invalidate is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitLaterLayout.setOnClickListener(clickListener2);
            this.submitNowLayout.setOnClickListener(clickListener1);
            this.termsTv.setOnClickListener(clickListener3);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
