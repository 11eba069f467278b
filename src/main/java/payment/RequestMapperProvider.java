/*
 * A shared holder instance whose get() builds a fresh RequestMapper on every call.
 */
package payment;

public final class RequestMapperProvider implements bo.a_2 {
   public static final class InstanceHolder {
      public static final RequestMapperProvider instance = new RequestMapperProvider();
   }

   @Override
   public Object get() {
      return new RequestMapper();
   }
}
