/*
 * Drives the widget's configuration screen under Robolectric the way a launcher does, and shares
 * helpers with ClockWidgetTest. The shadow widget manager creates widgets and returns their drawn
 * views, and tap opens the screen for one widget id and clicks a list row. The tests check that
 * row n saves and draws face n and returns the id, and that row 0 shows an about dialog instead.
 */
package com.tellarex.royalclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

	/**
	 * Indexed by face minus one, like LAYOUTS in ClockWidget. Finding one of these ids in a drawn
	 * view tells which face is shown.
	 */
	static final int[] CLOCKS = { R.id.AnalogClock, R.id.AnalogClock2,
			R.id.AnalogClock3, R.id.AnalogClock4, R.id.AnalogClock5,
			R.id.AnalogClock6 };

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	static int createWidget() {
		// New widgets start with R.layout.widget, which is face one's layout.
		return shadowOf(AppWidgetManager.getInstance(context())).createWidget(
				ClockWidget.class, R.layout.widget);
	}

	static View widgetView(int appWidgetId) {
		return shadowOf(AppWidgetManager.getInstance(context())).getViewFor(appWidgetId);
	}

	/** Starts the screen as the host does for a new widget and taps the entry at position. */
	static Activity tap(int appWidgetId, int position) {
		Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		// setup() takes the activity through create, start and resume, so the list exists before
		// the click.
		Preferences activity = Robolectric.buildActivity(Preferences.class, intent).setup().get();
		shadowOf(activity.getListView()).performItemClick(position);
		return activity;
	}

	@Test
	public void pickingAFaceSavesItDrawsItAndReturnsTheWidget() {
		for (int face = 1; face <= 6; face++) {
			int appWidgetId = createWidget();
			// Rows 1 to 6 are faces; row 0 opens the about dialog tested below.
			Activity activity = tap(appWidgetId, face);
			assertEquals("MEM" + face, context().getSharedPreferences(Preferences.PREFS_NAME,
					Context.MODE_PRIVATE).getString("MEM1", null));
			assertNotNull(widgetView(appWidgetId).findViewById(CLOCKS[face - 1]));
			assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
			assertEquals(appWidgetId, shadowOf(activity).getResultIntent().getIntExtra(
					AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void aboutDialogClosesOnlyWithDone() {
		Activity activity = tap(createWidget(), 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.about_title), shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getString(R.string.about_txt), shadowOf(dialog).getMessage().toString());
		// Back must leave the dialog open, so the dialog is expected to be non-cancelable.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs any work queued by the click before isShowing is checked.
		shadowOf(activity.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// Closing the about dialog leaves the screen open, so a face can still be picked.
		assertFalse(activity.isFinishing());
	}
}
