/*
 * Supplies a new CategoryMapper on every get() call, while InstanceHolder keeps one shared
 * provider for reuse.
 */
package app.reward;

import app.transaction2.CategoryMapper;
import javax.inject.Provider;

public final class CategoryMapperProvider implements Provider {
   public static final class InstanceHolder {
      public static final CategoryMapperProvider INSTANCE = new CategoryMapperProvider();
   }

   @Override
   public Object get() {
      return new CategoryMapper();
   }
}
