/*
 * Creates a module from a class name by reflection. The class is looked up, built with its
 * no-argument constructor, and checked to be a CombinedGlideModule. Each failure becomes an
 * unchecked exception that carries its cause.
 */
package app.glidemodule;

import java.lang.reflect.InvocationTargetException;

@Deprecated
public final class GlideModuleLoader {

  public static CombinedGlideModule loadModule(String className) {
    Class<?> clazz;
    try {
      // Class.forName runs the class's static initializers. An unknown name becomes
      // IllegalArgumentException.
      clazz = Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
    }

    Object module;
    try {
      // Needs a no-argument constructor. A missing one gives NoSuchMethodException, and a
      // constructor that throws gives InvocationTargetException.
      module = clazz.getDeclaredConstructor().newInstance();
    } catch (InstantiationException e) {
      throwInstantiationFailure(clazz, e);
      // throwInstantiationFailure always throws, but the compiler cannot see that, so this throw
      // keeps module definitely assigned.
      throw new AssertionError("Should not reach here");
    } catch (IllegalAccessException e) {
      throwInstantiationFailure(clazz, e);
      throw new AssertionError("Should not reach here");
    } catch (NoSuchMethodException e) {
      throwInstantiationFailure(clazz, e);
      throw new AssertionError("Should not reach here");
    } catch (InvocationTargetException e) {
      throwInstantiationFailure(clazz, e);
      throw new AssertionError("Should not reach here");
    }

    if (!(module instanceof CombinedGlideModule)) {
      throw new RuntimeException(StringUtils.concat("Expected instanceof GlideModule, but found: ", module));
    }

    CombinedGlideModule glideModule = (CombinedGlideModule) module;
    return glideModule;
  }

  public static void throwInstantiationFailure(Class<?> clazz, Exception e) {
    throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
  }
}
