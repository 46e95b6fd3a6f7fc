package ui

import app.quote.QuoteWidgetConfig
import kotlinx.coroutines.CoroutineScope

/** Saves a widget's changed config; run through runBlocking. A null config has nothing to save. */
class WidgetStateUpdate(private val config: QuoteWidgetConfig?, private val widgetId: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (config != null) {
            // Kept in memory first; without a loader the change is not persisted.
            WidgetStateStore.configs[widgetId] = config
            WidgetStateStore.loader?.save(widgetId, config)
        }
    }
}
