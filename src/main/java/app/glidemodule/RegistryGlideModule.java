/*
 * Contract for modules that add components to a Glide Registry, given a context, the glide object
 * and the registry.
 */
package app.glidemodule;

import android.content.Context;

import com.bumptech.glide.Registry;

@Deprecated
public interface RegistryGlideModule {
  void registerComponents(Context context, com.bumptech.glide.c_2 glide, Registry registry);
}
