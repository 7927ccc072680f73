/*
 * Shows usage instructions in a dialog, then the notes of the symptom picked earlier. It loads
 * that symptom by copying its XML asset to a cache file and parsing it with Simple XML. The result
 * goes into the shared DiagnosisInfo.choosedSymptom, where the next screen can use it. A wake lock
 * keeps the display on while the screen is resumed, and the two buttons either return to the
 * symptom list or go on to the yes/no questions.
 */
package com.evvotec.medicare;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import com.evvotec.medicare.DiagnosisInformations.Languages;

public class SymptomNotesActivity extends Activity {

	private ApplicationClass myApp;

	protected WakeLock mWakeLock;

	@Override
	protected void onResume() {
		super.onResume();
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, getResources()
				.getString(R.string.app_name));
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
		setContentView(R.layout.activity_symptom_notes);
		myApp = (ApplicationClass) getApplicationContext();
		TextView textView = (TextView) findViewById(R.id.txtNotes);
		// Make the notes scrollable.
		textView.setMovementMethod(new ScrollingMovementMethod());
		String strMessage = "";
		if (myApp.DiagnosisInfo.Language == Languages.English)
			strMessage = getResources().getString(R.string.strInstructionsEn);
		if (myApp.DiagnosisInfo.Language == Languages.Italian)
			strMessage = getResources().getString(R.string.strInstructionsIt);
		if (myApp.DiagnosisInfo.Language == Languages.Spanish)
			strMessage = getResources().getString(R.string.strInstructionsEs);
		// The dialog is shown before parsing starts. Its listener does nothing, so "Ok" only
		// dismisses it.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(strMessage)
				.setPositiveButton("Ok", dialogClickListener).show();
		// Parsing runs synchronously on the UI thread in onCreate, so choosedSymptom is set before
		// the start button can be tapped.
		startDeserialization(myApp.DiagnosisInfo.SymptomFileToLoad);
	}

	DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
		}
	};

	@Override
	public void onBackPressed() {
		// disable
	}

	/**
	 * This returns by starting the symptom list and finishing this screen, since the Back key is
	 * disabled.
	 */
	public void btnBackToSymtomsList_Click(View selectedView) {
		Intent intent = new Intent(this, SymptomsActivity.class);
		startActivity(intent);
		finish();
	}

	public void btnStartDiagnosis_Click(View view) {
		Intent intent = new Intent(this, YesNoActivity.class);
		startActivity(intent);
		finish();
	}

	// Deserializzo il file XML che viene selezionato dalla precedente activity
	// e carico il tutto di conseguenza per lo scripting del processo di
	// diagnosi
	public void startDeserialization(String symptomFileToLoad) {
		// The cache file name is fixed, so each load overwrites the copy made by the previous one.
		File tempFile = new File(getCacheDir(), "tmpDoctorApp.xml");
		{
			// Copio il file Xml contenente il symptom relativo dalle Assets
			// alla cache per fare la deserializzazione
			try {
				InputStream is = getAssets().open(symptomFileToLoad);
				// The buffer is sized from available() and filled by one read() call, then written
				// to the cache file unchanged.
				int size = is.available();
				byte[] buffer = new byte[size];
				is.read(buffer);
				is.close();
				FileOutputStream fos = new FileOutputStream(tempFile);
				fos.write(buffer);
				fos.close();

			} catch (Exception ex) {
			}
			// Copy errors are swallowed above. This check decides whether parsing is attempted at
			// all.
			if (tempFile.exists()) {
				// Faccio la deserializzazione e valorizzo l'apposita variabile
				try {
					Serializer serializer = new Persister();
					// Persister fills Notes and the integer-keyed Blocks map from the file. On a
					// parse error the exception is swallowed, so choosedSymptom and the notes text
					// keep their previous contents.
					myApp.DiagnosisInfo.choosedSymptom = serializer.read(
							Symptom.class, tempFile);
					TextView textView = (TextView) findViewById(R.id.txtNotes);
					textView
							.setText(myApp.DiagnosisInfo.choosedSymptom.Notes);
				} catch (Exception ex) {
				}
			}
		}
		// This is called only after serializer.read has finished with tempFile.
		ApplicationClass.trimCache(this);
	}
}
