// Stand-in for the Kotlin standard library's IntProgression: last is the last value reached.
package ranges;

public class IntStep {
    public final int first;
    public final int last;
    public final int step;

    public IntStep(int first, int last, int step) {
        if (step == 0) throw new IllegalArgumentException("Step must be non-zero.");
        this.first = first;
        this.step = step;
        long span = (long) last - first;
        this.last = step > 0 ? (span < 0 ? last : (int) (last - span % step))
                : (span > 0 ? last : (int) (last + (-span) % -step));
    }
}
