/*
 * Stateless provider that returns a new Session on each get(); InstanceHolder creates the shared
 * provider lazily.
 */
package app.providers;

public final class SessionProvider implements bo.a_2 {
  public static final class InstanceHolder {
    public static final SessionProvider INSTANCE = new SessionProvider();
  }

  @Override
  public Object get() {
    return new Session();
  }
}
