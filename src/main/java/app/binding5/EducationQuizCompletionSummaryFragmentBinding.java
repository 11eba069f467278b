/*
 * Declares the public surface of a quiz completion summary binding: profile image, name, email,
 * level and points texts, a progress indicator, a toolbar and the bindable summary view model. The
 * constructor keeps those seven views and drops the app bar and upper panel it also receives. A
 * subclass implements setViewModel. getViewModel returns the last stored model, or null.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.quiz.summary.QuizCompletionSummaryViewModel;

public abstract class EducationQuizCompletionSummaryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final TextView levelTv;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView pointsTv;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public QuizCompletionSummaryViewModel mViewModel;

  public EducationQuizCompletionSummaryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView profileImage, TextView nameTv, TextView emailTv, TextView levelTv,
      LinearProgressIndicator progressIndicator, TextView pointsTv, LinearLayout upperPanelLl,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImage = profileImage;
    this.nameTv = nameTv;
    this.emailTv = emailTv;
    this.levelTv = levelTv;
    this.progressIndicator = progressIndicator;
    this.pointsTv = pointsTv;
    this.toolbar = toolbar;
  }

  @Nullable
  public QuizCompletionSummaryViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable QuizCompletionSummaryViewModel viewModel);
}
