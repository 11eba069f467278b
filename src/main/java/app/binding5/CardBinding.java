/*
 * Binds one quiz card to a QuizItemState and sends card clicks to a CardStackViewModel. No live
 * data is watched: the local field count is 0 and onFieldChange always returns false. Views are
 * refreshed only when setCardViewModel or invalidateAll marks the flags, so a change inside the
 * item state shows only once the card view model is set again. A click reads both view models at
 * that moment and posts either the whole quiz or only its id, depending on the quiz status.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.ui.binding6.ImageBindings;
import app.ui.binding6.ViewBindings;
import callback.OnClickListener;
import app.education.Quiz;
import education.quiz.list.CardStackViewModel;
import education.quiz.list.QuizItemState;
import tech.prirelix.global.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardBinding extends CardBindingBase implements OnClickListener.Listener {

    /**
     * The barrier and divider go to slots 6 and 7 by id; the base constructor receives them but
     * does not store them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.barrier, 6);
        sViewsWithIds.put(R.id.dividerV, 7);
    }
    /**
     * The root ConstraintLayout in slot 0 is kept because it is the view that receives the click
     * listener.
     */
    public final ConstraintLayout cardLayout;
    public final View.OnClickListener mCallback1;

    public CardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Barrier) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (View) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.descriptionView.setTag(null);
        this.cardLayout = (ConstraintLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.statusView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new OnClickListener(this, 1);
        // invalidateAll sets bit 2, which is part of mask 0x5 and equals mask 0x4, so the first
        // pass fills every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCardViewModel(QuizItemState CardViewModel) {
        this.cardViewModel = CardViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setCardStackViewModel(CardStackViewModel CardStackViewModel) {
        this.cardStackViewModel = CardStackViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cardViewModelTitle = null;
        String cardViewModelSubtitle = null;
        String cardViewModelEarnWittsText = null;
        Boolean cardViewModelIsCompleted = null;
        Boolean cardViewModelIsIncomplete = null;
        QuizItemState cardViewModel = this.cardViewModel;
        Integer cardViewModelIconRes = null;
        String cardViewModelEarnedWittsText = null;

        // All seven values are read in one pass; when cardViewModel is null, every one of them is
        // null.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read cardViewModel.subtitle
                    cardViewModelSubtitle = (cardViewModel != null) ? cardViewModel.getSubtitle() : null;
                    // read cardViewModel.earnWittsText
                    cardViewModelEarnWittsText = (cardViewModel != null) ? cardViewModel.getEarnWittsText() : null;
                    // read cardViewModel.isIncomplete
                    cardViewModelIsIncomplete = (cardViewModel != null) ? cardViewModel.isIncomplete() : null;
                    // read cardViewModel.earnedWittsText
                    cardViewModelEarnedWittsText = (cardViewModel != null) ? cardViewModel.getEarnedWittsText() : null;
                    // read cardViewModel.iconRes
                    cardViewModelIconRes = (cardViewModel != null) ? cardViewModel.getIconRes() : null;
                    // read cardViewModel.title
                    cardViewModelTitle = (cardViewModel != null) ? cardViewModel.getTitle() : null;
                    // read cardViewModel.isCompleted
                    cardViewModelIsCompleted = (cardViewModel != null) ? cardViewModel.isCompleted() : null;
        }
        // The same mask is tested a second time, which keeps reading values and writing views as
        // two separate phases.
        if ((dirtyFlags & 0x5L) != 0) {

            ImageBindings.loadImage(this.imageView, null, cardViewModelIconRes, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.titleView, cardViewModelSubtitle);
            ViewBindings.setVisibleOrGone(this.subtitleView, cardViewModelIsCompleted);
            TextViewBindingAdapter.setText(this.subtitleView, cardViewModelEarnedWittsText);
            ViewBindings.setVisibleOrGone(this.descriptionView, cardViewModelIsIncomplete);
            TextViewBindingAdapter.setText(this.descriptionView, cardViewModelEarnWittsText);
            TextViewBindingAdapter.setText(this.statusView, cardViewModelTitle);
        }
        // The listener is attached only on a full rebind; onClick reads both view models itself,
        // so new view models need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        boolean cardViewModelJavaLangObjectNull = false;
        CardStackViewModel cardStackViewModel = this.cardStackViewModel;
        QuizItemState cardViewModel = this.cardViewModel;
        boolean cardStackViewModelJavaLangObjectNull = false;



        cardStackViewModelJavaLangObjectNull = (cardStackViewModel) != (null);
        cardViewModelJavaLangObjectNull = (cardViewModel) != (null);
        if (cardStackViewModelJavaLangObjectNull && cardViewModelJavaLangObjectNull) {
            // The quiz is taken from the card's current item at click time, not from values
            // captured during binding.
            Quiz quiz = cardViewModel.getItem();
            // a quiz with status 1 is passed whole, any other only by its id
            if (quiz.getStatus() == 1) {
                cardStackViewModel.getQuizClickedEvent().setValue(quiz);
            } else {
                cardStackViewModel.getQuizIdClickedEvent().setValue(quiz.getId());
            }
        }
    }
    // Bit 0 marks a new card view model, bit 1 a new card stack view model, bit 2 a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (9 == variableId) {
            setCardViewModel((QuizItemState) variable);
            return true;
        }
        if (19 == variableId) {
            setCardStackViewModel((CardStackViewModel) variable);
            return true;
        }
        return false;
    }
}
