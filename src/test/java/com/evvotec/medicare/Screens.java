package com.evvotec.medicare;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Moves through the app as its user does: started from the launcher, then each screen opened by
 * the intent that the screen before it started.
 */
final class Screens {

	static MainActivity launch() throws Exception {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.evvotec.medicare");
		return (MainActivity) open(launcher);
	}

	/** The language screen, reached past the splash. */
	static LanguagesActivity languages() throws Exception {
		MainActivity splash = launch();
		pass(6000);
		return next(splash);
	}

	/** The main menu, reached by a flag and Continue on the disclaimer. */
	static MainMenuActivity menu(int flag) throws Exception {
		LanguagesActivity languages = languages();
		languages.findViewById(flag).performClick();
		answer(DialogInterface.BUTTON_POSITIVE);
		return next(languages);
	}

	/** Presses one of the buttons of the dialog on screen. */
	static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	static void tapRow(ListView list, int position) {
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
	}

	/** The screen that the last click started; fails if none was started. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) throws Exception {
		idle();
		return (T) open(shadowOf(from).getNextStartedActivity());
	}

	static Activity open(Intent intent) throws Exception {
		assertNotNull("no screen was started", intent);
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void pass(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
