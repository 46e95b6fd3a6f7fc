// Compile-only stand-in for a bit reader (AdMob's bundled ExoPlayer copy), reached by no job.
package mediautil;

public class BitReader {
    public byte[] data;

    public BitReader(byte[] data, int limit, int position, byte unused) {
    }

    public void setPosition(int position) {
    }

    public int readBits(int count) {
        return 0;
    }

    public void skipBits(int count) {
    }

    public void seekTo(int position) {
    }

    public int takeBits(int count) {
        return 0;
    }

    public void skip(int count) {
    }
}
