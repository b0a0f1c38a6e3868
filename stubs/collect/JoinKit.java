// Stand-in for the Kotlin standard library's joinTo with a line separator.
package collect;

public final class JoinKit {
    public static StringBuilder joinLines(Iterable lines, StringBuilder builder) {
        String separator = "";
        for (Object line : lines) {
            builder.append(separator).append(line);
            separator = "\n";
        }
        return builder;
    }
}
