/*
 * Lists the symptom files a user can open, drawn from the app assets for the chosen language, pain
 * category and patient gender. onCreate starts SymptomsLoader with the shared DiagnosisInfo. The
 * loader lists asset folders in the background, filters the file paths by gender and hands them to
 * onPostExecute, which stores them in allFiles and fills the list. A row click copies the matching
 * path into DiagnosisInfo.SymptomFileToLoad and moves to SymptomNotesActivity. A wake lock is held
 * only between onResume and onPause.
 */
package com.evvotec.medicare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class SymptomsActivity extends Activity {

	/*  Data members  */
	private ApplicationClass myApp;
	private ListView listview;
	protected PowerManager.WakeLock mWakeLock;
	private RelativeLayout.LayoutParams params;

	/**
	 * Full asset paths in the same order as the list rows, so a row position indexes straight into
	 * it; filled by onPostExecute.
	 */
	private List<String> allFiles = new ArrayList<String>();


	/*  Methods  */

	@Override
	protected void onResume() {
		super.onResume();
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// A new full wake lock is created on every resume and released in onPause, keeping the
		// screen on only while this screen is in front.
		mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, getResources().getString(R.string.app_name));
		mWakeLock.acquire();

	}

	@Override
	protected void onPause() {
		super.onPause();
		mWakeLock.release();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_symptoms);

		this.myApp = (ApplicationClass) getApplicationContext();

		listview = (ListView) findViewById(R.id.lstSymptoms);
		// The same params object is reused later when onWindowFocusChanged sets the margins.
		params = (RelativeLayout.LayoutParams) listview.getLayoutParams();


		// Run loader (AsyncTask):
		SymptomsLoader sLoader = new SymptomsLoader();
		// The loader reads only the first argument, so this single object carries language,
		// category and gender.
		sLoader.execute(myApp.DiagnosisInfo);
		
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Make space for Clipboard ImageView:
		ImageView imgClipboard = (ImageView) findViewById(R.id.imgClipboardSymptomsActivity);

		// Set margins:
		int mTop = (int) (imgClipboard.getHeight() * 0.18);
		// Sizes are read here because view heights are zero before layout; with a 500 px clipboard
		// image the list gets a top margin of 90 and a bottom margin of 20.
		int mBottom = (int) (imgClipboard.getHeight() * 0.04);
		params.setMargins(0, mTop, 0, mBottom);
		listview.setLayoutParams(params);
	}

	/**
	 * The empty body disables the back key, so the only way back is the custom button.
	 */
	@Override
	public void onBackPressed() {
	}


	public void btnBackToPainCategories_Click(View selectedView) {

		Intent intent = new Intent(SymptomsActivity.this,PainCategoriesActivity.class);
		startActivity(intent);
		finish();
	}


	private AdapterView.OnItemClickListener lstSymptoms_OnItemClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

			Intent intent = new Intent(getApplicationContext(),SymptomNotesActivity.class);
			// The position matches allFiles because the adapter rows were built from it in the
			// same order.
			myApp.DiagnosisInfo.SymptomFileToLoad = allFiles.get(position);

			startActivity(intent);
			allFiles = null;
			finish();
		}
	};


	private class SymptomsLoader extends AsyncTask<DiagnosisInformations, Integer, List<String>> {

		@Override
		protected void onPreExecute() {
			
			// The loading toast appears only for the AllProblems search, which scans every
			// category folder.
			if (myApp.DiagnosisInfo.PainCategory == DiagnosisInformations.PainCategories.AllProblems) {
				
				String strMessage = getResources().getString(R.string.strLoadingEn);
				if (myApp.DiagnosisInfo.Language == DiagnosisInformations.Languages.Italian) {
					strMessage = getResources().getString(R.string.strLoadingIt);
				}
				if (myApp.DiagnosisInfo.Language == DiagnosisInformations.Languages.Spanish) {
					strMessage = getResources().getString(R.string.strLoadingEs);
				}
				Toast toast = Toast.makeText(getApplicationContext(), strMessage, Toast.LENGTH_SHORT);
				toast.show();
			}
		}

		@Override
		protected List<String> doInBackground(DiagnosisInformations... params) {


			DiagnosisInformations info = params[0];
			AssetManager am = getApplicationContext().getAssets();

			try {
				
				// Prepare search folders:
				List<String> allPaths = new ArrayList<String>();

				// Set folder by Language:
				String LanguageFolder = "en";
				if (info.Language == DiagnosisInformations.Languages.Italian) {
					LanguageFolder = "it";
				}
				if (info.Language == DiagnosisInformations.Languages.Spanish) {
					LanguageFolder = "es";
				}

				// Search all files in subfolders:
				if (info.PainCategory == DiagnosisInformations.PainCategories.AllProblems) {

					// Load files from all subfolders:
					String [] foldersList = getAssets().list(LanguageFolder);

					// An empty language folder leaves allPaths empty, and the result is an empty
					// list.
					if (foldersList.length >0) {

						// Add folders path:
						for (String folder:foldersList) {
							allPaths.add(LanguageFolder + "/" + folder);
						}
					}
				}
				// Search files in specific Pain Category:
				else {
					// Select folder according to LanguageId and PainCategoryId:
					allPaths.add(LanguageFolder + "/" + info.PainCategory.toString());
				}

				// Search in app assets (from all subfolders found, if isn't "all files" search):
				List<String> choosedFiles = new ArrayList<String>();

				List<String> allFilesNames = new ArrayList<String>();


				for (String path:allPaths) {

					// Get files:
					String[] resList = am.list(path);

					for (String fileName:resList) {

						// Check if fileName is already found:
						if (!allFilesNames.contains(fileName)) {

							choosedFiles.add(path + "/" + fileName);
							allFilesNames.add(fileName);
						}
					}


				}

				// Only files according to selected Gender is loaded:
				List<String> filteredFiles = new ArrayList<String>();

				for (String currFullFile:choosedFiles) {

					// Get only filename:
					String[] splitString = currFullFile.split("/");
					// Paths are built as language/folder/file, so the third segment is the bare
					// file name.
					String fileName = splitString[2];

					// Files starting with "Adult" go to every gender except Child; other files
					// need a prefix equal to the gender name or "Neutral".
					if (fileName.startsWith("Adult")) {

						// Only children don't need adult symptoms:
						if (info.PatientGender != Block.Genders.Child) {

							// Add file:
							filteredFiles.add(currFullFile);
						}

					}
					else if (fileName.startsWith(info.PatientGender.toString()) || fileName.startsWith("Neutral")) {

						// Add like the others:
						filteredFiles.add(currFullFile);
					}
				}


				// Return filtered files:
				return filteredFiles;				
			}
			catch (Exception e)
			{
				// Any failure, such as an asset listing error, returns null to onPostExecute
				// instead of a list.
				return null;
			}
		}
		
		@Override
		protected void onPostExecute(List<String> lst) {
			
			allFiles = lst;
			
			ArrayList<String> list = new ArrayList<String>();

			for (int i = 0; i < allFiles.size(); i++) {

				// The label is the text after the first " - " with ".xml" removed; "en/X/Neutral -
				// Fever.xml" shows as "Fever".
				String item = allFiles.get(i).split(" - ")[1].replace(".xml", "");
				list.add(item);
			}


			listview.setAdapter(new ArrayAdapter<String>(getBaseContext(),R.layout.list_black_text,R.id.list_content,list));
			// The click listener is attached only after allFiles is filled, so a click always has
			// a path to look up.
			listview.setOnItemClickListener(lstSymptoms_OnItemClick);

		}
	}
}
