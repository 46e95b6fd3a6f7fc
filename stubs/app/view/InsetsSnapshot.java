// Compile-only stand-in for AndroidX core's package-private WindowInsetsAnimationCompat internals, reached by no job.
package app.view;

public class InsetsSnapshot {
}
