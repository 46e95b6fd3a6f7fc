package io

import java.io.File

/** @return the "revenuecatui_cache" directory resolved against this file, or that directory alone if it is rooted. */
fun File.resolveCacheFile(): File {
    val cachePrefix = File("revenuecatui_cache")
    val path = cachePrefix.path

    // Checks whether "revenuecatui_cache" is rooted (UNC, drive, device or leading separator). The
    // name has no separator and no trailing ':', so the result is 0 and the check is false.
    val isAbsolutePath = run {
        val uncPrefixEnd = run {
            val prefixEnd = path.indexOf(File.separatorChar, 0)
            if (prefixEnd == 0) {
                // UNC or absolute path
                if (path.length > 1 && path[1] == File.separatorChar) {
                    val secondSlash = path.indexOf(File.separatorChar, 2)
                    when {
                        secondSlash < 0 -> 1 // UNC: "//"
                        else -> path.indexOf(File.separatorChar, secondSlash + 1)
                            .let { if (it >= 0) it + 1 else path.length } // UNC: "//root-name/"
                    }
                } else {
                    1 // absolute: "/"
                }
            } else if (prefixEnd > 0 && path[prefixEnd - 1] == ':') {
                // Windows device path
                prefixEnd + 1
            } else if (prefixEnd == -1 && path.endsWith(':')) {
                // Windows drive path
                path.length
            } else {
                // not an absolute path
                0
            }
        }
        uncPrefixEnd > 0
    }

    if (isAbsolutePath) return cachePrefix
    val baseName = toString()
    // A separator is added only when needed. "/data/cache" gives "/data/cache/revenuecatui_cache",
    // "/data/" gives "/data/revenuecatui_cache", and an empty base gives "revenuecatui_cache".
    return if (baseName.isNotEmpty() && !baseName.endsWith(File.separatorChar)) {
        File(baseName + File.separatorChar + cachePrefix)
    } else {
        File(baseName + cachePrefix)
    }
}
