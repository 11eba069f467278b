/*
 * Stateless provider that returns a new LegalTypeSource on each get(); InstanceHolder creates the
 * shared provider on first access.
 */
package app.providers;

public final class AnalyticsProvider implements bo.a_2 {
  public static final class InstanceHolder {
    public static final AnalyticsProvider INSTANCE = new AnalyticsProvider();
  }

  @Override
  public Object get() {
    return new LegalTypeSource();
  }
}
