/*
 * Walks the menu screens as a user would, through Screens, from the language flags and the
 * disclaimer dialog to the main menu, credits, patient choice and pain category list. Each test
 * rebuilds its path from the launcher, so the shared ApplicationClass state it reads back through
 * info was set by the clicks of that run. Many tests loop over the three flags with arrays indexed
 * alike, so entry i of each array belongs to the same language; reordering one array without the
 * others breaks the match.
 */
package com.evvotec.medicare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.evvotec.medicare.Block.Genders;
import com.evvotec.medicare.DiagnosisInformations.Languages;
import com.evvotec.medicare.DiagnosisInformations.PainCategories;

@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest {

	/**
	 * Flags in the order English, Italian, Spanish; each per-language array below is indexed in
	 * this same order.
	 */
	private static final int[] FLAGS = { R.id.btnEnglish, R.id.btnItalian, R.id.btnSpanish };

	/**
	 * Reads the choices that the screens stored in the application object, which outlives each
	 * activity.
	 */
	private static DiagnosisInformations info(Activity screen) {
		return ((ApplicationClass) screen.getApplication()).DiagnosisInfo;
	}

	private static String text(Activity screen, int id) {
		return screen.getString(id);
	}

	/**
	 * Reads the newest dialog of the whole run, so it must be called before another dialog opens.
	 */
	private static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void continueOnTheDisclaimerOpensTheMainMenu() throws Exception {
		MainMenuActivity menu = Screens.menu(R.id.btnEnglish);
		assertEquals(Languages.English, info(menu).Language);
	}

	@Test
	public void eachFlagShowsTheDisclaimerInItsLanguageAndExitClosesTheScreen() throws Exception {
		Languages[] languages = { Languages.English, Languages.Italian, Languages.Spanish };
		int[][] texts = { { R.string.strDisclaimerEn, R.string.strContinueEn, R.string.strExitEn },
				{ R.string.strDisclaimerIt, R.string.strContinueIt, R.string.strExitIt },
				{ R.string.strDisclaimerEs, R.string.strContinueEs, R.string.strExitEs } };
		for (int i = 0; i < FLAGS.length; i++) {
			// Each flag gets a fresh language screen, because Exit finishes the one it was pressed
			// on.
			LanguagesActivity screen = Screens.languages();
			screen.findViewById(FLAGS[i]).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(languages[i], info(screen).Language);
			assertEquals(text(screen, texts[i][0]), dialogMessage());
			assertEquals(text(screen, texts[i][1]), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
			assertEquals(text(screen, texts[i][2]), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());

			// Exit must finish the language screen and start no other screen.
			Screens.answer(DialogInterface.BUTTON_NEGATIVE);
			assertTrue(screen.isFinishing());
			assertNull(shadowOf(screen).getNextStartedActivity());
		}
	}

	@Test
	public void mainMenuButtonsOpenTheirScreens() throws Exception {
		int[] buttons = { R.id.btnStart, R.id.btnDiseases, R.id.btnCredits, R.id.btnBackToLanguages };
		Class<?>[] screens = { GenderActivity.class, DiseasesActivity.class, CreditsActivity.class,
				LanguagesActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			// A fresh menu for each button, since every click here is expected to finish the menu.
			MainMenuActivity menu = Screens.menu(R.id.btnEnglish);
			menu.findViewById(buttons[i]).performClick();
			assertEquals(screens[i], Screens.next(menu).getClass());
			assertTrue(menu.isFinishing());
		}
	}

	@Test
	public void glossaryButtonImageFollowsTheLanguage() throws Exception {
		int[] images = { R.drawable.btn_glossary, R.drawable.btn_glossario, R.drawable.btn_glosario };
		for (int i = 0; i < FLAGS.length; i++) {
			View glossary = Screens.menu(FLAGS[i]).findViewById(R.id.btnDiseases);
			// Compares the resource id the background was created from, which Robolectric records,
			// rather than the drawable itself.
			assertEquals(images[i], shadowOf(glossary.getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void creditsShowTheTextInTheLanguageAndBackGoesToTheMenu() throws Exception {
		int[] texts = { R.string.strCreditsEn, R.string.strCreditsIt, R.string.strCreditsEs };
		for (int i = 0; i < FLAGS.length; i++) {
			MainMenuActivity menu = Screens.menu(FLAGS[i]);
			menu.findViewById(R.id.btnCredits).performClick();
			CreditsActivity credits = Screens.next(menu);
			assertEquals(text(credits, texts[i]),
					((TextView) credits.findViewById(R.id.txtCredits)).getText().toString());

			credits.findViewById(R.id.btnBackFromCredits).performClick();
			assertTrue(Screens.next(credits) instanceof MainMenuActivity);
		}
	}

	/**
	 * Dispatches one touch-down through the window's root view, at the given fraction of the
	 * photo's width and half its height in screen coordinates, so the photo's own touch handling
	 * picks the half; returns the message of the newest dialog.
	 */
	private static String touchPhoto(CreditsActivity credits, double fraction) {
		View photo = credits.findViewById(R.id.imgRiccardoNicola);
		int[] onScreen = new int[2];
		photo.getLocationOnScreen(onScreen);
		float x = onScreen[0] + (float) (photo.getWidth() * fraction);
		float y = onScreen[1] + photo.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		credits.getWindow().getDecorView().dispatchTouchEvent(
				MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		return dialogMessage();
	}

	@Test
	public void photoHalvesShowRiccardoOnTheLeftAndNicolaOnTheRight() throws Exception {
		// The third row, for Spanish, holds the English message ids, so the test expects English
		// text there.
		int[][] messages = { { R.string.strRiccardoEn, R.string.strNicolaEn },
				{ R.string.strRiccardoIt, R.string.strNicolaIt },
				{ R.string.strRiccardoEn, R.string.strNicolaEn } };
		for (int i = 0; i < FLAGS.length; i++) {
			MainMenuActivity menu = Screens.menu(FLAGS[i]);
			menu.findViewById(R.id.btnCredits).performClick();
			CreditsActivity credits = Screens.next(menu);
			// With zero width both touches would land on the left edge, so layout must have sized
			// the photo first.
			assertTrue(credits.findViewById(R.id.imgRiccardoNicola).getWidth() > 0);
			// 0.45 and 0.55 fall just either side of the middle: on a 200-pixel photo, 90 and 110
			// pixels from its left.
			assertEquals(text(credits, messages[i][0]), touchPhoto(credits, 0.45));
			assertEquals(text(credits, messages[i][1]), touchPhoto(credits, 0.55));
		}
	}

	@Test
	public void patientButtonsStoreTheGenderAndOpenThePainCategories() throws Exception {
		int[] messages = { R.string.strGenderMessageEn, R.string.strGenderMessageIt, R.string.strGenderMessageEs };
		int[] buttons = { R.id.btnMan, R.id.btnWoman, R.id.btnChild };
		Genders[] genders = { Genders.Male, Genders.Female, Genders.Child };
		// Index i pairs the i-th flag with the i-th patient button, so each language is tried with
		// one gender only.
		for (int i = 0; i < buttons.length; i++) {
			MainMenuActivity menu = Screens.menu(FLAGS[i]);
			menu.findViewById(R.id.btnStart).performClick();
			GenderActivity patient = Screens.next(menu);
			// The patient screen opens with a dialog in the chosen language.
			assertEquals(text(patient, messages[i]), dialogMessage());

			patient.findViewById(buttons[i]).performClick();
			assertTrue(Screens.next(patient) instanceof PainCategoriesActivity);
			assertEquals(genders[i], info(patient).PatientGender);
		}
	}

	@Test
	public void backOnThePatientScreenGoesToTheMenu() throws Exception {
		MainMenuActivity menu = Screens.menu(R.id.btnEnglish);
		menu.findViewById(R.id.btnStart).performClick();
		GenderActivity patient = Screens.next(menu);
		patient.findViewById(R.id.btnBackToMainMenu).performClick();
		assertTrue(Screens.next(patient) instanceof MainMenuActivity);
	}

	/**
	 * Reaches the pain categories in the given language, always as a male patient.
	 */
	private static PainCategoriesActivity painCategories(int flag) throws Exception {
		MainMenuActivity menu = Screens.menu(flag);
		menu.findViewById(R.id.btnStart).performClick();
		GenderActivity patient = Screens.next(menu);
		patient.findViewById(R.id.btnMan).performClick();
		return Screens.next(patient);
	}

	@Test
	public void painCategoriesListTheLanguagesSixEntriesOnTheClipboard() throws Exception {
		int[] arrays = { R.array.arrPainCategoriesEn, R.array.arrPainCategoriesIt, R.array.arrPainCategoriesEs };
		for (int i = 0; i < FLAGS.length; i++) {
			PainCategoriesActivity categories = painCategories(FLAGS[i]);
			ListView list = (ListView) categories.findViewById(R.id.lstPainCategories);
			String[] expected = categories.getResources().getStringArray(arrays[i]);
			// One row per PainCategories value.
			assertEquals(PainCategories.values().length, list.getCount());
			Screens.assertListOnClipboard(categories, R.id.lstPainCategories, R.id.imgClipboard);
			// Rows must match the language's resource array item for item, in order.
			for (int row = 0; row < expected.length; row++)
				assertEquals(expected[row], list.getItemAtPosition(row));
		}
	}

	@Test
	public void aRowStoresItsCategoryFromFirstToAllProblemsAndOpensTheSymptoms() throws Exception {
		// Rows 0 and 5 are paired with the categories they must store, the first one and the
		// all-problems one.
		int[] rows = { 0, 5 };
		PainCategories[] categories = { PainCategories.NutritionProblems, PainCategories.AllProblems };
		for (int i = 0; i < rows.length; i++) {
			PainCategoriesActivity screen = painCategories(R.id.btnEnglish);
			Screens.tapRow((ListView) screen.findViewById(R.id.lstPainCategories), rows[i]);
			assertEquals(categories[i], info(screen).PainCategory);
			// Only the class of the started intent is checked; the symptom screen is left unopened
			// here, as its list fills in the background.
			assertEquals(SymptomsActivity.class.getName(),
					shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void backOnThePainCategoriesGoesToThePatient() throws Exception {
		PainCategoriesActivity categories = painCategories(R.id.btnEnglish);
		categories.findViewById(R.id.btnBackToGender).performClick();
		assertTrue(Screens.next(categories) instanceof GenderActivity);
	}
}
