/*
 * Follows the app past the pain categories into the screens that read XML assets: the glossary,
 * the symptom list, its notes and the yes/no questions that end in a diagnosis. The helpers chain:
 * symptoms reaches a loaded list, notes taps a row by its text, and diagnosis presses start on
 * those notes. Lists filled in the background are awaited through loaded, which polls until the
 * list has an adapter. Expected rows, questions and counts come from each language's asset files,
 * so editing those files changes what these tests expect.
 */
package com.evvotec.medicare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.evvotec.medicare.DiagnosisInformations.PainCategories;

@RunWith(RobolectricTestRunner.class)
public class SelfCheckTest {

	private static DiagnosisInformations info(Activity screen) {
		return ((ApplicationClass) screen.getApplication()).DiagnosisInfo;
	}

	/**
	 * Reads each row's item from the adapter in list order, whether or not the row is laid out on
	 * screen.
	 */
	private static Object[] rows(ListView list) {
		Object[] rows = new Object[list.getCount()];
		for (int i = 0; i < rows.length; i++)
			rows[i] = list.getItemAtPosition(i);
		return rows;
	}

	/**
	 * Drops the order for lists whose order the test does not fix; a repeated name would count
	 * once.
	 */
	private static Set<Object> rowSet(Activity screen, int list) {
		return new HashSet<Object>(Arrays.asList(rows((ListView) screen.findViewById(list))));
	}

	private static Set<Object> setOf(Object... rows) {
		return new HashSet<Object>(Arrays.asList(rows));
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Waits until the list has an adapter, which marks the end of its background load;
	 * Screens.until gives up after 500 tries of 10 ms, about five seconds.
	 */
	private static <T extends Activity> T loaded(T screen, int list) throws Exception {
		ListView view = (ListView) screen.findViewById(list);
		Screens.until(() -> view.getAdapter() != null);
		return screen;
	}

	private static SymptomsActivity symptoms(int flag, int patient, PainCategories category) throws Exception {
		MainMenuActivity menu = Screens.menu(flag);
		menu.findViewById(R.id.btnStart).performClick();
		GenderActivity gender = Screens.next(menu);
		gender.findViewById(patient).performClick();
		PainCategoriesActivity categories = Screens.next(gender);
		// Taps the category's ordinal as its row, so the list rows must follow the enum's order.
		Screens.tapRow((ListView) categories.findViewById(R.id.lstPainCategories), category.ordinal());
		return loaded(Screens.<SymptomsActivity>next(categories), R.id.lstSymptoms);
	}

	private static SymptomNotesActivity notes(SymptomsActivity symptoms, String name) throws Exception {
		ListView list = (ListView) symptoms.findViewById(R.id.lstSymptoms);
		// The name must be one of the rows; its position in the list picks the row to tap.
		Screens.tapRow(list, Arrays.asList(rows(list)).indexOf(name));
		return Screens.next(symptoms);
	}

	/**
	 * Opens the yes/no screen by pressing start on the named symptom's notes.
	 */
	private static YesNoActivity diagnosis(int flag, int patient, PainCategories category, String name)
			throws Exception {
		SymptomNotesActivity notes = notes(symptoms(flag, patient, category), name);
		notes.findViewById(R.id.btnStartDiagnosis).performClick();
		return Screens.next(notes);
	}

	private static void press(YesNoActivity screen, int button) {
		screen.findViewById(button).performClick();
		// Runs the main looper so the screen's reply to the click is done before the test reads
		// it.
		Screens.idle();
	}

	@Test
	public void glossaryListsTheDiseasesInFileOrderAndOpensTheTappedOnesLink() throws Exception {
		MainMenuActivity menu = Screens.menu(R.id.btnEnglish);
		menu.findViewById(R.id.btnDiseases).performClick();
		DiseasesActivity glossary = loaded(Screens.<DiseasesActivity>next(menu), R.id.lstDiseases);
		ListView list = (ListView) glossary.findViewById(R.id.lstDiseases);
		// An ordered array check, so the rows must keep the file's order.
		assertArrayEquals(new Object[] { "Influenza", "Migraine", "Gastroenteritis", "Urinary tract infection",
				"Endometriosis" }, rows(list));

		// Row 1 must start a view intent carrying that disease's link.
		Screens.tapRow(list, 1);
		Intent browser = shadowOf(glossary).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("https://en.wikipedia.org/wiki/Migraine", browser.getDataString());

		glossary.findViewById(R.id.btnExitDiseases).performClick();
		assertTrue(Screens.next(glossary) instanceof MainMenuActivity);
	}

	@Test
	public void glossaryReadsTheFileOfTheLanguage() throws Exception {
		int[] flags = { R.id.btnItalian, R.id.btnSpanish };
		// For these languages only the count and the second name are checked.
		String[] second = { "Emicrania", "Migraña" };
		for (int i = 0; i < flags.length; i++) {
			MainMenuActivity menu = Screens.menu(flags[i]);
			menu.findViewById(R.id.btnDiseases).performClick();
			DiseasesActivity glossary = loaded(Screens.<DiseasesActivity>next(menu), R.id.lstDiseases);
			ListView list = (ListView) glossary.findViewById(R.id.lstDiseases);
			assertEquals(5, list.getCount());
			assertEquals(second[i], list.getItemAtPosition(1));
		}
	}

	@Test
	public void symptomListShowsTheCategorysFilesAndARowOpensItsNotes() throws Exception {
		SymptomsActivity symptoms = symptoms(R.id.btnEnglish, R.id.btnMan, PainCategories.GenitalProblems);
		// A man in genital problems sees these two names, in any order.
		assertEquals(setOf("Testicle pain", "Burning when urinating"), rowSet(symptoms, R.id.lstSymptoms));
		Screens.assertListOnClipboard(symptoms, R.id.lstSymptoms, R.id.imgClipboardSymptomsActivity);

		SymptomNotesActivity notes = notes(symptoms, "Burning when urinating");
		// The stored path joins the language folder, the category folder and the file name, where
		// a prefix and a dash come before the symptom's name.
		assertEquals("en/GenitalProblems/Neutral - Burning when urinating.xml", info(notes).SymptomFileToLoad);

		symptoms = symptoms(R.id.btnEnglish, R.id.btnMan, PainCategories.GenitalProblems);
		symptoms.findViewById(R.id.btnBackToPainCategories).performClick();
		assertTrue(Screens.next(symptoms) instanceof PainCategoriesActivity);
	}

	@Test
	public void symptomListKeepsAdultOwnGenderAndNeutralFiles() throws Exception {
		// Heartburn shows for a man but not a child, and Testicle pain, seen by a man in the test
		// above, not for a woman, so files are kept by the patient's gender and age.
		assertEquals(setOf("Stomach ache", "Heartburn"),
				rowSet(symptoms(R.id.btnEnglish, R.id.btnMan, PainCategories.NutritionProblems), R.id.lstSymptoms));
		assertEquals(setOf("Stomach ache"),
				rowSet(symptoms(R.id.btnEnglish, R.id.btnChild, PainCategories.NutritionProblems), R.id.lstSymptoms));
		assertEquals(setOf("Painful periods", "Burning when urinating"),
				rowSet(symptoms(R.id.btnEnglish, R.id.btnWoman, PainCategories.GenitalProblems), R.id.lstSymptoms));
		assertEquals(setOf("Growing pains", "Sprained ankle"),
				rowSet(symptoms(R.id.btnEnglish, R.id.btnChild, PainCategories.LimbsProblems), R.id.lstSymptoms));
	}

	@Test
	public void allProblemsListsEveryFolderAndANameInTwoFoldersOnce() throws Exception {
		SymptomsActivity symptoms = symptoms(R.id.btnEnglish, R.id.btnMan, PainCategories.AllProblems);
		// Loading all folders shows a toast in the chosen language.
		assertEquals(symptoms.getString(R.string.strLoadingEn), ShadowToast.getTextOfLatestToast());
		ListView list = (ListView) symptoms.findViewById(R.id.lstSymptoms);
		// Seven rows against a set of seven names proves no name repeats, even one found in two
		// folders.
		assertEquals(7, list.getCount());
		assertEquals(setOf("Stomach ache", "Heartburn", "Headache", "Fever", "Sprained ankle", "Testicle pain",
				"Burning when urinating"), rowSet(symptoms, R.id.lstSymptoms));
	}

	@Test
	public void notesShowTheInstructionsAndTheSymptomsNotes() throws Exception {
		SymptomNotesActivity notes = notes(symptoms(R.id.btnSpanish, R.id.btnMan, PainCategories.HeadProblems),
				"Fiebre");
		// The notes screen opens with an instructions dialog in the chosen language.
		assertEquals(notes.getString(R.string.strInstructionsEs),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(text(notes, R.id.txtNotes).startsWith("Una temperatura del cuerpo"));
		// The parsed symptom stays in shared state, here with five blocks for the yes/no screen.
		assertEquals(5, info(notes).choosedSymptom.Blocks.size());
		assertEquals("the cache is emptied after the read", 0, notes.getCacheDir().list().length);

		// Both buttons are pressed on the same notes screen, each judged by the screen it started.
		notes.findViewById(R.id.btnStartDiagnosis).performClick();
		assertTrue(Screens.next(notes) instanceof YesNoActivity);
		notes.findViewById(R.id.btnBackToSymtomsList).performClick();
		assertTrue(Screens.next(notes) instanceof SymptomsActivity);
	}

	@Test
	public void yesAndNoWalkTheTreeToADiagnosisWithLinks() throws Exception {
		YesNoActivity yesNo = diagnosis(R.id.btnEnglish, R.id.btnMan, PainCategories.HeadProblems, "Fever");
		TextView question = (TextView) yesNo.findViewById(R.id.txtBlock);
		assertEquals("Do you have a cough, a sore throat or a runny nose?", question.getText().toString());
		// A new question appears in red and turns black after one virtual second.
		assertEquals(Color.RED, question.getCurrentTextColor());
		Screens.pass(1000);
		assertEquals(Color.BLACK, question.getCurrentTextColor());

		// No, then Yes, walks from the first question through the second to a diagnosis.
		press(yesNo, R.id.btnNo);
		assertEquals("Do you have a stiff neck or a very bad headache?", question.getText().toString());
		press(yesNo, R.id.btnYes);
		assertTrue(question.getText().toString().contains("meningitis"));

		// A diagnosis swaps the callout for the whiteboard, hides both answer buttons and changes
		// the background; the Back test checks the reverse.
		assertEquals(View.VISIBLE, yesNo.findViewById(R.id.imgWhiteboard).getVisibility());
		assertEquals(View.INVISIBLE, yesNo.findViewById(R.id.imgCallout).getVisibility());
		assertEquals(View.GONE, yesNo.findViewById(R.id.btnYes).getVisibility());
		assertEquals(View.GONE, yesNo.findViewById(R.id.btnNo).getVisibility());
		assertEquals(R.drawable.bg_hall,
				shadowOf(yesNo.findViewById(R.id.yesNoLayout).getBackground()).getCreatedFromResId());
		// The diagnosis text carries exactly one link span, and a toast asks the user to tap
		// links.
		URLSpan[] links = ((Spanned) question.getText()).getSpans(0, question.length(), URLSpan.class);
		assertEquals(1, links.length);
		assertEquals("https://en.wikipedia.org/wiki/Meningitis", links[0].getURL());
		assertEquals(yesNo.getString(R.string.strClickLinksEn), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aBlockForAnotherGenderIsPassedByItsJumpTo() throws Exception {
		// The same No with two genders: a block meant for the other gender is passed by its jump,
		// so the man reaches a diagnosis and the woman another question.
		YesNoActivity man = diagnosis(R.id.btnEnglish, R.id.btnMan, PainCategories.GenitalProblems,
				"Burning when urinating");
		press(man, R.id.btnNo);
		assertTrue(text(man, R.id.txtBlock).startsWith("It may be a urinary infection."));

		YesNoActivity woman = diagnosis(R.id.btnEnglish, R.id.btnWoman, PainCategories.GenitalProblems,
				"Burning when urinating");
		press(woman, R.id.btnNo);
		assertEquals("Could you be pregnant?", text(woman, R.id.txtBlock));
	}

	@Test
	public void backLeavesADiagnosisForThePreviousQuestionAndTheFirstForTheNotes() throws Exception {
		YesNoActivity yesNo = diagnosis(R.id.btnEnglish, R.id.btnMan, PainCategories.HeadProblems, "Fever");
		// Yes on the first question gives a diagnosis at once; one Back then restores that
		// question with its answer buttons, callout and background.
		press(yesNo, R.id.btnYes);
		press(yesNo, R.id.btnBack);
		assertEquals("Do you have a cough, a sore throat or a runny nose?", text(yesNo, R.id.txtBlock));
		assertEquals(View.VISIBLE, yesNo.findViewById(R.id.btnYes).getVisibility());
		assertEquals(View.VISIBLE, yesNo.findViewById(R.id.btnNo).getVisibility());
		assertEquals(View.VISIBLE, yesNo.findViewById(R.id.imgCallout).getVisibility());
		assertEquals(View.INVISIBLE, yesNo.findViewById(R.id.imgWhiteboard).getVisibility());
		assertEquals(R.drawable.bg_room,
				shadowOf(yesNo.findViewById(R.id.yesNoLayout).getBackground()).getCreatedFromResId());

		// Back on the first question clears the parsed symptom and reopens the notes.
		press(yesNo, R.id.btnBack);
		assertNull(info(yesNo).choosedSymptom);
		assertTrue(Screens.next(yesNo) instanceof SymptomNotesActivity);
	}

	@Test
	public void theMenuButtonAsksFirstNoStaysAndYesGoesToTheMenu() throws Exception {
		YesNoActivity yesNo = diagnosis(R.id.btnEnglish, R.id.btnMan, PainCategories.HeadProblems, "Fever");
		// The menu button asks first; No must leave the screen open with nothing started.
		press(yesNo, R.id.btnGoToMainMenu);
		assertEquals(yesNo.getString(R.string.strMsgGoToMainEn),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		Screens.answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(yesNo.isFinishing());
		assertNull(shadowOf(yesNo).getNextStartedActivity());

		press(yesNo, R.id.btnGoToMainMenu);
		// Yes finishes the screen and opens the main menu.
		Screens.answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(yesNo.isFinishing());
		assertTrue(Screens.next(yesNo) instanceof MainMenuActivity);
	}

	@Test
	public void italianAndSpanishShowTheSiImageOnYes() throws Exception {
		int[] flags = { R.id.btnItalian, R.id.btnSpanish };
		String[] fever = { "Febbre", "Fiebre" };
		for (int i = 0; i < flags.length; i++) {
			YesNoActivity yesNo = diagnosis(flags[i], R.id.btnMan, PainCategories.HeadProblems, fever[i]);
			assertEquals(R.drawable.btn_si,
					shadowOf(yesNo.findViewById(R.id.btnYes).getBackground()).getCreatedFromResId());
		}
	}
}
