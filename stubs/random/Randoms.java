// Stand-in for the Kotlin standard library's default Random.
package random;

public final class Randoms {
    public static final RandomSource DEFAULT = new RandomSource();
}
