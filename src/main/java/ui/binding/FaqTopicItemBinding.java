/*
 * Binds one FAQ topic row. setItem stores the item, marks the binding dirty and requests a rebind,
 * and executeBindings copies the item's drawable and title into the two views. No live data is
 * observed, so the row changes only when an item is set or the binding is invalidated.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.faq.FaqTopicItem;
import tech.prirelix.global.R;

/**
 * Binding of one topic row of the FAQ landing (faq_topic_item): the topic's icon and title.
 */
public class FaqTopicItemBinding extends ViewDataBinding {
    public final ImageView topicIconIv;
    public final TextView topicTitleTv;

    private FaqTopicItem mItem;
    private boolean mDirty = true;

    public FaqTopicItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed fields, which is why onFieldChange answers false.
        super(bindingComponent, root, 0);
        this.topicIconIv = root.findViewById(R.id.topicIconIv);
        this.topicTitleTv = root.findViewById(R.id.topicTitleTv);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public FaqTopicItem getItem() {
        return mItem;
    }

    public void setItem(FaqTopicItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is not checked; only a FaqTopicItem value is accepted.
        if (variable instanceof FaqTopicItem) {
            setItem((FaqTopicItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first so that a setItem during this pass marks the binding dirty again.
            mDirty = false;
        }
        FaqTopicItem item = mItem;
        // A null item leaves the previous icon and title in place rather than clearing them.
        if (item == null) {
            return;
        }
        topicIconIv.setImageDrawable(item.getDrawable());
        topicTitleTv.setText(item.getTitle());
    }
}
