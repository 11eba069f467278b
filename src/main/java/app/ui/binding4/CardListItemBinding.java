/*
 * Abstract data-binding base for a card list item. It keeps a title, subtitle, card icon, status
 * icon and action button, plus a StatusViewModel that a subclass binds through setViewModel.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import topUpStatus.StatusViewModel;

public abstract class CardListItemBinding extends ViewDataBinding {
    public static final int viewIdMap = 0;
    public final Button actionButton;
    public final ImageView cardIconView;
    public final ImageView statusIconView;
    public final TextView subtitleView;
    public final TextView titleView;
    public StatusViewModel viewModel;

    /**
     * Views arrive in the order title text, card image, status icon, subtitle. The titleTextView,
     * cardViewImage and subtitleTextView arguments are stored as titleView, cardIconView and
     * subtitleView.
     */
    public CardListItemBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, TextView titleTextView, ImageView cardViewImage, ImageView statusIconView, TextView subtitleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleTextView;
        this.cardIconView = cardViewImage;
        this.statusIconView = statusIconView;
        this.subtitleView = subtitleTextView;
    }

    public abstract void setViewModel(StatusViewModel viewModel);
}
