/*
 * Binds one search result FaqItemState to its row: background, title visibility and text, and a
 * possibly highlighted description. No LiveData is observed. Refreshes happen only when
 * setViewModel replaces the state or invalidateAll runs, and each of these sets a bit in mask 3
 * and requests a rebind.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding6.ViewBindings;
import faqsearch.FaqItemState;
import tech.prirelix.global.R;

public class FaqSearchItemBindingImpl extends FaqSearchItemBinding {

    public static final SparseIntArray viewIdMap;
    // Bit 0: view model changed, bit 1: full rebind.
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIdMap = sparseArray;
        // Only the icon is mapped by id, to slot 4; slots 0 to 3 come from the layout's binding
        // tags.
        sparseArray.put(R.id.faqSearchItemProceedIconIv, 4);
    }

    public FaqSearchItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private FaqSearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[2],
                (TextView) bindings[1],
                (ImageView) bindings[4],
                (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.titleTv.setTag(null);
        this.descriptionTv.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(FaqItemState faqSearchItemState) {
        this.viewModel = faqSearchItemState;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        Spannable spannable;
        Boolean bool;
        Drawable drawable = null;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FaqItemState faqSearchItemState = this.viewModel;
        // With a null state every value stays null, so the background and both texts are cleared
        // and visibility receives a null Boolean.
        if ((j & 3L) == 0 || faqSearchItemState == null) {
            bool = null;
            str = null;
            spannable = null;
        } else {
            bool = faqSearchItemState.isDividerVisible;
            spannable = faqSearchItemState.highlightedText;
            str = faqSearchItemState.categoryLabel;
            drawable = faqSearchItemState.background;
        }
        if ((j & 3L) != 0) {
            this.container.setBackground(drawable);
            // isDividerVisible decides whether titleTv is shown and categoryLabel fills it.
            // Passing the Spannable keeps any spans in descriptionTv.
            ViewBindings.setVisibleOrGone(this.titleTv, bool);
            TextViewBindingAdapter.setText(this.titleTv, str);
            TextViewBindingAdapter.setText(this.descriptionTv, spannable);
        }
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
            // Bit 1 alone passes mask 3, so the first pass binds even before a state is set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to accept.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((FaqItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
