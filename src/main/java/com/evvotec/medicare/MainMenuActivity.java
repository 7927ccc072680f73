/*
 * Shows the main menu and sends each button tap to the next screen. Each tap also closes this
 * screen. A full wake lock keeps the display on while the menu is in the foreground. For Italian
 * and Spanish, onCreate swaps the glossary button's image, picking it from the shared language
 * setting and the size variant of the inflated layout.
 */
package com.evvotec.medicare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.view.View;
import android.widget.Button;

import com.evvotec.medicare.DiagnosisInformations.Languages;

public class MainMenuActivity extends Activity {

	private ApplicationClass myApp;
	private Button btnDiseases;
	protected WakeLock mWakeLock;
	@Override
	protected void onResume() {
	    super.onResume(); 
	    PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);  
	    // A new wake lock is created on every resume and replaces the field, so onPause releases
	    // the lock taken by the latest onResume. This pairing holds because Android calls onPause
	    // after each onResume.
	    mWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,getResources().getString(R.string.app_name));
	    mWakeLock.acquire();
	}
	
	@Override
	protected void onPause() {
	    super.onPause();   
	    mWakeLock.release();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_menu);
		btnDiseases= (Button) findViewById(R.id.btnDiseases);
		myApp = (ApplicationClass)getApplicationContext();
    	// English keeps the background set in the layout; only Italian and Spanish replace it.
    	if(myApp.DiagnosisInfo.Language==Languages.Italian)
    	{
    		// The root view's tag tells which layout variant was inflated, and "small_MainMenu"
    		// selects the smaller drawable. Every variant's root must carry a tag, or equals is
    		// called on null and throws.
    		if(findViewById(R.id.mainMenuActivity).getTag().equals("small_MainMenu")==true)
    			btnDiseases.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_glossario_small));
    		else
    			btnDiseases.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_glossario));
    			
    	}
		if(myApp.DiagnosisInfo.Language==Languages.Spanish)
		{
			if(findViewById(R.id.mainMenuActivity).getTag().equals("small_MainMenu")==true)
				btnDiseases.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_glosario_small));
			else
				btnDiseases.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_glosario));
		}
	}
	
	/**
	 * The empty override swallows the Back key, so the user can leave only through the on-screen
	 * buttons.
	 */
	@Override 
	public void onBackPressed() 
	{
		//disable
	}
	
	/**
	 * Like every click handler here, this starts its target screen and then finishes this one, so
	 * the menu does not stay underneath.
	 */
	public void btnBackToLanguages_Click(View selectedView)
	{
		Intent intent = new Intent(this, LanguagesActivity.class);
		startActivity(intent);
		finish();
	}
	
	public void btnDiseases_Click(View selectedView)
	{
		Intent intent = new Intent(this, DiseasesActivity.class);
		startActivity(intent);
		finish();
	}
	
	public void btnStart_Click(View selectedView)
	{
			Intent intent = new Intent(this, GenderActivity.class);
			startActivity(intent);
			finish();
	}
	
	public void btnCredits_Click(View selectedView)
	{
			Intent intent = new Intent(this, CreditsActivity.class);
			startActivity(intent);
			finish();
	}
}
