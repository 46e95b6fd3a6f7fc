/*
 * Serializable per-widget quote state: mode, hidden flag, quote text, id and type.
 */
package app.quote

import java.io.Serializable

data class QuoteWidgetConfig(
    var mode: Int = 3,
    var isViewHidden: Boolean = true,
    var currentQuote: String? = null,
    val widgetId: Int? = null,
    val widgetType: String

) : Serializable
