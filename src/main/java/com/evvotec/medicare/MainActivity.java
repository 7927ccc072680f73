/*
 * Splash screen that starts an interstitial ad request and a once-per-second progress timer
 * together, then opens the language screen. Whichever comes first moves on: the timer at its sixth
 * second, or the ad being closed. While the ad is on screen, the displayed flag holds the timer
 * back. ShowLanguagesActivity launches only once because it nulls the handler the first time.
 */
package com.evvotec.medicare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.os.SystemClock;
import android.widget.ProgressBar;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdRequest.ErrorCode;
import com.google.ads.InterstitialAd;

public class MainActivity extends Activity implements AdListener {
	
	private InterstitialAd interstitial;
	private ProgressBar mProgress;
	protected WakeLock mWakeLock;
	
	private Handler timerHandler = new Handler();
	private long startTime = 0L;
	long timeInMilliseconds = 0L;
	/**
	 * True while the ad is on screen, and stays true after the launch; this blocks both showing a
	 * late ad and a second launch through the timer.
	 */
	private Boolean displayed = false;
	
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
        
		setContentView(R.layout.activity_main);
		
		mProgress = (ProgressBar) findViewById(R.id.progressBar1);
		
		ShowInterstitial();

	}

	@Override
	public void onReceiveAd(Ad ad) {
        // An ad that arrives after the splash has moved on is not shown, because the launch sets
        // displayed.
        if (ad == interstitial  && !displayed) {
        	interstitial.show();
	    }   
    } 
	
	@Override
	public void onDismissScreen(Ad ad) {
	   // Cleared first so the launch check in ShowLanguagesActivity can pass.
	   displayed = false;  
	   ShowLanguagesActivity();	   
	}
	
	@Override
	public void onFailedToReceiveAd(Ad ad, ErrorCode error) {}
	
	@Override
	public void onLeaveApplication(Ad ad) {}
	
	@Override
	public void onPresentScreen(Ad ad) {
		displayed = true;
	}	
	
	/**
	 * Loads the ad and starts the timer at the same moment. The first run is posted with no delay,
	 * so the bar begins at 0.
	 */
	private void ShowInterstitial() {
		
      interstitial = new InterstitialAd(this, "ca-app-pub-0000000000000000/0000000000");

      AdRequest adRequest = new AdRequest();

      interstitial.loadAd(adRequest);
      interstitial.setAdListener(this);
      
  	   startTime = SystemClock.uptimeMillis();

       timerHandler.postDelayed(updateTimerThread, 0);      
   }
	
	// Advances the progress bar every second and moves on after 6 seconds
	private Runnable updateTimerThread = new Runnable() {

		@Override
		public void run() {

			// Elapsed time since the start; for example, 6400 ms gives 6 secs, which triggers the
			// move.
			timeInMilliseconds = SystemClock.uptimeMillis() - startTime;

			int secs = (int) (timeInMilliseconds / 1000);
			// The modulo wraps each minute, so if the sixth second was held back by a showing ad,
			// the check matches again at 66 s.
			secs = secs % 60;
			
			mProgress.setProgress(secs);

			// Runs again one second later, until its callbacks are removed.
			timerHandler.postDelayed(this, 1000);
			
			if (secs == 6)
				ShowLanguagesActivity();

		}

	};
	
	private void ShowLanguagesActivity()
	{
		// The flag stops a launch while the ad is up; the nulled handler stops a second launch
		// when an ad is closed after the splash has moved on.
		if (!displayed && timerHandler != null)
		{
			displayed = true;
			timerHandler.removeCallbacks(updateTimerThread);
			timerHandler = null;
			updateTimerThread = null;
			
		    Intent intent = new Intent(getApplicationContext(), LanguagesActivity.class);
		    startActivity(intent);
		    finish();
		}
	}	
}
