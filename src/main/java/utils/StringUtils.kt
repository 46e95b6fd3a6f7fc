package utils

object StringUtils {
    @JvmStatic
    fun buildUrl(url: String?, id: String?): String = url + id
}
