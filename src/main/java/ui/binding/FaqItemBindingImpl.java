/*
 * Binds one FaqItemState to a list item, setting the container background and the title text
 * whenever the state is replaced or the binding is invalidated. No LiveData is observed, so the
 * item refreshes only through setViewModel or invalidateAll.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.faq2.FaqItemState;
import tech.prirelix.global.R;

public class FaqItemBindingImpl extends FaqItemBinding {

    public static final SparseIntArray viewIdMap;
    // Bit 0: view model changed, bit 1: full rebind.
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIdMap = sparseArray;
        // Only the icon is mapped by view id, at slot 2; slots 0 and 1 come from binding tags in
        // the layout.
        sparseArray.put(R.id.faqItemProceedIconIv, 2);
    }

    public FaqItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private FaqItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[2],
                (TextView) bindings[1]);
        // All bits are set first, then invalidateAll leaves only bit 1 so that the first pass
        // binds.
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.titleTv.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(FaqItemState faqItemState) {
        this.viewModel = faqItemState;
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
        Drawable drawable = null;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FaqItemState faqItemState = this.viewModel;
        // Either bit passes mask 3. A null state yields null text and a null background, clearing
        // whatever a previous state had set.
        if ((j & 3L) == 0 || faqItemState == null) {
            str = null;
        } else {
            // getSubtitle supplies the text shown in titleTv, and getIcon supplies the container
            // background.
            str = faqItemState.getSubtitle();
            drawable = faqItemState.getIcon();
        }
        if ((j & 3L) != 0) {
            this.container.setBackground(drawable);
            TextViewBindingAdapter.setText(this.titleTv, str);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding registers no observed fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted; a value of another type fails the cast with a
        // ClassCastException.
        if (19 == variableId) {
            setViewModel((FaqItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
