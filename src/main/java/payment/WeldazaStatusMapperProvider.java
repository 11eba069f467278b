package payment;

public final class WeldazaStatusMapperProvider implements bo.a_2 {
   public static final class InstanceHolder {
      public static final WeldazaStatusMapperProvider instance = new WeldazaStatusMapperProvider();
   }

   /**
    * Not cached: every get() returns a new WeldazaStatusMapper from the shared provider instance.
    */
   @Override
   public Object get() {
      return new WeldazaStatusMapper();
   }
}
