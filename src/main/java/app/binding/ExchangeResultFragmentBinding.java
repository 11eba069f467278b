/*
 * A pass reads the current view model's four LiveData and registers them in slots 0 to 3, so a
 * later change marks its bit through onFieldChange, then writes their values to the views. A null
 * view model clears the icon and every text. setViewModel and each LiveData change request a
 * rebind, and the constructor's invalidateAll schedules the first pass.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.exchange.result.ExchangeResultViewModel;
import tech.prirelix.global.R;

/**
 * Binds the exchange result sheet: icon, title, message and the button text follow the view
 * model's LiveData; the button dismisses. Dirty bits 0x1 to 0x8 are the four observed LiveData,
 * 0x10 the view model and 0x20 a full rebind.
 */
public class ExchangeResultFragmentBinding extends AbstractSheetBinding {

    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ExchangeResultFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views: the root layout at index 0 and the four bound views at
        // indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ExchangeResultFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots, matching the four registrations in executeBindings.
        super(bindingComponent, root, 4,
                (Button) bindings[4],
                (TextView) bindings[2],
                (ImageView) bindings[1],
                (TextView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        // These tags only let mapBindings locate the views, so they are cleared afterwards.
        primaryButton.setTag(null);
        titleText.setTag(null);
        iconView.setTag(null);
        messageText.setTag(null);
        // Makes this binding retrievable from its root view.
        root.setTag(R.id.dataBinding, this);
        // The view model is read at click time, so a later setViewModel takes effect; with none
        // set, a click does nothing.
        primaryButton.setOnClickListener(v -> {
            ExchangeResultViewModel model = this.viewModel;
            if (model != null) {
                model.onDismiss();
            }
        });
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set; executeBindings rebinds every view whichever bit is
            // on.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable id is not checked. null clears the view model, and any other type is
        // refused with false.
        if (variable == null || variable instanceof ExchangeResultViewModel) {
            setViewModel((ExchangeResultViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ExchangeResultViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Marks the view model as replaced, so the next pass reads its LiveData anew.
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Slot n sets bit 1 << n: a change in slot 2, the message, sets 0x4. Every change
            // returns true and so schedules a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are only cleared here and never tested, so every pass rewrites all four
            // views.
            mDirtyFlags = 0;
        }
        ExchangeResultViewModel model = this.viewModel;
        LiveData<Integer> icon = model == null ? null : model.getIconRes();
        LiveData<String> title = model == null ? null : model.getTitleText();
        LiveData<String> message = model == null ? null : model.getMessageText();
        LiveData<String> button = model == null ? null : model.getButtonText();
        // Registering a null LiveData drops the old observer of that slot.
        updateLiveDataRegistration(0, icon);
        updateLiveDataRegistration(1, title);
        updateLiveDataRegistration(2, message);
        updateLiveDataRegistration(3, button);
        Integer iconRes = icon == null ? null : icon.getValue();
        // With no icon value, the image is cleared instead of keeping the previous icon.
        if (iconRes != null) {
            iconView.setImageResource(iconRes);
        } else {
            iconView.setImageDrawable(null);
        }
        titleText.setText(title == null ? null : title.getValue());
        messageText.setText(message == null ? null : message.getValue());
        primaryButton.setText(button == null ? null : button.getValue());
    }
}
