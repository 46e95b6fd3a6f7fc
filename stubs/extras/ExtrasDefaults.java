// Compile-only stand-in for lifecycle-viewmodel's CreationExtras.Empty (2.5+, not served), reached by no job.
package extras;

public final class ExtrasDefaults {
    public static final Extras empty = new Extras() {
    };
}
