/*
 * Binds the article detail screen to an ArticleViewModel. The view model's article-state, article,
 * has-quiz and button-label LiveData are registered as local fields 0 to 3. Each change sets its
 * own dirty bit, so the next executeBindings pass touches only the views that depend on it. The
 * article fills the HTML body, image, title and previous-button state, has-quiz enables or
 * disables the next action, and the state drives the content-state layout. Previous, next and
 * retry actions come back through the two handler interfaces and either write to view-model
 * LiveData or call retry.
 */
package app.binding5;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.education.Article;
import app.education.article.ArticleViewModel;
import app.ui.binding6.ContentBindings;
import app.ui.binding6.ImageBindings;
import app.ui.util.ThemeUtils;
import callbacks.BindingClickListener;
import callbacks.BindingRetryListener;
import state.ContentState;
import tech.prirelix.global.R;
import tech.prirelix.global.presentation.ui.widget.ContentStateLayout;

public class DetailPageBinding extends ArticleBinding implements BindingRetryListener.RetryHandler, BindingClickListener.ClickHandler {

    /**
     * Makes mapBindings place four views by id into slots 8 to 11 of its twelve-slot array.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ContentStateLayout contentState;
    /**
     * Click listener with id 3, attached to the action container; _internalCallbackOnClick treats
     * id 3 as the next action.
     */
    public final View.OnClickListener thirdButtonListener;
    // This is a click listener for the previous button.
    public final View.OnClickListener secondButtonListener;
    /**
     * Dirty bits: 0x1 article state, 0x2 article, 0x4 has-quiz, 0x8 button label, 0x10 view model,
     * 0x20 full invalidation. They are read and cleared under the binding's monitor.
     */
    public long mDirtyFlags;
    // Retry action bound to the content state.
    public final ContentBindings.RetryAction retryCallback;

    public DetailPageBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private DetailPageBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 4 is the number of LiveData local fields, matching the updateLiveDataRegistration
        // slots 0 to 3 used in executeBindings.
        super(bindingComponent, root, 4, (TextView) bindings[3], (ImageView) bindings[2], (TextView) bindings[1], (MotionLayout) bindings[8], (NestedScrollView) bindings[10], (LinearLayout) bindings[11], (LinearLayout) bindings[6], (TextView) bindings[7], (LinearLayout) bindings[4], (TextView) bindings[5], (Toolbar) bindings[9]);
        this.mDirtyFlags = -1;
        bodyText.setTag(null);
        imageView.setTag(null);
        titleView.setTag(null);
        contentState = (ContentStateLayout) bindings[0];
        contentState.setTag(null);
        actionContainer.setTag(null);
        actionButton.setTag(null);
        previousButton.setTag(null);
        previousLabel.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Retry id 1 and click ids 2 and 3 are what the callback methods receive; the click id
        // chooses previous versus next.
        this.retryCallback = new BindingRetryListener(this, 1);
        this.thirdButtonListener = new BindingClickListener(this, 3);
        this.secondButtonListener = new BindingClickListener(this, 2);
        // Sets only 0x20, which every mask in executeBindings includes, so the first pass
        // registers all four LiveData and binds every view.
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentMl, 8);
        sViewsWithIds.put(com.ixrerex.nfc.R.id.toolbar, 9);
        sViewsWithIds.put(R.id.contentNsv, 10);
        sViewsWithIds.put(R.id.navigationButtonsLl, 11);
    }

    @Override
    public void setViewModel(final ArticleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x10 is in all four section masks, so a new view model re-registers each LiveData
            // against the new instance and rebinds every view.
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots: 0 article state, 1 article,
        // 2 has-quiz, 3 button label. Returning true asks the framework for a rebind.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelArticleState((MutableLiveData<ContentState>) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelArticle((MutableLiveData<Article>) object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelHasQuiz((MutableLiveData<Boolean>) object, fieldId);
            }
            case 3: {
                return this.onChangeViewModelButtonLabel((MutableLiveData<String>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ArticleViewModel viewModel = this.viewModel;
        ContentState value;
        String title;
        String content;
        boolean previousMissing;
        boolean previousButtonClickable;
        boolean nextEnabled;
        String buttonLabel;
        Uri imageUri;
        // 0x3F is any bit; if none is set every value stays null or false. Example: after the
        // article LiveData changes the flags are 0x2, so only the 0x32 section reads the article,
        // and only body, image, title and the previous controls are rebound.
        if ((mDirtyFlags & 0x3FL) != 0L) {
            if ((mDirtyFlags & 0x31L) != 0L) {
                LiveData viewModelArticleState;
                if (viewModel != null) {
                    viewModelArticleState = viewModel.getArticleState();
                } else {
                    viewModelArticleState = null;
                }
                // Re-registering keeps observation tied to the current view model's LiveData; with
                // a null view model, slot 0 is registered with null.
                this.updateLiveDataRegistration(0, viewModelArticleState);
                if (viewModelArticleState != null) {
                    value = (ContentState) viewModelArticleState.getValue();
                } else {
                    value = null;
                }
            } else {
                value = null;
            }
            // The article section also derives previousMissing and previousButtonClickable as
            // opposites. The false fallbacks in the else branch are only reached when 0x32 is
            // clear, and then the views they feed are not touched.
            if ((mDirtyFlags & 0x32L) != 0L) {
                LiveData viewModelArticle;
                if (viewModel != null) {
                    viewModelArticle = viewModel.getArticle();
                } else {
                    viewModelArticle = null;
                }
                this.updateLiveDataRegistration(1, viewModelArticle);
                Article article;
                if (viewModelArticle != null) {
                    article = (Article) viewModelArticle.getValue();
                } else {
                    article = null;
                }
                String previousId;
                if (article != null) {
                    title = article.getTitle();
                    previousId = article.getPreviousId();
                    content = article.getContent();
                    imageUri = article.getImage();
                } else {
                    imageUri = null;
                    previousId = null;
                    title = null;
                    content = null;
                }
                // The previous button is only active when there is a previous article.
                previousMissing = previousId == null;
                previousButtonClickable = previousId != null;
            } else {
                imageUri = null;
                previousButtonClickable = false;
                title = null;
                content = null;
                previousMissing = false;
            }
            if ((mDirtyFlags & 0x34L) != 0L) {
                LiveData viewModelHasQuiz;
                if (viewModel != null) {
                    viewModelHasQuiz = viewModel.getHasQuiz();
                } else {
                    viewModelHasQuiz = null;
                }
                this.updateLiveDataRegistration(2, viewModelHasQuiz);
                // A null LiveData or null value unboxes to false and is negated, so the next
                // action is enabled unless has-quiz is true. Example: hasQuiz true gives
                // nextEnabled false.
                nextEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelHasQuiz != null ? (Boolean) viewModelHasQuiz.getValue() : null));
            } else {
                nextEnabled = false;
            }
            if ((mDirtyFlags & 0x38L) != 0L) {
                LiveData viewModelButtonLabel;
                if (viewModel != null) {
                    viewModelButtonLabel = viewModel.getButtonLabel();
                } else {
                    viewModelButtonLabel = null;
                }
                this.updateLiveDataRegistration(3, viewModelButtonLabel);
                if (viewModelButtonLabel != null) {
                    buttonLabel = (String) viewModelButtonLabel.getValue();
                } else {
                    buttonLabel = null;
                }
            } else {
                buttonLabel = null;
            }
        } else {
            buttonLabel = null;
            value = null;
            nextEnabled = false;
            previousButtonClickable = false;
            title = null;
            content = null;
            previousMissing = false;
            imageUri = null;
        }
        if ((mDirtyFlags & 0x32L) != 0x0L) {
            // Null content clears the body; otherwise the HTML is parsed, using the flags overload
            // on SDK 24 and later where it exists.
            this.bodyText.setText(content == null ? null : Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(content, 16) : Html.fromHtml(content));
            final ImageView imageView = this.imageView;
            // Passes a dimension read from the image view's own resources; the other optional
            // arguments are left null.
            ImageBindings.loadImage(imageView, imageUri, null, null, null, null, null, imageView.getResources().getDimension(R.dimen.general_image_rounded_corner_small), null);
            // Setting the text for the title view.
            TextViewBindingAdapter.setText(this.titleView, title);
            final View previousButton = this.previousButton;
            // The listener is attached on every article pass, but clickability follows
            // previousButtonClickable, so with no previous id the button takes no clicks.
            previousButton.setOnClickListener(this.secondButtonListener);
            previousButton.setClickable(previousButtonClickable);
            final TextView previousLabel = this.previousLabel;
            // Tints the label and its compound drawables as disabled or normal.
            if (previousMissing) {
                // The color is resolved from a theme attribute of the label's own context, so it
                // follows the current theme; empty compound drawable slots are skipped.
                final int color = ThemeUtils.resolveColor(previousLabel.getContext().getTheme(), R.attr.colorDisabled);
                previousLabel.setTextColor(color);
                for (Drawable drawable : previousLabel.getCompoundDrawablesRelative()) {
                    if (drawable == null) {
                        continue;
                    }
                    drawable.setTint(color);
                }
            } else {
                final int color = ThemeUtils.resolveColor(previousLabel.getContext().getTheme(), R.attr.colorOnSurface2);
                previousLabel.setTextColor(color);
                for (Drawable drawable : previousLabel.getCompoundDrawablesRelative()) {
                    if (drawable == null) {
                        continue;
                    }
                    drawable.setTint(color);
                }
            }
        }
        if ((mDirtyFlags & 0x31L) != 0x0L) {
            // Setting the retry action for the content state of the article page.
            ContentBindings.bindContentState(this.contentState, this.retryCallback, value);
        }
        // The container's clickability and the button's enabled state both follow nextEnabled.
        if ((mDirtyFlags & 0x34L) != 0x0L) {
            final View actionContainer = this.actionContainer;
            actionContainer.setOnClickListener(this.thirdButtonListener);
            actionContainer.setClickable(nextEnabled);
            this.actionButton.setEnabled(nextEnabled);
        }
        if ((mDirtyFlags & 0x38L) != 0x0L) {
            TextViewBindingAdapter.setText(this.actionButton, buttonLabel);
        }
    }

    private boolean onChangeViewModelArticleState(MutableLiveData<ContentState> object, int n) {
        // Only a field id of 0 sets the bit; any other id returns false and requests no rebind.
        // The three handlers below follow the same rule for 0x2, 0x4 and 0x8.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    private boolean onChangeViewModelArticle(MutableLiveData<Article> object, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    private boolean onChangeViewModelHasQuiz(MutableLiveData<Boolean> object, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    private boolean onChangeViewModelButtonLabel(MutableLiveData<String> object, int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        // Id 2 comes from the previous button and id 3 from the action container; any other id is
        // ignored.
        if (n != 2) {
            if (n == 3) {
                final ArticleViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    final Article article = (Article) viewModel.getArticle().getValue();
                    if (article != null) {
                        // Opens the next article, or finishes when there is none.
                        final String nextId = article.getNextId();
                        if (nextId == null) {
                            // With no next id, the finish event receives the id taken from the
                            // view model's args value, not an article id.
                            viewModel.getFinishEvent().setValue(viewModel.getArgs().getValue().getId());
                        } else {
                            viewModel.getOpenArticle().setValue(nextId);
                        }
                    }
                }
            }
        }
        else {
            final ArticleViewModel viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                final Article article = (Article) viewModel2.getArticle().getValue();
                if (article != null) {
                    final String previousId = article.getPreviousId();
                    // With no previous id nothing happens, matching the button being unclickable
                    // in that case.
                    if (previousId != null) {
                        viewModel2.getOpenArticle().setValue(previousId);
                    }
                }
            }
        }
    }

    @Override
    public final void _internalCallbackOnRetry(final int n) {
        final ArticleViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.retry();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 19 is the same one setViewModel reports through notifyPropertyChanged; any other id
        // is rejected with false.
        if (19 == variableId) {
            setViewModel((ArticleViewModel) variable);
            return true;
        }
        return false;
    }
}
