// Compile-only stand-in for a play-services-appset internal, reached by no job.
package app.shared;

public class AppSetIdException extends Exception {
    public AppSetIdException(String message) {
    }
}
