/*
 * Checks under Robolectric that the four update receivers are registered with their size metadata.
 * It also checks that each receiver, given an update broadcast, redraws every listed widget with
 * the face saved by the configuration screen, or with face one when nothing is saved.
 */
package com.tellarex.royalclock;

import static com.tellarex.royalclock.PreferencesTest.context;
import static com.tellarex.royalclock.PreferencesTest.createWidget;
import static com.tellarex.royalclock.PreferencesTest.widgetView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.RemoteViews;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClockWidgetTest {

	/** Resets the widgets to face 2, hands the host's update to receiver and checks they show face. */
	private static void update(String receiver, int face, int... appWidgetIds) throws Exception {
		// Face 2 is drawn first, and the tests expect faces 4 and 1, so a receiver that drew
		// nothing would leave the wrong clock and fail the check.
		AppWidgetManager.getInstance(context()).updateAppWidget(appWidgetIds,
				new RemoteViews(context().getPackageName(), R.layout.widget2));
		((BroadcastReceiver) Class.forName(receiver).newInstance()).onReceive(context(),
				new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
						.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds));
		for (int appWidgetId : appWidgetIds) {
			assertNotNull(widgetView(appWidgetId).findViewById(PreferencesTest.CLOCKS[face - 1]));
		}
	}

	@Test
	public void eachSizeIsRegisteredAndDrawsTheSavedFace() throws Exception {
		int configured = createWidget();
		// Only this widget is configured, but the face is kept under one shared key, so the other
		// widget must also show face 4.
		PreferencesTest.tap(configured, 4);
		int other = createWidget();
		List<ResolveInfo> receivers = context().getPackageManager().queryBroadcastReceivers(
				new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context().getPackageName()),
				PackageManager.GET_META_DATA);
		String[] names = { "ClockWidget", "ClockWidget$Size3x2", "ClockWidget$Size3x3", "ClockWidget$Size4x3" };
		int[] infos = { R.xml.widget2x2, R.xml.widget3x2, R.xml.widget3x3, R.xml.widget4x3 };
		assertEquals(4, receivers.size());
		// Receivers are paired with names and infos by index, so the loop relies on them coming
		// back in this order.
		for (int i = 0; i < 4; i++) {
			ResolveInfo info = receivers.get(i);
			assertEquals("com.tellarex.royalclock." + names[i], info.activityInfo.name);
			assertEquals(infos[i], info.activityInfo.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
			update(info.activityInfo.name, 4, configured, other);
		}
	}

	@Test
	public void updateWithNothingSavedDrawsFaceOne() throws Exception {
		// With no face saved, the "MEM1" default in onUpdate gives face one.
		update(ClockWidget.class.getName(), 1, createWidget());
	}
}
