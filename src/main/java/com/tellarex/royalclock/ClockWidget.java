/*
 * Draws the home-screen clock widget: on each update it reads the saved face from the shared
 * preferences and pushes that face's layout to every widget id it was given. The nested subclasses
 * give the other widget sizes this same behaviour.
 */
package com.tellarex.royalclock;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

/**
 * The widget: draws the face saved by {@link Preferences} whenever the host asks for an update.
 */
public class ClockWidget extends AppWidgetProvider {

	// The value saved under "MEM1" is MEMn for face n, whose layout is LAYOUTS[n - 1].
	private static final int[] LAYOUTS = { R.layout.widget, R.layout.widget2,
			R.layout.widget3, R.layout.widget4, R.layout.widget5,
			R.layout.widget6 };

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		String face = context.getSharedPreferences(Preferences.PREFS_NAME,
				Context.MODE_PRIVATE).getString("MEM1", "MEM1");
		// A missing key falls back to "MEM1", so face one is drawn before any face is saved.
		// substring(3) keeps the digits, so "MEM4" gives 4 and LAYOUTS[3].
		RemoteViews views = new RemoteViews(context.getPackageName(),
				LAYOUTS[Integer.parseInt(face.substring(3)) - 1]);
		appWidgetManager.updateAppWidget(appWidgetIds, views);
	}

	/** The same widget in its other sizes: a class is declared as one receiver only. */
	public static class Size3x2 extends ClockWidget {
	}

	public static class Size3x3 extends ClockWidget {
	}

	public static class Size4x3 extends ClockWidget {
	}
}
