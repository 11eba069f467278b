/*
 * A stateless provider that returns a new FactoryInstance on each get; SingletonHolder holds one
 * shared provider instance.
 */
package app.di.singleton;

import javax.inject.Provider;

public final class FactoryProvider implements Provider {

	@Override
	public Object get() {
		return new FactoryInstance();
	}

	public static final class SingletonHolder {
		public static final FactoryProvider INSTANCE = new FactoryProvider();
	}
}
