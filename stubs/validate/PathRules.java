// Stand-in for the Firebase database's path validation.
package validate;

public final class PathRules {
    public static void checkRootPath(String path) {
        // Any '.' is rejected, unlike Firebase, which accepts paths under .info.
        if (path.matches(".*[.#$\\[\\]].*")) {
            throw new IllegalArgumentException("Invalid Firebase Database path: " + path
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }
}
