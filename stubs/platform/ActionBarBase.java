// Stand-in for AppCompat's ActionBar base, merged with OkHttp's media type parser.
package platform;

import http.ContentKind;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class ActionBarBase {
    public void release() {
    }

    public void applyDisplayOptions() {
    }

    /** Parses "type/subtype; name=value; ...", throwing IllegalArgumentException when malformed. */
    public static ContentKind parseMediaType(String text) {
        Matcher matcher = ContentKind.TYPE_PATTERN.matcher(text);
        if (!matcher.lookingAt()) throw new IllegalArgumentException("No subtype found for: \"" + text + '"');
        List parameters = new ArrayList();
        // Splits on every semicolon, so a quoted value that holds one is cut, unlike OkHttp's
        // parser.
        for (String part : text.substring(matcher.end()).split(";")) {
            part = part.strip();
            if (part.isEmpty()) continue;
            int equals = part.indexOf('=');
            if (equals <= 0) throw new IllegalArgumentException("Parameter is not formatted correctly: \"" + part + "\" for: \"" + text + '"');
            String value = part.substring(equals + 1);
            if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) value = value.substring(1, value.length() - 1);
            parameters.add(part.substring(0, equals));
            parameters.add(value);
        }
        return new ContentKind(text, (String[]) parameters.toArray(new String[0]));
    }
}
