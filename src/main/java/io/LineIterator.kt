/*
 * Adapts the BufferedReader inside e_2 into a String iterator, reading one line ahead on demand.
 */
package io

import a6.e_2
import java.io.BufferedReader

internal class LineIterator(
    private val reader: e_2,
) : Iterator<String> {
    private var endReached = false
    /**
     * hasNext stores the line it reads here, so repeated calls consume nothing; after readLine
     * returns null, endReached stops further reads.
     */
    private var pendingLine: String? = null

    override fun hasNext(): Boolean {
        if (pendingLine == null && !endReached) {
            val reader = reader.b as BufferedReader
            pendingLine = reader.readLine()
            if (pendingLine == null) endReached = true
        }
        return pendingLine != null
    }

    override fun next(): String {
        if (!hasNext()) throw NoSuchElementException()
        val line = pendingLine
        pendingLine = null
        return line!!
    }
}
