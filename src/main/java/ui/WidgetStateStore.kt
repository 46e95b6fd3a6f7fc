package ui

import android.content.Context
import app.quote.QuoteWidgetConfig
import data.QuoteLoader

/** The quote widgets' state: the quote list, the loader and each widget's config by id. */
object WidgetStateStore {
    val widgetList: MutableList<String> = mutableListOf()
    var loader: QuoteLoader? = null
    val configs: MutableMap<Int, QuoteWidgetConfig> = mutableMapOf()

    /** The widget's config: kept, else saved, else a new one of type "QUR". A null id has none. */
    fun getConfig(widgetId: Int?, context: Context?): QuoteWidgetConfig? {
        if (widgetId == null) return null
        // A config already in memory wins over the saved one.
        configs[widgetId]?.let { return it }
        // The loader is created lazily. With no loader and no context, a fresh config is returned
        // and never read from disk.
        if (loader == null && context != null) {
            loader = QuoteLoader(context, 1)
        }
        val config = loader?.load(widgetId) ?: QuoteWidgetConfig(widgetId = widgetId, widgetType = "QUR")
        // A new default config is only cached here; it reaches disk through a later save.
        configs[widgetId] = config
        return config
    }
}
