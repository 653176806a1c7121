/*
 * Acts as the configuration screen for a home-screen clock widget, letting the user pick one of
 * six clock faces. onCreate reads the widget id from the launching intent into appWidgetId and
 * loads the preference screen from XML. It then wires an about dialog and six face entries. Each
 * face entry stores a marker under "MEM1" via SavePreferences, pushes the matching layout to that
 * widget id, returns RESULT_OK carrying the id, and finishes, in that order.
 */
package com.tellarex.royalclock;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.WindowManager;
import android.widget.RemoteViews;

public class Preferences extends PreferenceActivity {

	/**
	 * Name of the private SharedPreferences store that SavePreferences writes to; any code reading
	 * the chosen face must open this same name.
	 */
	public static final String PREFS_NAME = "MyPrefsFile";
	/**
	 * Set once in onCreate and read later by every face click handler; holds INVALID_APPWIDGET_ID
	 * when the launch intent lacks the id extra.
	 */
	private int appWidgetId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent launchIntent = getIntent();
		// The launching intent must carry an extras bundle; getInt only falls back to
		// INVALID_APPWIDGET_ID when the bundle exists but lacks the key.
		appWidgetId = launchIntent.getExtras().getInt(
				AppWidgetManager.EXTRA_APPWIDGET_ID,
				AppWidgetManager.INVALID_APPWIDGET_ID);
		// Must run before the findPreference calls below, because each key is looked up in the
		// hierarchy this loads.
		addPreferencesFromResource(R.xml.preferences);

		// The about dialog is built once here and shown on each click of the about entry, rather
		// than rebuilt per click.
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.about_txt).setCancelable(false)
				.setTitle(R.string.about_title).setIcon(R.drawable.icon)
				.setPositiveButton("Done", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
		final AlertDialog alert = builder.create();
		// A dimAmount of 0 turns off the usual darkening, so the blur flag added next is the only
		// backdrop effect.
		WindowManager.LayoutParams blur = alert.getWindow().getAttributes();
		blur.dimAmount = 0f;
		alert.getWindow().setAttributes(blur);
		alert.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
		// The key passed to findPreference must match one declared in the preferences XML.
		Preference aboutwidget = findPreference("aboutroyalclock");
		aboutwidget
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
					@Override
					public boolean onPreferenceClick(Preference preference) {
						alert.show();
						// Returning true marks the click as handled, so the default preference
						// click handling is skipped.
						return true;
					}
				});
		Preference customPref = findPreference("rolexcellinium");
		customPref
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference preference) {

						// The six face handlers differ only in the stored value and the layout.
						// Here "rolexcellinium" stores MEM1 and applies layout widget;
						// "radojubile" stores MEM2 with widget2, up to "rolexsubmariner" with MEM6
						// and widget6.
						SavePreferences("MEM1", "MEM1");
						final Context context = Preferences.this;
						AppWidgetManager appWidgetManager = AppWidgetManager
								.getInstance(context);
						RemoteViews views = new RemoteViews(context
								.getPackageName(), R.layout.widget);
						// Builds a fresh RemoteViews from the chosen layout and pushes it to this
						// one widget id, replacing whatever view the widget showed before.
						appWidgetManager.updateAppWidget(appWidgetId, views);
						Intent resultValue = new Intent();
						resultValue.putExtra(
								AppWidgetManager.EXTRA_APPWIDGET_ID,
								appWidgetId);
						// The widget host expects RESULT_OK with the widget id in the result
						// intent. A configuration activity that finishes without it causes the
						// host to discard the new widget.
						setResult(RESULT_OK, resultValue);
						finish();

						return true;
					}

				});

		Preference customPref2 = findPreference("radojubile");
		customPref2
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference preference) {

						// Stores MEM2, paired with layout widget2; the marker number and layout
						// suffix must stay in step.
						SavePreferences("MEM1", "MEM2");
						final Context context = Preferences.this;
						AppWidgetManager appWidgetManager = AppWidgetManager
								.getInstance(context);
						RemoteViews views = new RemoteViews(context
								.getPackageName(), R.layout.widget2);
						appWidgetManager.updateAppWidget(appWidgetId, views);
						Intent resultValue = new Intent();
						resultValue.putExtra(
								AppWidgetManager.EXTRA_APPWIDGET_ID,
								appWidgetId);
						setResult(RESULT_OK, resultValue);
						finish();

						return true;
					}

				});

		Preference customPref3 = findPreference("omegadeville");
		customPref3
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference preference) {

						// Stores MEM3 and applies widget3.
						SavePreferences("MEM1", "MEM3");
						final Context context = Preferences.this;
						AppWidgetManager appWidgetManager = AppWidgetManager
								.getInstance(context);
						RemoteViews views = new RemoteViews(context
								.getPackageName(), R.layout.widget3);
						appWidgetManager.updateAppWidget(appWidgetId, views);
						Intent resultValue = new Intent();
						resultValue.putExtra(
								AppWidgetManager.EXTRA_APPWIDGET_ID,
								appWidgetId);
						setResult(RESULT_OK, resultValue);
						finish();

						return true;
					}

				});

		Preference customPref4 = findPreference("patekphilippe");
		customPref4
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference preference) {

						// Stores MEM4 and applies widget4.
						SavePreferences("MEM1", "MEM4");
						final Context context = Preferences.this;
						AppWidgetManager appWidgetManager = AppWidgetManager
								.getInstance(context);
						RemoteViews views = new RemoteViews(context
								.getPackageName(), R.layout.widget4);
						appWidgetManager.updateAppWidget(appWidgetId, views);
						Intent resultValue = new Intent();
						resultValue.putExtra(
								AppWidgetManager.EXTRA_APPWIDGET_ID,
								appWidgetId);
						setResult(RESULT_OK, resultValue);
						finish();

						return true;
					}

				});

		Preference customPref5 = findPreference("zenithelite");
		customPref5
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference preference) {

						// Stores MEM5 and applies widget5.
						SavePreferences("MEM1", "MEM5");
						final Context context = Preferences.this;
						AppWidgetManager appWidgetManager = AppWidgetManager
								.getInstance(context);
						RemoteViews views = new RemoteViews(context
								.getPackageName(), R.layout.widget5);
						appWidgetManager.updateAppWidget(appWidgetId, views);
						Intent resultValue = new Intent();
						resultValue.putExtra(
								AppWidgetManager.EXTRA_APPWIDGET_ID,
								appWidgetId);
						setResult(RESULT_OK, resultValue);
						finish();

						return true;
					}

				});

		Preference customPref6 = findPreference("rolexsubmariner");
		customPref6
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

					@Override
					public boolean onPreferenceClick(Preference preference) {

						// Stores MEM6 and applies widget6, the last of the six faces.
						SavePreferences("MEM1", "MEM6");
						final Context context = Preferences.this;
						AppWidgetManager appWidgetManager = AppWidgetManager
								.getInstance(context);
						RemoteViews views = new RemoteViews(context
								.getPackageName(), R.layout.widget6);
						appWidgetManager.updateAppWidget(appWidgetId, views);
						Intent resultValue = new Intent();
						resultValue.putExtra(
								AppWidgetManager.EXTRA_APPWIDGET_ID,
								appWidgetId);
						setResult(RESULT_OK, resultValue);
						finish();

						return true;
					}

				});

	}

	/**
	 * Writes one string into the PREFS_NAME store. commit() writes synchronously, so the value is
	 * persisted before the handlers call finish().
	 */
	private void SavePreferences(String key, String value) {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		SharedPreferences.Editor edit = settings.edit();
		edit.putString(key, value);
		edit.commit();
	}
	
}
