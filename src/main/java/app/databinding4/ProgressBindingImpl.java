/*
 * Binds one limit row to a LimitTextFormatter through plain getters, not LiveData, so nothing is
 * observed. Views change only when setViewModel sets bit 1 or invalidateAll sets bit 2.
 * executeBindings then fills the icon, both texts, the progress bar and two visibility toggles in
 * one step.
 */
package app.databinding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding6.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import welneNia.LimitTextFormatter;
import tech.prirelix.global.R;

public class ProgressBindingImpl extends AbstractProgressBinding {

    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final LinearProgressIndicator progressBar;
    public final TextView valueText;
    public final LinearLayout container;

    public long dirtyFlags;

    public ProgressBindingImpl(DataBindingComponent component, View root) {
        // With no id map, mapBindings finds all seven views by binding tag. There are zero local
        // fields because nothing is observed.
        this(component, root, mapBindings(component, root, 7, null, null));
    }

    private ProgressBindingImpl(DataBindingComponent component, View root, Object[] views) {
        super(component, root, 0);
        dirtyFlags = -1;
        ((FrameLayout) views[0]).setTag(null);
        icon = (ImageView) views[1];
        icon.setTag(null);
        title = (TextView) views[2];
        title.setTag(null);
        subtitle = (TextView) views[3];
        subtitle.setTag(null);
        progressBar = (LinearProgressIndicator) views[4];
        progressBar.setTag(null);
        valueText = (TextView) views[5];
        valueText.setTag(null);
        container = (LinearLayout) views[6];
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }

        int iconRes = 0;
        Integer iconResValue = null;
        LimitTextFormatter vm = viewModel;

        String label = null;
        String description = null;
        int progressMax = 0;
        int progressProgress = 0;
        Boolean isEnabled = null;
        boolean showValue = false;

        // Mask 3 matches either bit. With no model, every value falls back to its default: icon 0,
        // null texts, bar max and progress 0, and the value text shown because a null isEnabled
        // unboxes to false.
        if ((flags & 3) != 0) {
            Integer limitValue = null;
            Integer usedValue = null;
            if (vm != null) {
                // Going by the code, getLimitValue supplies the icon id, getMinValue the bar
                // maximum and getMaxValue the bar progress.
                iconResValue = vm.getLimitValue();
                label = vm.getLabel();
                isEnabled = vm.isEnabled();
                limitValue = vm.getMinValue();
                description = vm.getDescription();
                usedValue = vm.getMaxValue();
            }
            iconRes = safeUnbox(iconResValue);
            boolean enabled = safeUnbox(isEnabled);
            progressMax = safeUnbox(limitValue);
            progressProgress = safeUnbox(usedValue);
            showValue = !enabled;
        }

        if ((flags & 3) != 0) {
            icon.setImageResource(iconRes);
            TextViewBindingAdapter.setText(title, label);
            TextViewBindingAdapter.setText(subtitle, description);

            // Max is set before progress because the bar clamps progress to its current max.
            // Example: with an old max of 5, setting progress 8 first would leave it at 5.
            progressBar.setMax(progressMax);
            progressBar.setProgress(progressProgress);

            // The value text shows exactly when isEnabled is false or null. The container gets the
            // raw Boolean instead.
            ViewBindings.setVisibleOrGone(valueText, showValue);
            ViewBindings.setVisibleOrGone(container, isEnabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs. Bit 2 alone is enough to match mask 3.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int position) {
        return false;
    }

    @Override
    public void setViewModel(LimitTextFormatter view) {
        viewModel = view;
        synchronized (this) {
            // Bit 1 matches mask 3, so a new model rereads every getter on the next pass.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 19 is the only accepted id; any other id returns false.
        if (19 == variableId) {
            setViewModel((LimitTextFormatter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
