package app.util

object StringUtils {
    /**
     * Kotlin prints null as "null", so buildPath("a/", null, "b") gives "a/nullb".
     */
    @JvmStatic
    fun buildPath(base: String?, folder: String?, name: String?): String = base + folder + name

    /**
     * concat(null, "x") gives "nullx".
     */
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second

    /** Appends both parts to [builder] and returns the whole text. */
    @JvmStatic
    fun concat(builder: StringBuilder, first: String?, second: String?): String =
        builder.append(first).append(second).toString()
}
