package app.glidemodule;

import android.content.Context;

import tech.prirelix.global.presentation.glide.AppGlideModule;

/**
 * Glide module base class; every subclass counts as a library module unless it is an
 * {@link AppGlideModule}.
 */
@SuppressWarnings("deprecation")
public abstract class LibraryGlideModule extends BaseGlideModule implements OptionsGlideModule {

  /**
   * True for every subclass except one that is also an AppGlideModule.
   */
  public boolean isLibraryModule() {
    return !(this instanceof AppGlideModule);
  }

  /**
   * Does nothing by default.
   */
  @Override
  public void applyOptions(Context context, com.bumptech.glide.d_2 builder) {
    // Default no-op.
  }
}
