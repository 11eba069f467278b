/*
 * Binds one invited person's row directly, with no generated subclass. The constructor finds the
 * three views by id, tags the root and marks the row dirty. setItem stores a new item and asks for
 * a rebind. Because nothing is observed, a single dirty flag takes the place of a bit mask.
 * executeBindings clears the flag and copies the item's image URI, full name and money earned into
 * the views, and a null item clears all three views.
 */
package sharebinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.share.invite.InviteListItem.InvitedItem;
import tech.prirelix.global.R;

/**
 * Binding of share_item_invites: the avatar, name and earned money of an invited person.
 * The item is a plain holder, so its values are applied on the next executeBindings.
 */
public class ShareItemInvitesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView nameTv;
  @NonNull
  public final TextView earnedTv;
  @Nullable
  private InvitedItem mItem;
  private boolean mDirty = true;

  public ShareItemInvitesBinding(@Nullable Object bindingComponent, @NonNull View root) {
    // Zero local fields means the row observes no LiveData or Observable, which is why
    // onFieldChange returns false unconditionally.
    super(bindingComponent, root, 0);
    this.imageView = root.findViewById(R.id.imageView);
    this.nameTv = root.findViewById(R.id.nameTv);
    this.earnedTv = root.findViewById(R.id.earnedTv);
    // Stores this binding on the root view so the data binding library can find it again from that
    // view.
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ShareItemInvitesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return new ShareItemInvitesBinding(null, inflater.inflate(R.layout.share_item_invites, root, attachToRoot));
  }

  @Nullable
  public InvitedItem getItem() {
    return mItem;
  }

  public void setItem(@Nullable InvitedItem item) {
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
    // A null or other-typed variable is refused with false and leaves the current item as it was.
    if (variable instanceof InvitedItem) {
      setItem((InvitedItem) variable);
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
      mDirty = false;
    }
    InvitedItem it = mItem;
    imageView.setImageURI(it != null ? it.getImageUri() : null);
    nameTv.setText(it != null ? it.getFullName() : null);
    earnedTv.setText(it != null ? it.getMoneyEarned() : null);
  }
}
