package com.evvotec.medicare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Moves through the app as its user does: started from the launcher, then each screen opened by
 * the intent that the screen before it started.
 */
final class Screens {

	static MainActivity launch() throws Exception {
		// Starts from the manifest's launcher intent, so the cast also checks that MainActivity is
		// the launcher screen.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.evvotec.medicare");
		return (MainActivity) open(launcher);
	}

	/** The language screen, reached past the splash. */
	static LanguagesActivity languages() throws Exception {
		MainActivity splash = launch();
		// The splash moves on after six seconds.
		pass(6000);
		return next(splash);
	}

	/** The main menu, reached by a flag and Continue on the disclaimer. */
	static MainMenuActivity menu(int flag) throws Exception {
		LanguagesActivity languages = languages();
		languages.findViewById(flag).performClick();
		// The positive button is Continue; the negative one is Exit.
		answer(DialogInterface.BUTTON_POSITIVE);
		return next(languages);
	}

	/** Presses one of the buttons of the dialog on screen. */
	static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	/** The list starts 18% down the clipboard image that it is drawn on. */
	static void assertListOnClipboard(Activity screen, int list, int clipboard) {
		View image = screen.findViewById(clipboard);
		// The 18% is truncated to an int: an image at top 100 and 500 high puts the list at 190.
		assertEquals(image.getTop() + (int) (image.getHeight() * 0.18), screen.findViewById(list).getTop());
	}

	static void tapRow(ListView list, int position) {
		list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
	}

	/** The screen that the last click started; fails if none was started. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) throws Exception {
		// Runs what the click posted first, so the started intent is recorded before it is read.
		idle();
		return (T) open(shadowOf(from).getNextStartedActivity());
	}

	static Activity open(Intent intent) throws Exception {
		assertNotNull("no screen was started", intent);
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// Once shown, the screen gets the window's focus, as on a device.
		Activity activity = Robolectric.buildActivity(screen, intent).setup().windowFocusChanged(true).get();
		idle();
		return activity;
	}

	/** Lets an AsyncTask's background thread finish, running what it hands to the main looper. */
	static void until(BooleanSupplier done) throws InterruptedException {
		// At most 500 tries 10 ms apart, about five seconds of real time. The sleep lets the
		// background thread run, and idle runs what it handed back.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue("the screen did not finish loading", done.getAsBoolean());
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void pass(long millis) {
		// Moves the paused main looper's clock forward, running every delayed message that falls
		// due in that span.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
