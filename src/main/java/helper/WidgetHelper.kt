package helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.quote.QuoteWidgetConfig
import data.QuoteLoader
import ui.WidgetStateStore
import java.io.IOException

/** The quote widget's quotes: the list, a random pick and the image of a pick. */
object WidgetHelper {
    fun loadQuotes(context: Context) {
        // The loader is created once and then shared through WidgetStateStore.
        val loader = WidgetStateStore.loader ?: QuoteLoader(context, 1).also { WidgetStateStore.loader = it }
        // The quote list is replaced on every call, never appended to.
        WidgetStateStore.widgetList.clear()
        WidgetStateStore.widgetList.addAll(loader.quotes())
    }

    /** Sets the config's currentQuote to a random quote of the list; an empty list leaves it. */
    fun refreshQuote(config: QuoteWidgetConfig?) {
        if (config != null && WidgetStateStore.widgetList.isNotEmpty()) {
            config.currentQuote = WidgetStateStore.widgetList.random()
        }
    }

    /** The quote image at the given asset path, or null if it can't be read. */
    fun loadBitmap(context: Context, quote: String): Bitmap? =
        try {
            // use closes the stream. decodeStream gives null for data it can't decode, so null
            // also covers unreadable images.
            context.assets.open(quote).use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        }
}
