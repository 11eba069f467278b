/*
 * A shared holder instance whose get() builds a fresh AccountMapper on every call.
 */
package account;

public final class AccountMapperProvider implements bo.a_2 {
   public static final class InstanceHolder {
      public static final AccountMapperProvider instance = new AccountMapperProvider();
   }

   @Override
   public Object get() {
      return new AccountMapper();
   }
}
