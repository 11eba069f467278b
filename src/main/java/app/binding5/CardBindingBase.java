/*
 * Holds the card's image view, four text views and the two view models that CardBinding reads.
 * CardBinding finds the views and passes them to this constructor. The barrier and dividerV
 * arguments are accepted but not stored.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import education.quiz.list.CardStackViewModel;
import education.quiz.list.QuizItemState;

public abstract class CardBindingBase extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView descriptionView;
    public final TextView statusView;
    /**
     * Both view models are set through the abstract setters below and are null until then. The
     * item state feeds the views, and the card stack view model receives clicks.
     */
    public QuizItemState cardViewModel;
    public CardStackViewModel cardStackViewModel;
    public static final int DEFAULT_VALUE = 0;

    public CardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier
        , ImageView imageView
        , TextView titleView
        , TextView subtitleView
        , View dividerV
        , TextView descriptionView
        , TextView statusView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.statusView = statusView;
    }
    public abstract void setCardStackViewModel(CardStackViewModel ViewModel);
    public abstract void setCardViewModel(QuizItemState ViewModel);
}
