// Compile-only stand-in for Kotlin stdlib's private kotlin.io.LinesSequence (io/LineIterator.kt), reached by no job.
package a6;

import java.io.BufferedReader;

public final class e_2 {
    public BufferedReader b;
}
