/*
 * Lists diseases for the chosen language and opens the link of a tapped entry. onCreate starts a
 * DiseasesLoader, which shows a loading toast and, on a background thread, picks the language's
 * asset file. getDiseasesFile stages that file in the cache directory and parses it with the
 * Simple framework. Back on the UI thread, the result is stored and the list is filled with the
 * map's keys. The item click handler looks each key back up in the stored map, so the list and
 * allDiseases always come from the same load.
 */
package com.evvotec.medicare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import com.evvotec.medicare.DiagnosisInformations.Languages;

public class DiseasesActivity extends Activity {

	private ApplicationClass myApp;
	protected WakeLock mWakeLock;	
	/**
	 * Set only in onPostExecute, in the same step that attaches the click listener, so the
	 * listener never runs before this holds the loaded map.
	 */
	private Diseases allDiseases;
	private ListView listview;
	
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
		setContentView(R.layout.activity_diseases);
		listview = (ListView)findViewById(R.id.lstDiseases);
		
		myApp = (ApplicationClass) getApplicationContext();
		
		DiseasesLoader dLoader = new DiseasesLoader();
		dLoader.execute(myApp.DiagnosisInfo.Language);	
	}

	@Override
	public void onBackPressed() {
		//Do nothing, avoiding user go back to Splash Screen and Main Menu
	}	
	
	public void btnExitDiseases_Click(View selectedView) {
		Intent intent = new Intent(this, MainMenuActivity.class);
		startActivity(intent);
		finish();
	} 	

	/**
	 * Returns null when the asset cannot be copied or parsed. Each catch leaves the result null,
	 * and the parse runs only if the staged file exists.
	 */
	public Diseases getDiseasesFile(String fileName)
	{
		Diseases retDiseases = null;
		
		// The asset is staged as a file under a fixed name in the cache directory and parsed from
		// there.
		File tempFile = new File(this.getCacheDir(), "tmpDiseases.xml");
		
		try {
		    
			InputStream is = getAssets().open(fileName);
		    int size = is.available();
		    byte[] buffer = new byte[size];
		    is.read(buffer);
		    is.close();
	
		    FileOutputStream fos = new FileOutputStream(tempFile);
		    fos.write(buffer);
		    fos.close();
		    
		} catch (Exception e) { }
		
		if (tempFile.exists())
		{
			try {
				Serializer serializer = new Persister();
				retDiseases = serializer.read(Diseases.class, tempFile);
			} catch (Exception e) { }	
		}
		
		// Calls the application's cache cleanup after parsing, on success and failure alike.
		ApplicationClass.trimCache(this);
		return retDiseases;
	}	
	
	private class DiseasesLoader extends AsyncTask<Languages, Integer, Diseases> 
	{
		@Override
		protected void onPreExecute()
		{
			// Uses English unless the language is Italian or Spanish, matching the choice made for
			// the file.
			String strMessage = getResources().getString(R.string.strLoadingEn);
			
			if (myApp.DiagnosisInfo.Language == Languages.Italian)
				strMessage = getResources().getString(R.string.strLoadingIt);	
			
			if (myApp.DiagnosisInfo.Language == Languages.Spanish)
				strMessage = getResources().getString(R.string.strLoadingEs);	
			
			Toast toast = Toast.makeText(getApplicationContext(), strMessage, Toast.LENGTH_SHORT);
	        toast.show();	
		}
		@Override
		protected Diseases doInBackground(Languages... params)
		{
			// Takes the one language passed to execute in onCreate.
			Languages lang = params[0];

			Diseases diseasesFile;
			switch (lang)
			{
				case Italian:
					diseasesFile = getDiseasesFile("diseases/diseases_it.xml");
			        	break;
				case Spanish:
					diseasesFile = getDiseasesFile("diseases/diseases_es.xml");
			        	break;
				// English is also used for any language without its own case.
				default:
					diseasesFile = getDiseasesFile("diseases/diseases_en.xml");
			}

			return diseasesFile;
			
		}

		@Override
        protected void onPostExecute(Diseases diseases)
		{
			allDiseases = diseases;
			
			// A failed load leaves the list empty and without a click listener, so the map is
			// never looked up while null.
			if (diseases != null && diseases.DiseasesMap != null)
			{
				List<String> lst = new ArrayList<String>();
				lst.addAll(diseases.DiseasesMap.keySet());
				// Rows show the map's keys in its iteration order, using the list_glossario
				// layout.
				listview.setAdapter(new ArrayAdapter<String>(getBaseContext(), R.layout.list_glossario, R.id.list_glossario_content, lst));
				listview.setOnItemClickListener(lstDiseases_OnItemClick);
			}
		}
	}	

    private AdapterView.OnItemClickListener lstDiseases_OnItemClick = new AdapterView.OnItemClickListener()
           {
               @Override
               public void onItemClick(AdapterView<?> a, View v, int position, long id)
               {
                   //Get the current item from the ListView
                   String selItem = (String) listview.getItemAtPosition(position);
                   // Every key shown came from this same map, so the lookup finds a value; that
                   // text is parsed as a URI and handed to whichever app views it.
                   String url = allDiseases.DiseasesMap.get(selItem);
                   
                   Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                   startActivity(browserIntent);                    
               }
           };
}
