/*
 * Checks the splash screen's timing on Robolectric's paused main looper, moving virtual time
 * through Screens.pass. The tests call the ad listener callbacks on the activity themselves,
 * covering an ad that holds the handover to the language screen and one shown after it.
 */
package com.evvotec.medicare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void splashAdvancesEachSecondAndOpensLanguagesAfterSix() throws Exception {
		MainActivity splash = Screens.launch();
		ProgressBar bar = (ProgressBar) splash.findViewById(R.id.progressBar1);

		// Three virtual seconds bring the bar to 3 with nothing started; three more reach six and
		// open the language screen.
		Screens.pass(3000);
		assertEquals(3, bar.getProgress());
		assertNull(shadowOf(splash).getNextStartedActivity());

		Screens.pass(3000);
		assertTrue(Screens.next(splash) instanceof LanguagesActivity);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void anAdOnScreenHoldsTheSplashUntilItIsDismissed() throws Exception {
		MainActivity splash = Screens.launch();
		splash.onPresentScreen(null);

		Screens.pass(10000);
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		splash.onDismissScreen(null);
		assertTrue(Screens.next(splash) instanceof LanguagesActivity);
	}

	@Test
	public void anAdShownAsTheSplashMovesOnOpensNoSecondScreenWhenClosed() throws Exception {
		MainActivity splash = Screens.launch();
		Screens.pass(6000);
		assertTrue(Screens.next(splash) instanceof LanguagesActivity);

		// Shown after the handover, an ad's close must not start the language screen a second
		// time.
		splash.onPresentScreen(null);
		splash.onDismissScreen(null);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
