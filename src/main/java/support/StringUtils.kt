package support

object StringUtils {
    /** The ordinal of an enum kept as its 1-based int constant. */
    @JvmStatic
    fun ordinal(value: Int): Int = value - 1
}
