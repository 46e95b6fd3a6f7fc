package providers

import android.appwidget.AppWidgetProvider

/** An image widget that AlarmReceiver pings with "com.app.HImage"; nothing more of it is defined. */
class HImageWidget : AppWidgetProvider()
