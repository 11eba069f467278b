/*
 * Binds one swipeable notification row to a NotificationItemState. On each bind it copies the
 * item's title, body, date label, status icon, button text and button visibility into the row's
 * views. On the full invalidate it also attaches two click listeners, whose clicks run the item's
 * primary or secondary action if one is present. The row observes no fields, so only setViewModel
 * and invalidateAll mark it dirty.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;

import app.ui.binding6.ViewBindings;
import callback.ClickCallback;
import kotlin.Unit;
import notifications.list.NotificationItemState;
import tech.prirelix.global.R;

public class SwipeItemBinding extends SwipeItemBindingBase implements ClickCallback.Listener {

    /**
     * Bit 1 marks a new item state and bit 2 a full invalidate that also attaches the click
     * listeners. -1 keeps the binding pending until the first bind.
     */
    public long dirtyFlags = -1;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final View.OnClickListener negativeClickListener;
    public final View.OnClickListener positiveClickListener;
    public static final SparseIntArray viewIds = new SparseIntArray();

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    public void executeBindings() {
        long long1;
        synchronized (this) {
            long1 = dirtyFlags;
            dirtyFlags = 0;
        }
        String titleText = null;
        boolean title = false;
        boolean state = false;
        NotificationItemState notificationItemState = this.viewModel;
        Integer integer = null;
        String bodyText = null;
        String dateText = null;
        String buttonText = null;
        int titleVisibility = 0;
        String primaryText = null;
        boolean nonNull = false;
        // Mask 3 rebinds texts, visibilities and the icon when either bit is set.
        long bindBits = long1 & 3;
        if (bindBits != 0) {
            // With no item state every text stays null, the icon 0 and both visibility flags
            // false.
            if (notificationItemState != null) {
                titleText = notificationItemState.getTitle();
                dateText = notificationItemState.getDateLabel();
                integer = notificationItemState.getStatusIcon();
                bodyText = notificationItemState.getBody();
                buttonText = notificationItemState.getButtonText();
                state = notificationItemState.getButtonVisible();
            }
            // The date label is shown only when it is non-null.
            nonNull = (dateText != null);

            // A null status icon unboxes to 0 before being passed to setImageResource.
            titleVisibility = ViewDataBinding.safeUnbox(integer);
            boolean secondNonNull = (bodyText != null);

            // The locals are reassigned here: afterwards primaryText holds the date label,
            // dateText the body, bodyText the title and titleText the button text. The bind step
            // below reads them under these shifted names.
            primaryText = dateText;
            dateText = bodyText;
            title = secondNonNull;
            bodyText = titleText;
            titleText = buttonText;
        }

        if (bindBits != 0) {
            // The title view shows the body and is visible only when the body is non-null. The
            // subtitle view shows the title text and has no visibility toggle.
            ViewBindings.setVisibleOrGone(this.title, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dateText);
            this.icon.setImageResource(titleVisibility);
            // The action button's visibility follows getButtonVisible, and its text is the button
            // text.
            ViewBindings.setVisibleOrGone(this.actionButton, state);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, titleText);
            ViewBindings.setVisibleOrGone(this.primaryText, nonNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, primaryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, bodyText);
        }

        // Listeners are attached only on the full-invalidate bit, which the constructor sets once.
        if ((long1 & 2) != 0) {
            this.actionButton.setOnClickListener(this.negativeClickListener);
            // The action button fires id 2, which runs the secondary action, and the secondaryText
            // view fires id 1, which runs the primary action.
            this.secondaryText.setOnClickListener(this.positiveClickListener);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 2; since 2 is also inside mask 3, the texts are rebound
            // along with the listeners.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Id 1 runs the primary action and id 2 the secondary one. A missing item or a null action
     * makes the click a no-op.
     */
    public final void onClick(int paramInt, View paramView) {
        NotificationItemState viewModel;
        kotlin.jvm.functions.Function0<Unit> function0;
        switch (paramInt) {
            case 1:
                viewModel = this.viewModel;
                boolean bool1 = (viewModel != null);
                if (bool1) {
                    function0 = viewModel.getPrimaryAction();
                    if (function0 != null)
                        function0.invoke();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                boolean bool2 = (viewModel != null);

                if (bool2) {
                    function0 = viewModel.getSecondaryAction();
                    if (function0 != null)
                        function0.invoke();
                }
                break;
        }
    }

    static {
        // Only these three are looked up by id, in slots 7 to 9.
        viewIds.put(R.id.swipeLayout, 7);
        viewIds.put(com.ixrerex.dv.R.id.content, 8);
        viewIds.put(R.id.notificationBodyCl, 9);
    }

    public SwipeItemBinding(DataBindingComponent component, View view) {
        // 10 slots, numbered 0 to 9, as read in the private constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, viewIds));
    }

    private SwipeItemBinding(DataBindingComponent component, View view, Object[] data) {
        // Slot 5 becomes the base's title field and slot 4 its subtitle field. The card and the
        // constraint layout are passed but not kept.
        super(component, view, 0,
                (CardView) data[8],
                (TextView) data[5],
                (ImageView) data[3],
                (Button) data[6],
                (ConstraintLayout) data[9],
                (SwipeLayout) data[7],
                (TextView) data[4]);
        // Clears the layout's binding tags on each view this binding writes to.
        this.title.setTag(null);
        this.icon.setTag(null);
        this.actionButton.setTag(null);

        ((LinearLayout) data[0]).setTag(null);

        this.primaryText = (TextView) data[1];
        this.primaryText.setTag(null);

        this.secondaryText = (TextView) data[2];
        this.secondaryText.setTag(null);
        this.subtitle.setTag(null);

        view.setTag(R.id.dataBinding, this);
        // Ids 2 and 1 select the secondary and primary actions in onClick.
        this.negativeClickListener = new ClickCallback(this, 2);

        this.positiveClickListener = new ClickCallback(this, 1);

        invalidateAll();
    }

    public void setViewModel(NotificationItemState viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 alone rebinds texts and the icon; the listeners stay as attached.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type.
        if (variable instanceof NotificationItemState) {
            setViewModel((NotificationItemState) variable);
            return true;
        }
        return false;
    }
}
