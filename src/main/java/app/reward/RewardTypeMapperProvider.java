/*
 * Returns a fresh RewardTypeMapper on each get(); the single shared provider lives in
 * InstanceHolder.
 */
package app.reward;

import javax.inject.Provider;

public final class RewardTypeMapperProvider implements Provider {
   public static final class InstanceHolder {
      public static final RewardTypeMapperProvider INSTANCE = new RewardTypeMapperProvider();
   }

   @Override
   public Object get() {
      return new RewardTypeMapper();
   }
}
