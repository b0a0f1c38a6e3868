/*
 * Looks up providers and instances by Key, and its Class overloads wrap the type with Key.of.
 * getInstanceOf returns null when there is no optional provider instead of failing. getSetOf reads
 * the value from getProvider and casts it to a Set.
 */
package app.di;

import inject.InstanceProvider;

import java.util.Set;

public interface Container {
    default Object getInstance(Class type) {
        return getInstanceOf(Key.of(type));
    }

    DeferredProvider getDeferredProvider(Key key);

    InstanceProvider getProvider(Key key);

    default Object getInstanceOf(Key key) {
        InstanceProvider provider = getOptionalProvider(key);
        if (provider == null) return null;
        return provider.get();
    }

    InstanceProvider getOptionalProvider(Key key);

    default InstanceProvider getProviderOf(Class cls) {
        return getOptionalProvider(Key.of(cls));
    }

    default Set getSetOf(Key key) {
        return (Set) getProvider(key).get();
    }

    default DeferredProvider getDeferredOf(Class type) {
        return getDeferredProvider(Key.of(type));
    }
}
