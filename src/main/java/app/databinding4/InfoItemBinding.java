/*
 * Binds an ItemViewState to a FrameLayout item with an icon and three text views. The constructor
 * maps the views, tags the root with this binding and marks everything dirty. setViewModel or
 * invalidateAll then set a bit in dirtyFlags and request a rebind. executeBindings later consumes
 * those bits, reads every view state value in one go and pushes icon, tint, colours and texts into
 * the views.
 */
package app.databinding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.binding6.ImageBindings;
import app.ui.binding6.TextViewBindings;
import b70.ItemViewState;
import androidx.databinding.adapters.TextViewBindingAdapter;
import tech.prirelix.global.R;

public class InfoItemBinding extends AbstractInfoBinding {
    public final TextView descriptionTv;
    public final TextView titleTv;
    public final TextView subtitleTv;
    public final ImageView icon;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; the initial -1 is replaced
     * by 0x2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public InfoItemBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        // Five slots with no include layouts and no id map; the casts below take slot 0 as the
        // root and slots 1 to 4 as the icon and the three text views.
        Object[] objs = mapBindings(dataBindingComponent, view, 5, null, null);

        FrameLayout root = (FrameLayout) objs[0];
        root.setTag(null);
        icon = (ImageView) objs[1];
        icon.setTag(null);
        titleTv = (TextView) objs[2];
        titleTv.setTag(null);
        subtitleTv = (TextView) objs[3];
        subtitleTv.setTag(null);
        descriptionTv = (TextView) objs[4];
        descriptionTv.setTag(null);

        // Stores this binding on the root under the dataBinding id so the view can be mapped back
        // to it; invalidateAll then schedules the first bind.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Flags are copied and cleared under the lock, so a bit set while the views are being
        // updated causes another pass instead of being lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        int iconRes = 0;
        ItemViewState viewModel = this.viewModel;

        String descriptionTvRead = null;
        String titleTvRead = null;
        String subtitleTvRead = null;
        Integer description = null;
        Integer title = null;
        Integer colorId = null;

        // Mask 3 covers both bits, so a new model (0x1) or invalidateAll (0x2) re-reads every
        // value; with a null model all values stay null and safeUnbox turns the icon resource into
        // 0.
        if ((dirty & 3L) != 0) {
            Integer rIcon = null;
            if (viewModel != null) {
                descriptionTvRead = viewModel.getDescriptionText();
                rIcon = viewModel.getIconRes();
                titleTvRead = viewModel.getTitle();
                subtitleTvRead = viewModel.getLimitText();
                description = viewModel.getDescriptionColor();
                title = viewModel.getTitleColor();
                colorId = viewModel.getAccentColor();
            }

            iconRes = safeUnbox(rIcon);
        }
        if ((dirty & 3L) != 0) {
            icon.setImageResource(iconRes);
            // The colours from getDescriptionColor and getTitleColor are resolved against the
            // icon's theme only when non-null, otherwise null goes to the tint helper; the accent
            // colour is applied to both title and description text.
            ImageBindings.applyBackgroundTint(icon, description == null ? null : app.ui.util.ContextExtensionsKt.themeColor(icon.getContext(), description), null, title == null ? null : app.ui.util.ContextExtensionsKt.themeColor(icon.getContext(), title), null);
            TextViewBindings.setTextColorAttr(titleTv, colorId);
            TextViewBindingAdapter.setText(titleTv, titleTvRead);
            TextViewBindingAdapter.setText(subtitleTv, subtitleTvRead);
            TextViewBindings.setTextColorAttr(descriptionTv, colorId);
            TextViewBindingAdapter.setText(descriptionTv, descriptionTvRead);
        }

    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public void setViewModel(ItemViewState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setViewModel((ItemViewState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
