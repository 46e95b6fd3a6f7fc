package app.util

object StringUtils {
    @JvmStatic
    fun buildPath(base: String?, folder: String?, name: String?): String = base + folder + name
}
