/*
 * Binds a PointsViewModel, used as a WelcomeViewModel, to three icons and a label: the avatar Uri
 * LiveData feeds the center icon, the welcome-text LiveData feeds the label, and icon clicks post
 * Unit to the model's event LiveData. Setters and LiveData callbacks only set bits in dirtyFlags
 * and request a rebind; executeBindings consumes them, re-registers the LiveData and touches only
 * views whose bits are set. Bits: 0x1 avatar, 0x2 text, 0x4 new model, 0x8 full invalidation.
 */
package app.ui.binding;

import android.net.Uri;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.landing.PointsViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.binding6.ImageBindings;
import app.ui.resources.ResourceDrawables;
import dashboard.callback.ClickCallback;
import feature.main.dashboard.WelcomeViewModel;
import kotlin.Unit;
import tech.prirelix.global.R;

public class PointsItemBinding extends PointsBinding implements ClickCallback.Listener {
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Views with no binding expression get fixed slots 5 and 6 in the array mapBindings fills;
        // the other slots come from the layout's binding tags.
        VIEW_IDS.put(R.id.pointsTv, 5);
        VIEW_IDS.put(R.id.wittsTv, 6);
    }

    public long dirtyFlags = -1L;
    public final View.OnClickListener onIconClick;
    public final View.OnClickListener onLeftClick;
    public final View.OnClickListener onRightClick;

    // constructs
    public PointsItemBinding(DataBindingComponent bindingComponent,
                             @NonNull View root) {
        // Seven slots: 0 root layout, 1 center icon, 2 left icon, 3 right icon, 4 label, 5 and 6
        // from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private PointsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field ids: 0 for the avatar LiveData and 1 for the welcome-text LiveData, as
        // routed by onFieldChange.
        super(bindingComponent, root, 2
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[6]);
        this.iconLeft.setTag(null);
        this.iconCenter.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconRight.setTag(null);
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids: 1 posts parentMenuEvent, 2 posts notificationsEvent, 3 posts
        // refreshEvent.
        this.onIconClick = new ClickCallback(this, 1);
        this.onLeftClick = new ClickCallback(this, 3);
        this.onRightClick = new ClickCallback(this, 2);
        // Sets only bit 0x8, replacing the initializer's -1; 0x8 is in every mask of
        // executeBindings, so the first pass runs every block.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Invalidates all the data that is bound to expressions.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Returning true tells ViewDataBinding the change dirtied this binding, so it
                // requests a rebind; any other id returns false.
                return onChangePointsAvatarUri((MutableLiveData<?>) object, fieldId);
            }
            case 1: {
                return onChangePointsWelcomeText((MutableLiveData<?>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangePointsAvatarUri(MutableLiveData<?> pointsAvatarUri,
                                            int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangePointsWelcomeText(MutableLiveData<?> pointsWelcomeText,
                                              int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public void setPoints(@Nullable PointsViewModel points) {
        this.points = points;
        synchronized (this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new model re-registers and re-reads both
            // LiveData and refreshes icon and label; listeners stay, since handleClick reads
            // this.points at click time.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        requestRebind();
    }

    /**
     * Executes the specified listener's listener method of a binding expression. This method is invoked
     * by views when an event associated with the method occurs.
     *
     * @param sourceId   an ID selected by the Android platform or the binding
     *                   expression compiler. This ID identifies how to process the event.
     * @param sourceView the {@link android.view.View} that originated the callback
     */
    @Override
    public final void handleClick(int sourceId, View sourceView) {
        // A null model, or a source id other than 1, 2 or 3, makes the click do nothing.
        PointsViewModel points = this.points;
        switch (sourceId) {
            case 1: {
                if (points != null) {
                    ((WelcomeViewModel) points).getParentMenuEvent().setValue(Unit.INSTANCE);
                }
            }
            break;
            case 2: {
                if (points != null) {
                    ((WelcomeViewModel) points).getNotificationsEvent().setValue(Unit.INSTANCE);
                }
            }
            break;
            case 3: {
                if (points != null) {
                    ((WelcomeViewModel) points).getRefreshEvent().setValue(Unit.INSTANCE);
                }
            }
            break;
        }
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock lets a change that lands while views
            // update set fresh bits for the next pass instead of being wiped.
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PointsViewModel points = this.points;
        Spannable welcomeText = null;
        Uri avatarUri = null;
        if ((localDirtyFlags & 0xfL) != 0L) {
            if ((localDirtyFlags & 0xdL) != 0L) {
                // Re-registering slot 0 moves the observer to the current model's avatar LiveData,
                // or drops it when the model is null, so an old model stops triggering rebinds.
                LiveData avatarUriLiveData = points != null ? ((WelcomeViewModel) points).getAvatarUri() : null;
                updateLiveDataRegistration(0, avatarUriLiveData);
                if (avatarUriLiveData != null) {
                    avatarUri = (Uri) avatarUriLiveData.getValue();
                }
            }
            if ((localDirtyFlags & 0xeL) != 0L) {
                LiveData welcomeTextLiveData = points != null ? ((WelcomeViewModel) points).getWelcomeText() : null;
                updateLiveDataRegistration(1, welcomeTextLiveData);
                if (welcomeTextLiveData != null) {
                    welcomeText = (Spannable) welcomeTextLiveData.getValue();
                }
            }
        }
        if ((localDirtyFlags & 8L) != 0L) {
            // The names are crossed, but the results line up: iconLeft gets onRightClick (id 2,
            // notificationsEvent) and iconRight gets onLeftClick (id 3, refreshEvent).
            this.iconLeft.setOnClickListener(this.onRightClick);
            this.iconCenter.setOnClickListener(this.onIconClick);
            this.iconRight.setOnClickListener(this.onLeftClick);
        }
        if ((localDirtyFlags & 0xdL) != 0L) {
            ImageView iconCenter = this.iconCenter;
            // Example: only the avatar LiveData emits, so flags are 0x1; 0x1 & 0xd is non-zero and
            // the image reloads, while 0x1 & 0xe is zero and the label keeps its text. A null Uri
            // is passed through with the placeholder drawable.
            ImageBindings.loadImage(iconCenter, avatarUri, null, null,
                    ResourceDrawables.getDrawable(iconCenter.getContext(), R.drawable.placeholder_user_bg), null,
                    Boolean.TRUE, null, null);
        }
        if ((localDirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.label, welcomeText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof PointsViewModel) {
            setPoints((PointsViewModel) variable);
            return true;
        }
        // Any variable id is accepted; a value of another type, or null, ends here with false and
        // leaves points unchanged.
        return false;
    }
}
