/*
 * Binds one ArticleItemState to a list row. Setters OR a bit into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears the mask under the lock and copies icon, label,
 * subtitle, enabled and alpha onto the views. A click on the row root publishes the subject id and
 * item title to the view model's article navigation.
 */
package app.binding5;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tech.prirelix.global.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.BindingClickListener;
import education.subject.ui.ArticleItemState;
import education.subject.ui.SubjectViewModel;

public class ItemIconBinding extends ItemBaseBinding implements BindingClickListener.ClickHandler {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // mapBindings puts the view with this id in slot 4; tagged views fill slots 0 to 3.
    sViewsWithIds.put(R.id.itemIconIv, 4);
  }

  public final ConstraintLayout rootLayout;

  public final View.OnClickListener clickListener;

  public long mDirtyFlags = -1L;

  public ItemIconBinding(DataBindingComponent boundComponent, View root) {
    this(boundComponent, root, ViewDataBinding.mapBindings(boundComponent, root, 5, null,
        sViewsWithIds));
  }

  private ItemIconBinding(DataBindingComponent boundComponent, View root, Object[] bindings) {
    // Slot 0 is the root layout, 1 the subtitle, 2 the title and 3 the icon.
    super(boundComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2]
            , (ImageView) bindings[4], (TextView) bindings[1]
    );
    this.iconView.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Storing the binding on the root under R.id.dataBinding lets it be fetched again from that
    // view.
    root.setTag(R.id.dataBinding, this);
    clickListener = new BindingClickListener(this, 1);
    // Sets the mask to 4 and requests the first pass, so the click listener gets attached.
    invalidateAll();
  }

  @Override
  public void setItem(ArticleItemState item) {
    this.item = item;
    synchronized (this) {
      // Locked because executeBindings reads and clears the same mask.
      mDirtyFlags |= 1;
    }
    // 9 is the id that setVariable maps to the item.
    notifyPropertyChanged(9);
    requestRebind();
  }

  @Override
  public void setViewModel(SubjectViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 2;
    }
    notifyPropertyChanged(19);
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View view) {
    SubjectViewModel viewModel = this.viewModel;
    ArticleItemState item = this.item;
    // viewModel != null && item != null
    boolean viewModelJavaLangObjectNullItemJavaLangObjectNull = false;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // item != null
    boolean itemJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    itemJavaLangObjectNull = (item) != (null);
    viewModelJavaLangObjectNullItemJavaLangObjectNull = (viewModelJavaLangObjectNull) && (itemJavaLangObjectNull);
    // Nothing is published unless both the view model and the item are set.
    if (viewModelJavaLangObjectNullItemJavaLangObjectNull) {
      // item.title
      String itemTitle = item.getTitle();
      // publish (viewModel.subjectId.getValue(), item.title) to viewModel.articleNavigation
      viewModel.getArticleNavigation().setValue(new kotlin.Pair<>(viewModel.getSubjectId().getValue(), itemTitle));
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ArticleItemState item = this.item;
    float alphaFloatValue = 0;
    boolean enabled = false;
    Float itemAlpha = null;
    Drawable icon = null;
    // Bits 1 and 4 mean a new item or a full invalidation. For example, setItem right after
    // construction leaves 4|1 = 5, so this is 5 and the views refresh. Bit 2 alone changes no
    // view, since the view model is read only on click.
    long itemDirtyFlags = dirtyFlags & 0x5L;
    String label;
    String subtitle;

    if (itemDirtyFlags != 0) {
        Boolean itemEnabled;
        if (item != null) {
                subtitle = item.getSubtitle();
                icon = item.getIcon();
                itemAlpha = item.getAlpha();
                itemEnabled = item.getEnabled();
                label = item.getLabel();
        }
        else {
                label = null;
                subtitle = null;
                icon = null;
                itemEnabled = null;
        }
        // safeUnbox turns null into 0 or false, so a null item leaves the row fully transparent
        // and disabled.
        alphaFloatValue = ViewDataBinding.safeUnbox(itemAlpha);
        enabled = ViewDataBinding.safeUnbox(itemEnabled);
    } else {
      subtitle = null;
      label = null;
    }
    if (itemDirtyFlags != 0) {
      this.iconView.setImageDrawable(icon);
      TextViewBindingAdapter.setText(this.titleView, label);
      TextViewBindingAdapter.setText(this.subtitleView, subtitle);
      this.rootLayout.setEnabled(enabled);
      // View.setAlpha exists only from API 11.
      if(getBuildSdkInt() >= 11) {
          this.rootLayout.setAlpha(alphaFloatValue);
      }
    }
    // Only a full invalidation attaches the click listener.
    if ((dirtyFlags & 0x4L) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so nothing is marked dirty.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other id, so the caller knows this layout lacks it; a wrong object
        // type fails on the cast.
        if (9 == variableId) {
            setItem((education.subject.ui.ArticleItemState) variable);
            return true;
        }
        if (19 == variableId) {
            setViewModel((education.subject.ui.SubjectViewModel) variable);
            return true;
        }
        return false;
    }
}
