/*
 * Stateless provider that returns a new Storage on each get(); InstanceHolder creates the shared
 * provider lazily.
 */
package app.providers;

public final class StorageProvider implements bo.a_2 {
  public static final class InstanceHolder {
    public static final StorageProvider INSTANCE = new StorageProvider();
  }

  @Override
  public Object get() {
    return new Storage();
  }
}
