/*
 * Describes one injectable component as a fixed record of the keys it provides, the dependencies
 * it needs, an integer type, an extras set and the factory that makes its instance. A Component is
 * made either by ofInstance, which wraps an object that already exists, or through the
 * ViewTintHelper that builderFor returns, whose build method calls the constructor once the
 * provided keys, dependencies and factory are filled in.
 */
package app.di;

import adapters.CallbackAdapter;

import guard.Guard;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component {
    public final String name;


    public final Set provides;


    public final Set dependencies;


    public final int type;


    public final ComponentFactory factory;


    public final Set extras;


    /**
     * Each set is wrapped in an unmodifiable view rather than copied, so later changes to a set
     * the caller still holds would show through.
     */
    public Component(
            String name,
            Set provides,
            Set dependencies,
            int type,
            ComponentFactory factory,
            Set extras) {
        this.name = name;
        this.provides = Collections.unmodifiableSet(provides);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.type = type;
        this.factory = factory;
        this.extras = Collections.unmodifiableSet(extras);
    }

    /**
     * Creates a ViewTintHelper with the provided key.
     */
    public static ViewTintHelper builderFor(Key key) {
        // The builder starts with only this key in its provided set, and the empty array adds
        // nothing more.
        return new ViewTintHelper(key, new Key[0]);
    }

    /**
     * Creates a component with the given instance of the provided class and interfaces.
     */
    public static Component ofInstance(
            Object instance, Class c, Class... rest) {
        HashSet provides = new HashSet();
        HashSet dependencies = new HashSet();
        HashSet extras = new HashSet();

        // The main class goes in first and each extra interface must be non-null; duplicate
        // classes collapse into one key because provides is a set.
        provides.add(Key.of(c));
        for (Class r : rest) {
            Guard.notNull(r, "Null interface");
            provides.add(Key.of(r));
        }

        ComponentFactory factory = new CallbackAdapter(6, instance);

        // The name is null and the type is 0, and the dependency and extras sets stay empty, so
        // the component needs nothing else before its factory runs.
        return new Component(
                (String)null,
                new HashSet(provides),
                new HashSet(dependencies),
                0,
                factory,
                extras);
    }

    @Override
    public final String toString() {
        return "Component<"
                + Arrays.toString(provides.toArray())
                + ">{0, type="
                + type
                + ", deps="
                + Arrays.toString(dependencies.toArray())
                + "}";
    }

}
