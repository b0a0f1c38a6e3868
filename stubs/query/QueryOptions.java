// Stand-in for the Firebase database's QueryParams: the default query, the whole value at a path.
package query;

public final class QueryOptions {
    public static final QueryOptions DEFAULT = new QueryOptions();
}
