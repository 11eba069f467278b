/*
 * Abstract binding for the quiz screens that holds the bound SubjectViewModel and the header,
 * list, call-to-action and separator views. Subclasses implement setViewModel to store the model
 * and schedule a rebind.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import education.subject.ui.SubjectViewModel;

public abstract class QuizContentBaseBinding extends ViewDataBinding {

  public SubjectViewModel viewModel;

  public final ImageView backBtn;

  public final ImageView quizIcon;

  public final TextView quizTitle;

  public final ConstraintLayout quizImageHeader;

  public final RecyclerView recyclerView;

  public QuizContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, ImageView quizIcon, TextView quizTitle, ConstraintLayout quizImageHeader,
      TextView quizAvailableTv, RecyclerView recyclerView, TextView root, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.quizIcon = quizIcon;
    this.quizTitle = quizTitle;
    this.quizImageHeader = quizImageHeader;
    this.recyclerView = recyclerView;
    // The TextView passed as root is kept as ctaView, which QuizAvailableBinding gives its
    // back-click listener.
    this.ctaView = root;
    this.separator = separator;
  }

  public abstract void setViewModel(SubjectViewModel viewModel);

  public final TextView ctaView;

  public final View separator;
}
