/*
 * Hands out a new MerchantMapper per get() call; InstanceHolder holds the shared provider.
 */
package http;

import javax.inject.Provider;

public final class MerchantMapperProvider implements Provider {
   public static final class InstanceHolder {
      public static final MerchantMapperProvider INSTANCE = new MerchantMapperProvider();
   }

   @Override
   public Object get() {
      return new MerchantMapper();
   }
}
