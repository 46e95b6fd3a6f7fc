package com.zennolix.app.arabic.wallpapers.Utils;

import android.graphics.Canvas;
import android.graphics.Movie;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test shadow for android.graphics.Movie (listed in robolectric.properties): its GIF decoder is
 * native code that Robolectric lacks (decodeStream answers null), so the GIF live wallpaper would
 * have nothing to draw. This one reads what the platform's decoder reads (the GIF's size, and its
 * duration as the sum of the frame delays), keeps the bytes, and records each draw.
 */
@Implements(Movie.class)
public class ShadowGifMovie {
    /** One frame drawn: the GIF's bytes, the canvas and the position. */
    public static final class Draw {
        public final byte[] gif;
        public final Canvas canvas;
        public final float x;
        public final float y;

        Draw(byte[] gif, Canvas canvas, float x, float y) {
            this.gif = gif;
            this.canvas = canvas;
            this.x = x;
            this.y = y;
        }
    }

    /** Every draw since the test cleared it. */
    public static final List<Draw> draws = new ArrayList<>();

    /**
     * Set only by decodeStream; any other Movie reports zero size and duration and draws with null
     * bytes.
     */
    private byte[] gif;
    private int width;
    private int height;
    private int duration;

    @Implementation
    protected static Movie decodeStream(InputStream is) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = is.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        byte[] b = bytes.toByteArray();
        // Too short for the header and screen descriptor, or not a GIF: null, as for an unreadable
        // stream.
        if (b.length < 13 || b[0] != 'G' || b[1] != 'I' || b[2] != 'F') {
            return null;
        }
        int duration = 0;
        // Skips the global colour table if byte 10 has bit 0x80, which is 3 * 2^(n+1) bytes.
        // Packed 0xF7 skips 768, so parsing starts at 781.
        int i = 13 + ((b[10] & 0x80) != 0 ? 3 * (2 << (b[10] & 7)) : 0);
        while (i < b.length && b[i] != 0x3b) {
            if (b[i] == 0x21) {
                // Masked, since a signed byte never equals 0xf9.
                if ((b[i + 1] & 0xff) == 0xf9) {
                    // Frame delay in hundredths of a second, little-endian: 0x0A 0x00 adds 100 ms.
                    // A GIF with no such block reports 0.
                    duration += ((b[i + 4] & 0xff) | (b[i + 5] & 0xff) << 8) * 10;
                }
                i += 2;
            } else {
                // Any other byte is taken as an image descriptor: 10 bytes, its own colour table,
                // then the LZW code size byte.
                i += 10 + ((b[i + 9] & 0x80) != 0 ? 3 * (2 << (b[i + 9] & 7)) : 0) + 1;
            }
            // Sub-blocks: a length byte and that many bytes, until a zero length, which the next
            // line passes.
            while (b[i] != 0) {
                i += (b[i] & 0xff) + 1;
            }
            i++;
        }
        // Movie has no public constructor.
        Movie movie = ReflectionHelpers.callConstructor(Movie.class, ClassParameter.from(long.class, 1L));
        ShadowGifMovie shadow = Shadow.extract(movie);
        shadow.gif = b;
        // Little-endian: bytes 0x5A 0x00 give 90.
        shadow.width = (b[6] & 0xff) | (b[7] & 0xff) << 8;
        shadow.height = (b[8] & 0xff) | (b[9] & 0xff) << 8;
        shadow.duration = duration;
        return movie;
    }

    @Implementation
    protected int width() {
        return width;
    }

    @Implementation
    protected int height() {
        return height;
    }

    @Implementation
    protected int duration() {
        return duration;
    }

    @Implementation
    protected boolean setTime(int relativeMilliseconds) {
        return true;
    }

    @Implementation
    protected void draw(Canvas canvas, float x, float y) {
        draws.add(new Draw(gif, canvas, x, y));
    }
}
