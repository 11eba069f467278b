/*
 * Binds one subject card. Setting the card model marks the binding dirty, and the next
 * executeBindings pass copies the model's title, subtitle and icon into the views. The first pass
 * after construction also attaches a root click listener, which reports the card's id to the list
 * view model's selected-subject LiveData. Dirty bits are 1 for the view model, 2 for the card
 * model and 4 for a full invalidation.
 */
package app.binding5;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.education.subject.SubjectItemUiModel;
import app.education.subject.SubjectListViewModel;
import app.ui.binding6.ImageBindings;
import callbacks.BindingClickListener;
import tech.prirelix.global.R;

public class CardItemBinding extends CardItemBaseBinding implements BindingClickListener.ClickHandler
{
    /**
     * Makes mapBindings put the card view into slot 4 of its five-slot array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static
    {
        VIEW_IDS.put(R.id.imageCv, 4);
    }

    public long mDirtyFlags = -1L;

    public final View.OnClickListener clickListener;

    public final ConstraintLayout rootLayout;

    public CardItemBinding(DataBindingComponent bindingComponent, View root)
    {
        // Slots: 0 root layout, 1 subtitle, 2 title, 3 image, 4 card; the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0, (CardView)bindings[4],
            (ImageView)bindings[3],
            (TextView)bindings[2],
            (TextView)bindings[1]);

        this.imageView.setTag(null);

        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);

        this.titleView.setTag(null);

        this.subtitleView.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Clicks come back to _internalCallbackOnClick with id 1, which that method ignores
        // because there is one click target.
        this.clickListener = new BindingClickListener(this, 1);
        // Sets bit 4 and requests a rebind, so the first executeBindings pass both fills the views
        // and attaches the click listener.
        this.invalidateAll();
    }

    public void setCardModel(SubjectItemUiModel cardModel)
    {
        this.cardModel = cardModel;
        synchronized (this)
        {
            // Bit 2 is inside the 6 mask tested by executeBindings, so a new card model rewrites
            // the image and both texts.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setViewModel(SubjectListViewModel viewModel)
    {
        this.viewModel = viewModel;
        synchronized (this)
        {
            // Bit 1 is in no mask that executeBindings tests, so a new view model alone changes no
            // view; the click handler reads this field when clicked.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            return !(mDirtyFlags == 0);
        }
    }

    public void invalidateAll()
    {
        synchronized(this)
        {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId)
    {
        return false;
    }

    public final void _internalCallbackOnClick(final int n, final View view)
    {
        final SubjectListViewModel viewModel = this.viewModel;
        final SubjectItemUiModel cardModel = this.cardModel;
        // A click before both variables are set does nothing.
        if (viewModel != null && cardModel != null)
        {
            viewModel.getSubjectSelected().setValue(cardModel.getId());
        }
    }

    public void executeBindings()
    {
        final long lng;
        String title = null;
        String subTitle = null;
        synchronized(this)
        {
            lng = this.mDirtyFlags;
            // Copying and clearing under the lock means a change arriving after this point sets
            // its bit again and is bound in a later pass rather than lost.
            this.mDirtyFlags = 0;
        }
        final SubjectItemUiModel cardModel = this.cardModel;
        Uri imageUri = null;
        // 6 covers bits 2 and 4. With a null card model the views are still set to null, which
        // clears text and image left from an earlier item.
        if ((lng & 6L) != 0L && cardModel != null)
        {
            title = cardModel.getTitle();
            subTitle = cardModel.getSubtitle();
            imageUri = cardModel.getIconUri();
        }
        if ((lng & 6L) != 0L)
        {
            ImageBindings.loadImage(this.imageView, imageUri, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.subtitleView, subTitle);
        }
        if ((lng & 4L) != 0L)
        {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (9 == variableId) {
            setCardModel((SubjectItemUiModel) variable);
            return true;
        }
        if (19 == variableId) {
            setViewModel((SubjectListViewModel) variable);
            return true;
        }
        return false;
    }
}
