/*
 * A single shared instance whose get() creates a new SavedCardMapper each time it is called.
 */
package payment;

public final class SavedCardMapperProvider implements bo.a_2 {
   public static final class InstanceHolder {
      public static final SavedCardMapperProvider instance = new SavedCardMapperProvider();
   }

   @Override
   public Object get() {
      return new SavedCardMapper();
   }
}
