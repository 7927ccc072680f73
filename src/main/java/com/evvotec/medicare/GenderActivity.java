/*
 * Asks who the patient is. onCreate shows a prompt dialog in the chosen language. A button press
 * records Male, Female or Child in the shared DiagnosisInfo and then moves on to the pain
 * categories screen. The system back key does nothing; the only other way out restarts the main
 * menu.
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

import com.evvotec.medicare.Block.Genders;
import com.evvotec.medicare.DiagnosisInformations.Languages;

public class GenderActivity extends Activity {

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
		setContentView(R.layout.activity_gender);
		
		myApp = (ApplicationClass) getApplicationContext();
		
		// Stays empty if no language matches, which shows the dialog without a message.
		String strMessage = "";
				
		if (myApp.DiagnosisInfo.Language == Languages.English)
			strMessage = getResources().getString(R.string.strGenderMessageEn);
		
		if (myApp.DiagnosisInfo.Language == Languages.Italian)
			strMessage = getResources().getString(R.string.strGenderMessageIt);
		
		if (myApp.DiagnosisInfo.Language == Languages.Spanish)
			strMessage = getResources().getString(R.string.strGenderMessageEs);
		
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(strMessage).setPositiveButton("Ok", dialogClickListener).show();
	}

	@Override
    public void onBackPressed() {
		//Do nothing, avoiding user go back to Splash Screen and Main Menu
   	}	
	
	public void btnBackToMainMenu_Click(View selectedView) {

		Intent intent = new Intent(this, MainMenuActivity.class);
		startActivity(intent);
		finish();

	} 
	
    /**
     * Empty handler: Ok only closes the prompt.
     */
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
	    @Override
	    public void onClick(DialogInterface dialog, int which) {
	    }
	};
	
	/**
	 * Shared by the three gender buttons, with the view id deciding the value. Any other id leaves
	 * PatientGender as it was but still moves on.
	 */
	public void btnGender_Click(View selectedView) {

		Intent intent = new Intent(this, PainCategoriesActivity.class);

		if (selectedView.getId() == R.id.btnMan)
		{
			myApp.DiagnosisInfo.PatientGender = Genders.Male;
		}
		
		if (selectedView.getId() == R.id.btnWoman)
		{
			myApp.DiagnosisInfo.PatientGender = Genders.Female;
		}	
		
		if (selectedView.getId() == R.id.btnChild)
		{
			myApp.DiagnosisInfo.PatientGender = Genders.Child;
		}		
		
		startActivity(intent);
		// Finishing removes this screen, so pressing back on the next screen cannot return here.
		finish();
	} 	

}
