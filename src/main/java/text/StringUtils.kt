package text

object StringUtils {
    /** Appends both parts to [builder] and returns the whole text. */
    @JvmStatic
    fun concat(builder: StringBuilder, first: String?, second: String?): String =
        builder.append(first).append(second).toString()
}
