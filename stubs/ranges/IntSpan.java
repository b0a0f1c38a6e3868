// Stand-in for the Kotlin standard library's IntRange.
package ranges;

public final class IntSpan extends IntStep {
    public IntSpan(int first, int last, int step) {
        super(first, last, step);
    }
}
