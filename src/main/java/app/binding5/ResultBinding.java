/*
 * Declares the quiz result binding's fields: the retry button, the message, title and score texts,
 * a progress indicator and the completion view model. Of the eight views passed to the constructor
 * only these five are kept. ResultBindingImpl implements setViewModel, storing the model and
 * scheduling a rebind.
 */
package app.binding5;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.quiz.completion.QuizCompletionViewModel;

public abstract class ResultBinding extends ViewDataBinding {
  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView scoreTv;

  @Nullable
  public QuizCompletionViewModel mViewModel;

  public ResultBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, final Button retryButton, final TextView completedTv,
      final TextView messageTv, final View dividerV, final TextView titleTv,
      final LinearProgressIndicator progressIndicator, final TextView scoreTv,
      final LinearLayout resultHolderCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.messageTv = messageTv;
    this.titleTv = titleTv;
    this.progressIndicator = progressIndicator;
    this.scoreTv = scoreTv;
  }

  @Nullable
  public QuizCompletionViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable final QuizCompletionViewModel viewModel);
}
