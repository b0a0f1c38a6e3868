/*
 * LibraryTest implements it as a lambda that runs a component's factory on each call.
 */
package inject;

/** Provides an instance of a component's interface. */
public interface InstanceProvider {
    Object get();
}
