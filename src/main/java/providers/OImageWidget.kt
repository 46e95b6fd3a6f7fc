package providers

import android.appwidget.AppWidgetProvider

/** An image widget that AlarmReceiver pings with "com.app.OImage"; nothing more of it is defined. */
class OImageWidget : AppWidgetProvider()
