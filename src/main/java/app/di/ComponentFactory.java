package app.di;

import core.RestrictedContainer;

/** Represents an object that is able to create instances of a specific component type. */
public interface ComponentFactory {

    /**
     * Creates an instance.
     *
     * @param container The container passed to the factory.
     * @return The instance.
     */
    Object create(RestrictedContainer container);
}
