/*
 * Builds its allowed key set once, at construction, then sends every lookup through check before
 * forwarding the unchanged key to delegate. An undeclared key throws IllegalArgumentException and
 * the delegate is never asked; the three provider methods differ only in which delegate method
 * they call.
 */
package core;

import app.di.Component;
import app.di.Container;
import app.di.DeferredProvider;
import app.di.Dependency;
import app.di.Key;

import inject.InstanceProvider;

import java.util.HashSet;
import java.util.Set;

/**
 * The container a component's factory gets: it reaches only the keys the component declared as
 * dependencies, and hands every lookup on to the container it wraps.
 */
public final class RestrictedContainer implements Container {
    public final Set allowed = new HashSet();
    public final Container delegate;

    public RestrictedContainer(Component component, Container delegate) {
        // Keys are copied into a set, so dependencies added to the component afterwards stay
        // refused and duplicate keys collapse.
        for (Object dependency : component.dependencies) {
            allowed.add(((Dependency) dependency).key);
        }
        this.delegate = delegate;
    }

    private Key check(Key key) {
        if (!allowed.contains(key)) {
            throw new IllegalArgumentException("Attempting to request an undeclared dependency " + key + ".");
        }
        return key;
    }

    @Override
    public DeferredProvider getDeferredProvider(Key key) {
        return delegate.getDeferredProvider(check(key));
    }

    @Override
    public InstanceProvider getProvider(Key key) {
        return delegate.getProvider(check(key));
    }

    @Override
    public InstanceProvider getOptionalProvider(Key key) {
        return delegate.getOptionalProvider(check(key));
    }
}
