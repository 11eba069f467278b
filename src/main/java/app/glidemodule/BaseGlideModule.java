/*
 * Gives RegistryGlideModule implementers a registerComponents that registers nothing, so
 * subclasses override it only when they add components.
 */
package app.glidemodule;

import android.content.Context;

import com.bumptech.glide.Registry;

public abstract class BaseGlideModule implements RegistryGlideModule {
  @Override
  public void registerComponents(Context context, com.bumptech.glide.c_2 glide, Registry registry) {
    // Default empty impl.
  }
}
