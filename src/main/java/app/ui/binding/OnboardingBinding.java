/*
 * Binds an icon resource, a title and a subtitle into one onboarding row, and runs the action's
 * execute() when the row is clicked. Each setter stores its value, ORs its bit (iconRes 0x1, title
 * 0x2, action 0x4, subtitle 0x8), reports a property id and requests a rebind; invalidateAll sets
 * 0x10. executeBindings writes only the views whose bit or 0x10 is set. The action bit feeds no
 * view because onClick reads the action field when the click happens.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.landing2.ActionModel;
import callback.ClickCallback;
import tech.prirelix.global.R;

public class OnboardingBinding extends OnboardingItemBinding implements ClickCallback.Listener {
  public static final SparseIntArray idMap;

  static {
    idMap = new SparseIntArray();
    // The background view goes to slot 4 and the arrow to slot 5. The root at 0 and the icon,
    // subtitle and title at 1 to 3 are found through tags.
    idMap.put(R.id.continueOnboardingBg, 4);
    idMap.put(R.id.continueOnboardingArrowIv, 5);
  }

  public long mDirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public final View.OnClickListener clickListener;

  public OnboardingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, idMap));
  }

  private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Positional mapping is arrow 5, background 4, icon 1, title 3, subtitle 2, matching
    // OnboardingItemBinding's parameter order.
    super(bindingComponent, root, 0, (ImageView) bindings[5], (View) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    this.iconIv.setTag(null);
    this.titleTv.setTag(null);
    this.subtitleTv.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.clickListener = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer iconRes = this.iconRes;
    java.lang.String title = this.title;
    java.lang.String subtitle = this.subtitle;
    int iconResCastIconResViewDataBindingSafeUnboxIntegerUnboxed = 0;

    // A null iconRes unboxes to 0, which is then passed to setImageResource. For example, setTitle
    // alone after the first pass sets 0x2. That matches 0x12 but not 0x18 or 0x11, so only titleTv
    // is rewritten.
    if ((dirtyFlags & 0x11L) != 0) {
      iconResCastIconResViewDataBindingSafeUnboxIntegerUnboxed = ViewDataBinding.safeUnbox(iconRes);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleTv, subtitle);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.titleTv, title);
    }
    // The listener depends on no variable, so it is attached only on a full invalidation.
    if ((dirtyFlags & 0x10L) != 0) {
      this.rootLayout.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      this.iconIv.setImageResource(iconResCastIconResViewDataBindingSafeUnboxIntegerUnboxed);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setIconRes(java.lang.Integer iconRes) {
    this.iconRes = iconRes;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public void setAction(ActionModel action) {
    this.action = action;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(10);
    requestRebind();
  }

  @Override
  public void setSubtitle(java.lang.String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(15);
    requestRebind();
  }

  @Override
  public void setTitle(java.lang.String title) {
    this.title = title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(18);
    requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // A null action makes the click a no-op.
    final ActionModel action = this.action;
    boolean actionJavaLangObjectNull = false;
    actionJavaLangObjectNull = (action) != (null);
    if (actionJavaLangObjectNull) {
      action.execute();
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No BR ids are generated here, so the variable is matched by its type. A String with the
        // title's property id 18 is the title.
        if (variable instanceof java.lang.Integer) {
            setIconRes((java.lang.Integer) variable);
            return true;
        }
        if (variable instanceof ActionModel) {
            setAction((ActionModel) variable);
            return true;
        }
        if (variable instanceof java.lang.String) {
            if (variableId == 18) {
                setTitle((java.lang.String) variable);
            } else {
                setSubtitle((java.lang.String) variable);
            }
            return true;
        }
        return false;
    }
}
