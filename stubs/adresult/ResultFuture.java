// Compile-only stand-in for AdMob's internal settable future, reached by no job.
package adresult;

public class ResultFuture {
    public boolean set(Object value) {
        return false;
    }
}
