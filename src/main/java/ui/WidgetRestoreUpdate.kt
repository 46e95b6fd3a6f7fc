/*
 * Pairs old and new widget ids by position and moves each found config from the old id to the new
 * one, both in memory and in saved storage.
 */
package ui

import kotlinx.coroutines.CoroutineScope

/** Moves each restored widget's config from its old id to its new id; run through runBlocking. */
class WidgetRestoreUpdate(private val oldWidgetIds: IntArray?, private val newWidgetIds: IntArray?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (oldWidgetIds == null || newWidgetIds == null) return
        val loader = WidgetStateStore.loader
        for (i in oldWidgetIds.indices) {
            if (i >= newWidgetIds.size) break
            val oldId = oldWidgetIds[i]
            val newId = newWidgetIds[i]
            // Memory is checked first, then storage. An old id with neither is skipped, and old
            // ids past the end of newWidgetIds are ignored.
            val config = WidgetStateStore.configs.remove(oldId) ?: loader?.load(oldId) ?: continue
            val moved = config.copy(widgetId = newId)
            WidgetStateStore.configs[newId] = moved
            loader?.remove(oldId)
            loader?.save(newId, moved)
        }
    }
}
