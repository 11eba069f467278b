/*
 * Wires a layout made of an app bar, a toolbar, a card stack and two text views for correct and
 * wrong counts. All five child views are found by id through sViewsWithIds and handed to the base
 * class. No view is filled from data: executeBindings only clears the dirty flags.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.yuyakaido.android.cardstackview.CardStackView;

import education.quiz.questions.QuizQuestionsViewModel;
import tech.prirelix.global.R;

public class CardStackBinding extends CardStackBindingBase {

    /**
     * Slots 1 to 5 are filled by id; slot 0 holds the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 2);
        sViewsWithIds.put(R.id.questionsCSV, 3);
        sViewsWithIds.put(R.id.correctTv, 4);
        sViewsWithIds.put(R.id.wrongTv, 5);
    }

    public CardStackBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private CardStackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no live data is ever registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (TextView) bindings[4]
            , (CardStackView) bindings[3]
            , (Toolbar) bindings[2]
            , (TextView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll sets bit 1; the next executeBindings clears it without writing to any
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setViewModel(QuizQuestionsViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (19 == variableId) {
            setViewModel((education.quiz.questions.QuizQuestionsViewModel) variable);
            return true;
        }
        return false;
    }
}
