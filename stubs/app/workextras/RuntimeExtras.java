// Compile-only stand-in for a WorkManager internal, reached by no job.
package app.workextras;

public class RuntimeExtras {
}
