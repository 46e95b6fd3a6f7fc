package app.ui

/**
 * Counts quick successive taps for TapTouchListener (mode 1): a tap within 300 ms of the last
 * continues the sequence, any other starts it again.
 */
class TapTimer {
    var lastTapTime = 0L
    var tapStarted = false
    var tapCount = 0

    fun processTap() {
        // The first tap of a sequence counts 1. This reads tapStarted but never sets it or
        // lastTapTime; the caller must.
        tapCount = if (tapStarted) tapCount + 1 else 1
    }
}
