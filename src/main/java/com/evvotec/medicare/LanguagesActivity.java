/*
 * First choice screen. A language button stores the language in the shared DiagnosisInfo and shows
 * a disclaimer in that language with Continue and Exit buttons. Continue starts the main menu.
 * Both buttons then finish this activity, so Exit ends here with nothing started.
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
import android.view.View;

import com.evvotec.medicare.DiagnosisInformations.Languages;

public class LanguagesActivity extends Activity {

	private ApplicationClass myApp;
	protected WakeLock mWakeLock;	
	
	@Override
	protected void onResume() {
	    super.onResume();
		
	    PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		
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
		setContentView(R.layout.activity_languages);
		
		// Kept because the click handler writes the chosen language into its DiagnosisInfo.
		myApp = (ApplicationClass) getApplicationContext();
	}

	/**
	 * Serves both dialog buttons; the which argument tells them apart.
	 */
	DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
	    @Override
	    public void onClick(DialogInterface dialog, int which) {
	        switch (which){
	        case DialogInterface.BUTTON_POSITIVE:
	            //Continue button clicked
	        	 Intent intent = new Intent(getApplicationContext(), MainMenuActivity.class);
	        	 startActivity(intent);
	            break;

	        case DialogInterface.BUTTON_NEGATIVE:
	            //Exit button clicked
	            break;
	        }
	        // Runs after the switch for every button, so this screen closes whether or not the
	        // main menu was started.
	        finish();
	    }
	};	
	
	/**
	 * The view id selects one language, and the same branch sets the stored language, the
	 * disclaimer and both button labels. If no id matches, the language stays unchanged and all
	 * three texts stay empty.
	 */
	public void btnLanguage_Click(View selectedView) {

		String strMessage = "";
		String strYes = "";
		String strNo = "";

		if (selectedView.getId() == R.id.btnEnglish)
		{
			myApp.DiagnosisInfo.Language = Languages.English;
			strMessage = getResources().getString(R.string.strDisclaimerEn);
			strYes = getResources().getString(R.string.strContinueEn);
			strNo = getResources().getString(R.string.strExitEn);
		}		
		
		if (selectedView.getId() == R.id.btnItalian)
		{
			myApp.DiagnosisInfo.Language = Languages.Italian;
			strMessage = getResources().getString(R.string.strDisclaimerIt);
			strYes = getResources().getString(R.string.strContinueIt);
			strNo = getResources().getString(R.string.strExitIt);
		}	

		if (selectedView.getId() == R.id.btnSpanish)
		{
			myApp.DiagnosisInfo.Language = Languages.Spanish;
			strMessage = getResources().getString(R.string.strDisclaimerEs);
			strYes = getResources().getString(R.string.strContinueEs);
			strNo = getResources().getString(R.string.strExitEs);
		}	
		
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(strMessage).setPositiveButton(strYes, dialogClickListener)
            .setNegativeButton(strNo, dialogClickListener).show();
		
	
	} 	
}
