/*
 * Holds the correct and wrong count views, the card stack and the toolbar found by
 * CardStackBinding. The app bar argument is accepted but not stored. Subclasses must supply
 * setViewModel, which receives a QuizQuestionsViewModel.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.yuyakaido.android.cardstackview.CardStackView;

import education.quiz.questions.QuizQuestionsViewModel;

public abstract class CardStackBindingBase extends ViewDataBinding {
    public final TextView correctView;
    public final CardStackView cardStackView;
    public final Toolbar toolbar;
    public final TextView wrongView;

    public CardStackBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , TextView correctView
        , CardStackView cardStackView
        , Toolbar toolbar
        , TextView wrongView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.correctView = correctView;
        this.cardStackView = cardStackView;
        this.toolbar = toolbar;
        this.wrongView = wrongView;
    }
    public abstract void setViewModel(QuizQuestionsViewModel ViewModel);
}
