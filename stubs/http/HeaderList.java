// Stand-in for OkHttp's Headers.Builder: names and values in the order added.
package http;

import java.util.ArrayList;
import java.util.List;

public final class HeaderList {
    public final List<String> namesAndValues = new ArrayList<>();

    /**
     * No check on the name or value characters, unlike OkHttp.
     */
    public HeaderList add(String name, String value) {
        namesAndValues.add(name);
        namesAndValues.add(value.strip());
        return this;
    }
}
