// Stand-in for Kotlin's one-argument function type.
package functions;

public interface ResultCallback {
    Object invoke(Object value);
}
