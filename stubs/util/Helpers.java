// Stand-in for Kotlin's random(range) and step, and OkHttp's header name and value checks.
package util;

import random.Randoms;

import ranges.IntStep;

public final class Helpers {
    public static int randomIn(IntStep range) {
        if (range.first > range.last) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range.first + ".." + range.last);
        }
        return (int) (range.first + (long) (Randoms.DEFAULT.nextDouble() * ((long) range.last - range.first + 1)));
    }

    public static IntStep stepBy(IntStep range, int step) {
        if (step <= 0) throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        return new IntStep(range.first, range.last, range.step > 0 ? step : -step);
    }

    public static void checkHeaderName(String name) {
        if (name.isEmpty()) throw new IllegalArgumentException("name is empty");
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c < '!' || c > '~') {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in header name: " + name);
            }
        }
    }

    public static void checkHeaderValue(String value, String name) {
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c != '\t' && (c < ' ' || c > '~')) {
                throw new IllegalArgumentException("Unexpected char " + (int) c + " at " + i + " in " + name + " value");
            }
        }
    }
}
