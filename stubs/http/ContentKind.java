// Stand-in for OkHttp's MediaType: the text it was parsed from and its parameters as name, value
// pairs.
package http;

import java.util.regex.Pattern;

public final class ContentKind {
    private static final String TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)";
    public static final Pattern TYPE_PATTERN = Pattern.compile(TOKEN + "/" + TOKEN);
    public final String text;
    public final String[] parameters;

    public ContentKind(String text, String[] parameters) {
        this.text = text;
        this.parameters = parameters;
    }

    @Override
    public String toString() {
        return text;
    }
}
