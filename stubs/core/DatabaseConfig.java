// Stand-in for Firebase Realtime Database's core.DatabaseConfig (unserved SDK): holds the run loop.
package core;

public class DatabaseConfig {
    public final RunLoop runLoop = RunLoop.INSTANCE;
}
