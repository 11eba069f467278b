/*
 * Stateless provider that returns a new QuoteStatusMapper on each get(); InstanceHolder lazily
 * creates the single shared provider.
 */
package app.providers;

public final class NetworkProvider implements bo.a_2 {
  public static final class InstanceHolder {
    public static final NetworkProvider INSTANCE = new NetworkProvider();
  }

  @Override
  public Object get() {
    return new QuoteStatusMapper();
  }
}
