package transactions.list;

import javax.inject.Provider;

/**
 * Each call builds a fresh mapper; nothing is cached.
 */
public final class TransactionItemMapperFactory implements Provider<ListItemMapper> {

    @Override
    public ListItemMapper get() {
        return new ListItemMapper();
    }

    public static final class InstanceHolder {
        public static final TransactionItemMapperFactory INSTANCE = new TransactionItemMapperFactory();
    }
}
