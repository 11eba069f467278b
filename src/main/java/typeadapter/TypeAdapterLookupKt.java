/*
 * Finds serialization adapters for a Container by class, Java Type or KotlinType. The cached
 * lookup checks the built-in serializers, then a platform map; the class lookup falls back to the
 * container's resolve with the fallback factories. The adapterFor methods never return null, while
 * findAdapterForType may.
 */
package typeadapter;

import java.lang.reflect.Type;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import container.Container;
import reflect.KClass;
import reflect.KotlinType;
import serialization.BuiltinSerializers;
import serialization.PlatformSerializers;
import serialization.TinReasonBindingBase;

public final class TypeAdapterLookupKt {
    @Nullable
    public static final <T> PaymentDetailsMapper<T> getOrCreateAdapter(@NotNull Container $this$getOrCreateAdapter, @NotNull KClass<T> type, @NotNull List<? extends PaymentDetailsMapper<Object>> fallbackFactories) {
        PaymentDetailsMapper cached = findCachedAdapter(type);
        return cached == null ? $this$getOrCreateAdapter.resolve(type, fallbackFactories) : cached;
    }

    @NotNull
    public static final PaymentDetailsMapper<Object> adapterForType(@NotNull Container $this$adapterForType, @NotNull Type type) {
        // The true flag is passed here and false in findAdapterForType, which is the only
        // difference between the two lookups.
        PaymentDetailsMapper<Object> adapter = ToolbarContentBinding.findAdapter($this$adapterForType, type, true);
        if (adapter != null) {
            return adapter;
        }
        TinReasonBindingBase.fail(ToolbarContentBinding.typeName(type));
        // fail is called to raise the error; throw null gives a NullPointerException if it
        // returns, so null never comes back.
        throw null;
    }

    @NotNull
    public static final PaymentDetailsMapper<Object> adapterForKType(@NotNull Container $this$adapterForKType, @NotNull KotlinType type) {
        PaymentDetailsMapper<Object> adapter = TypeAdapterLookup.findAdapter($this$adapterForKType, type, true);
        if (adapter != null) {
            return adapter;
        }
        TinReasonBindingBase.fail(TinReasonBindingBase.typeName(type));
        throw null;
    }

    @Nullable
    public static final PaymentDetailsMapper<Object> findAdapterForType(@NotNull Container $this$findAdapterForType, @NotNull Type type) {
        return ToolbarContentBinding.findAdapter($this$findAdapterForType, type, false);
    }

    @Nullable
    public static final <T> PaymentDetailsMapper<T> findCachedAdapter(@NotNull KClass<T> $this$findCachedAdapter) {
        // Built-in serializers win; the platform map is consulted only when there is none, and a
        // null from it means no cached adapter.
        PaymentDetailsMapper builtin = BuiltinSerializers.serializerFor($this$findCachedAdapter);
        return builtin == null ? (PaymentDetailsMapper<T>) PlatformSerializers.serializers.get($this$findCachedAdapter) : builtin;
    }
}
