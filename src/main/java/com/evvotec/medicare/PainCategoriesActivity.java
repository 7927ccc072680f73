/*
 * Lists the pain categories in the chosen language. A tap records the matching category in the
 * shared diagnosis state and opens the symptoms screen. A full wake lock keeps the display on
 * while the screen is resumed. Once the window has focus, the list's top and bottom margins are
 * set from the clipboard image's measured height.
 */
package com.evvotec.medicare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import java.util.ArrayList;

import com.evvotec.medicare.DiagnosisInformations.Languages;

public class PainCategoriesActivity extends Activity 
{
	private ApplicationClass myApp;
	private ListView listview ;
	private String[] painCategories;
	private LayoutParams params;
	protected WakeLock mWakeLock;
	@Override
	protected void onResume() {
	    super.onResume();   
	    PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);  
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
		setContentView(R.layout.activity_pain_categories);
		myApp = (ApplicationClass)getApplicationContext();
		listview = (ListView) findViewById(R.id.lstPainCategories);
		// This keeps the list's own layout params object, which onWindowFocusChanged later changes
		// and reapplies.
		params = (RelativeLayout.LayoutParams)listview.getLayoutParams();
		// Language must be one of these three values. Otherwise painCategories stays null and the
		// loop below throws NullPointerException.
		if(myApp.DiagnosisInfo.Language==Languages.English)
    		painCategories = getResources().getStringArray(R.array.arrPainCategoriesEn);
		if(myApp.DiagnosisInfo.Language==Languages.Italian)
    		painCategories = getResources().getStringArray(R.array.arrPainCategoriesIt);
		if(myApp.DiagnosisInfo.Language==Languages.Spanish)
    		painCategories = getResources().getStringArray(R.array.arrPainCategoriesEs);
		// Items are copied in resource order, and onItemClick relies on that order when it turns a
		// position into a category.
		ArrayList<String>  list = new ArrayList<String> ();  
		for (int i=0;i<painCategories.length;i++)  
		{  
			String item = painCategories[i];  
			list.add(item);  
		}  
		listview.setAdapter(new ArrayAdapter<String>(this,R.layout.list_black_text, R.id.list_content,list));
		listview.setOnItemClickListener(lstPainCategories_OnItemClick);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) 
	{
	    super.onWindowFocusChanged(hasFocus);
	    ImageView imgClipboard = (ImageView)findViewById(R.id.imgClipboard);
	    // Height is only known after layout, so this runs here and not in onCreate, where
	    // getHeight returns 0. For example, a 500 px image gives a top margin of 90 and a bottom
	    // margin of 20, with the casts truncating fractions. hasFocus is not checked, so losing
	    // focus reapplies the same margins.
	    int mTop=(int) (imgClipboard.getHeight()*0.18),mBottom= (int)(imgClipboard.getHeight()*0.04);
	    params.setMargins(0,mTop, 0, mBottom);
	    listview.setLayoutParams(params);
	    
	}
	
	private OnItemClickListener lstPainCategories_OnItemClick = new OnItemClickListener() 
	{
		public void onItemClick(AdapterView<?> parent, View view,int position, long id) 
		{
			// The list position is used directly as the PainCategories ordinal. Each language's
			// array must list categories in enum order and be no longer than the enum, or
			// values()[position] throws ArrayIndexOutOfBoundsException.
			myApp.DiagnosisInfo.PainCategory=DiagnosisInformations.PainCategories.values()[position];
			Intent intent = new Intent(getApplicationContext(), SymptomsActivity.class);
        	startActivity(intent);
        	finish();
		}
	};
	
	@Override 
	public void onBackPressed() 
	{
		//disable
	}
	/**
	 * This goes back by starting the gender screen and finishing this one, since the Back key is
	 * disabled.
	 */
	public void btnBackToGender_Click(View selectedView)
	{
		Intent intent = new Intent(this, GenderActivity.class);
		startActivity(intent);
		finish();
	}
}
