package payment;

public final class WeldazaConfigProvider implements javax.inject.Provider {
   public static final class InstanceHolder {
      public static final WeldazaConfigProvider instance = new WeldazaConfigProvider();
   }

   /**
    * Not cached: every get() returns a new WeldazaConfig from the shared provider instance.
    */
   @Override
   public Object get() {
      return new WeldazaConfig();
   }
}
