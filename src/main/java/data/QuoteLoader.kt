package data

import android.content.Context
import app.quote.QuoteWidgetConfig
import org.json.JSONObject

/**
 * The quote widget's data: the quote images shipped in assets/quotes and the saved widget configs.
 * Id 1 (the only one constructed) is the random-quote widget.
 */
class QuoteLoader(context: Context?, private val id: Int) {
    /**
     * Holds the application context, never an activity; with a null context every read is empty
     * and every write does nothing.
     */
    private val context = context?.applicationContext

    /**
     * One prefs file per loader id, e.g. "quote_widget_1". The getter looks the file up again on
     * every use.
     */
    private val prefs get() = context?.getSharedPreferences("quote_widget_$id", Context.MODE_PRIVATE)

    /** Asset paths of the quote images, e.g. "quotes/quote_1.png". */
    fun quotes(): List<String> =
        context?.assets?.list(FOLDER)?.sorted()?.map { "$FOLDER/$it" } ?: emptyList()

    /**
     * Null when nothing is stored for the widget. A stored entry without one of the keys makes
     * getInt, getBoolean or getString throw.
     */
    fun load(widgetId: Int): QuoteWidgetConfig? {
        val json = prefs?.getString(widgetId.toString(), null) ?: return null
        val o = JSONObject(json)
        return QuoteWidgetConfig(
            mode = o.getInt("mode"),
            isViewHidden = o.getBoolean("isViewHidden"),
            currentQuote = if (o.isNull("currentQuote")) null else o.getString("currentQuote"),
            widgetId = widgetId,
            widgetType = o.getString("widgetType")
        )
    }

    fun save(widgetId: Int, config: QuoteWidgetConfig) {
        // A null quote is stored as JSONObject.NULL, so load's isNull check reads it back as null.
        val o = JSONObject()
            .put("mode", config.mode)
            .put("isViewHidden", config.isViewHidden)
            .put("currentQuote", config.currentQuote ?: JSONObject.NULL)
            .put("widgetType", config.widgetType)
        // commit writes synchronously; its success flag is not checked.
        prefs?.edit()?.putString(widgetId.toString(), o.toString())?.commit()
    }

    fun remove(widgetId: Int) {
        prefs?.edit()?.remove(widgetId.toString())?.commit()
    }

    companion object {
        const val FOLDER = "quotes"
    }
}
