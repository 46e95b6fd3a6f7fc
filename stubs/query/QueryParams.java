// Stand-in for Firebase Realtime Database's core.view.QueryParams (unserved SDK): the default
// (unfiltered) query.
package query;

public class QueryParams {
    public static final QueryParams DEFAULT_PARAMS = new QueryParams();
}
