/*
 * Shows the credits screen. onCreate picks the credits text matching the language stored in the
 * application's DiagnosisInfo. Touching the image or either person button opens a dialog with that
 * person's message in Italian or English. A full wake lock keeps the screen on from onResume to
 * onPause. Back is disabled, so the only way out is the back button in the layout, which starts
 * the main menu and finishes this activity.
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvotec.medicare.DiagnosisInformations.Languages;

public class CreditsActivity extends Activity {

	/**
	 * Application-wide object whose DiagnosisInfo carries the language chosen earlier; it is set
	 * in onCreate before any handler reads it.
	 */
	private ApplicationClass myApp;
	private ImageView imgRiccardoNicola;
	protected WakeLock mWakeLock;	 
	
	@Override
	protected void onResume() {
	    super.onResume();
		
	    PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		
		// A new lock is created on every resume and released in onPause, so each acquire is paired
		// with the release in the following pause.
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
		setContentView(R.layout.activity_credits);
		
		myApp = (ApplicationClass) getApplicationContext();
		
		TextView textView = (TextView)findViewById(R.id.txtCredits);
		// Lets the credits text scroll inside its view when it is longer than the visible area.
		textView.setMovementMethod(new ScrollingMovementMethod());
		
		imgRiccardoNicola = (ImageView)findViewById(R.id.imgRiccardoNicola);
		imgRiccardoNicola.setOnTouchListener(imgRiccardoNicola_OnTouch);
	    // English is used unless the stored language is Italian or Spanish.
	    String strMessage = getResources().getString(R.string.strCreditsEn);
	    		
		if (myApp.DiagnosisInfo.Language == Languages.Italian)
			strMessage = getResources().getString(R.string.strCreditsIt);		
		
		if (myApp.DiagnosisInfo.Language == Languages.Spanish)
			strMessage = getResources().getString(R.string.strCreditsEs);		
		
		textView.setText(strMessage);	
	}

	@Override
    public void onBackPressed() {
		//Do nothing, avoiding user go back to Splash Screen and Main Menu
   	}	
	
	/**
	 * Leaves by starting a fresh main menu and finishing this screen, since the system back key
	 * does nothing here.
	 */
	public void btnBackFromCredits_Click(View selectedView) {

		Intent intent = new Intent(this, MainMenuActivity.class);
		startActivity(intent);
		finish();

	} 	
	
	public void btnRiccardo_Click(View selectedView) {
		
	   // Only Italian and English texts exist for this message, so Spanish users see the English
	   // one.
	   String strMessage = getResources().getString(R.string.strRiccardoIt);
	    		
		if (myApp.DiagnosisInfo.Language != Languages.Italian)
			strMessage = getResources().getString(R.string.strRiccardoEn);
		
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(strMessage).setPositiveButton("Ok", dialogClickListener).show();

	} 	
	
	public void btnNicola_Click(View selectedView) {
		
	   String strMessage = getResources().getString(R.string.strNicolaIt);
	    		
		if (myApp.DiagnosisInfo.Language != Languages.Italian)
			strMessage = getResources().getString(R.string.strNicolaEn);
		
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(strMessage).setPositiveButton("Ok", dialogClickListener).show();

	} 		
	
	// The image shows two people side by side: the touched half selects whose message is shown
	private View.OnTouchListener imgRiccardoNicola_OnTouch = new View.OnTouchListener() {
	      @Override
	      public boolean onTouch(View v, MotionEvent event) {

	    	  int[] viewCoords = new int[2];
	    	  imgRiccardoNicola.getLocationOnScreen(viewCoords);
	    	  int touchX = (int) event.getRawX();
	    	  // Turns the raw screen X into an offset within the image by subtracting the view's
	    	  // left edge. For example, a touch at screen x 500 on an image starting at 200 gives
	    	  // 300; with a 400-pixel width that is past the 200 midpoint, so the right-hand
	    	  // message is picked.
	    	  int imageX = touchX - viewCoords[0];
	    	  
	    	  // Starts from the Italian left-hand text, so a left-half touch in Italian needs no
	    	  // further assignment.
	    	  String strMessage = getResources().getString(R.string.strRiccardoIt);
	    	  
	    	  if (imageX > (imgRiccardoNicola.getWidth()/2))
	    	  {
	    		  if (myApp.DiagnosisInfo.Language != Languages.Italian)
	    			  strMessage = getResources().getString(R.string.strNicolaEn);
	    		  else
	    			  strMessage = getResources().getString(R.string.strNicolaIt);
	    	  }
	    	  else
	    	  {
	    		  if (myApp.DiagnosisInfo.Language != Languages.Italian)
	    			  strMessage = getResources().getString(R.string.strRiccardoEn);
	    	  }

	          AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
	          builder.setMessage(strMessage).setPositiveButton("Ok", dialogClickListener).show();	    	  
	    	  
	    	  return false; 
	      }
	  };
 
		/**
		 * Returns the activity itself, so code inside the anonymous listener can pass a Context
		 * where this would mean the listener.
		 */
		public Context getContext()
		{
			return this;
		}
 	    
		/**
		 * Shared by every dialog here. It does nothing, so Ok only closes the dialog.
		 */
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
		    @Override
		    public void onClick(DialogInterface dialog, int which) {
		    }
		};	
}
