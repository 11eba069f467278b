/*
 * Declares the dashboard binding's public surface: the four tappable cards, the toolbar and the
 * bindable education view model. The constructor receives every view located in the layout but
 * keeps only these five as fields and drops the rest. A subclass supplies setViewModel, which
 * stores the reference and requests a rebind. getViewModel returns whatever was last set, or null
 * before any model is set.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.lansadex.EducationViewModel;

public abstract class DashboardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout challengesCard;

  @NonNull
  public final ConstraintLayout newsCard;

  @NonNull
  public final ConstraintLayout quizzesCard;

  @NonNull
  public final ConstraintLayout subjectsCard;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public EducationViewModel mViewModel;

  public DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout challengesCard, TextView challengesComingSoonTv,
      TextView challengesDescriptionTv, ImageView challengesIv, TextView challengesTv, View dividerV,
      TextView educationTitleTv, TextView leaderboardComingSoonTv, ImageView leaderboardIv,
      TextView leaderboardTv, ConstraintLayout newsCard, TextView newsComingSoonTv,
      TextView newsDescriptionTv, ImageView newsIv, TextView newsTv, ConstraintLayout quizzesCard,
      TextView quizzesDescriptionTv, ImageView quizzesIv, TextView quizzesTv,
      ConstraintLayout subjectsCard, TextView subjectsDescriptionTv, ImageView subjectsIv,
      TextView subjectsTv, TextView thropiesComingSoonTv,
      ImageView thropiesIv, TextView thropiesTv, TextView titleTv, Toolbar toolbar,
      TextView trainingTitleTv, LinearLayout upperPanelLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.challengesCard = challengesCard;
    this.newsCard = newsCard;
    this.quizzesCard = quizzesCard;
    this.subjectsCard = subjectsCard;
    this.toolbar = toolbar;
  }

  @Nullable
  public EducationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations store the model in mViewModel so that getViewModel can return it. Null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable EducationViewModel viewModel);
}
