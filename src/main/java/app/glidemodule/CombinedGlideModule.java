/*
 * Joins the registry and options module contracts into the single type that GlideModuleLoader
 * returns.
 */
package app.glidemodule;

@Deprecated
public interface CombinedGlideModule extends RegistryGlideModule, OptionsGlideModule {}
