/*
 * Abstract data-binding base for a subject card item. It keeps the image, title and subtitle views
 * that a subclass constructor hands over. It also holds the card model and list view model, which
 * a subclass stores through the two abstract setters.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.education.subject.SubjectItemUiModel;
import app.education.subject.SubjectListViewModel;

public abstract class CardItemBaseBinding extends ViewDataBinding
{
    public static final int DEFAULT_POSITION=0;

    public final TextView subtitleView;

    public final TextView titleView;

    public final ImageView imageView;

    /**
     * Written by the subclass setters; CardItemBinding reads both when binding views and again
     * when the card is clicked.
     */
    public SubjectItemUiModel cardModel;

    public SubjectListViewModel viewModel;


    public CardItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView imageView, TextView titleView, TextView subtitleView)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setCardModel(SubjectItemUiModel cvm);

    public abstract void setViewModel(SubjectListViewModel viewModel);
}
