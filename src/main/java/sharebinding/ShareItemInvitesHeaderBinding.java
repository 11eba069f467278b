/*
 * Shows one month heading in the invites list by copying a DateHeader's date into a single
 * TextView. One dirty flag, guarded by the binding's monitor, links the setters to the binding
 * pass. setItem and invalidateAll raise it and request a rebind, executeBindings lowers it and
 * writes the text, and hasPendingBindings reports it.
 */
package sharebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.share.invite.InviteListItem.DateHeader;
import tech.prirelix.global.R;

/**
 * Binding of share_item_invites_header: the month a group of invites belongs to.
 * The item is a plain holder, so its values are applied on the next executeBindings.
 */
public class ShareItemInvitesHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTv;
  @Nullable
  private DateHeader mItem;
  private boolean mDirty = true;

  public ShareItemInvitesHeaderBinding(@Nullable Object bindingComponent, @NonNull View root) {
    // Zero local fields means nothing here is observed, so onFieldChange never has a field to
    // handle.
    super(bindingComponent, root, 0);
    this.dateTv = root.findViewById(R.id.dateTv);
    setRootTag(root);
    // The flag already starts true, so this call only schedules the first binding pass.
    invalidateAll();
  }

  @NonNull
  public static ShareItemInvitesHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return new ShareItemInvitesHeaderBinding(null, inflater.inflate(R.layout.share_item_invites_header, root, attachToRoot));
  }

  @Nullable
  public DateHeader getItem() {
    return mItem;
  }

  public void setItem(@Nullable DateHeader item) {
    this.mItem = item;
    synchronized (this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirty;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The id is not checked, so any DateHeader is taken; a null fails instanceof and returns
    // false, leaving the item as it was.
    if (variable instanceof DateHeader) {
      setItem((DateHeader) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flag is cleared before mItem is read, so a setItem that lands during this pass raises
      // it again and gets another pass.
      mDirty = false;
    }
    DateHeader it = mItem;
    // A null item blanks the text.
    dateTv.setText(it != null ? it.getDate() : null);
  }
}
