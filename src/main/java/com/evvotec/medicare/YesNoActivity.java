package com.evvotec.medicare;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

public class YesNoActivity extends Activity {

	/*  Data members  */
	private ApplicationClass myApp;
	private RelativeLayout layout;
	private TextView textView;
	private Button btnYes;
	private Button btnNo;
	private ImageView imgCallout;
	private ImageView imgWhiteboard;
	private AdView banner;
	private RelativeLayout.LayoutParams params;
	private String strToast;
	protected PowerManager.WakeLock mWakeLock;

	// Stack for Blocks that were visited:
	@SuppressLint("NewApi")
	Deque<Block> blocksStack = new ArrayDeque<Block>();

	// Block currently shown:
	private Block currentBlock;


	/*  Methods  */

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
		setContentView(R.layout.activity_yes_no);

		this.myApp = (ApplicationClass) getApplicationContext();

		layout = (RelativeLayout) findViewById(R.id.yesNoLayout);

		textView = (TextView) findViewById(R.id.txtBlock);
		textView.setMovementMethod(new ScrollingMovementMethod());
		// This call replaces the scrolling movement method set just above, so that links in the
		// text can be clicked.
		textView.setMovementMethod(LinkMovementMethod.getInstance()); // Set links click
		btnYes = (Button) findViewById(R.id.btnYes);
		btnNo = (Button) findViewById(R.id.btnNo);
		imgCallout = (ImageView) findViewById(R.id.imgCallout);
		imgWhiteboard = (ImageView) findViewById(R.id.imgWhiteboard);
		banner = (AdView) findViewById(R.id.adViewYesNo);
		params = (RelativeLayout.LayoutParams) textView.getLayoutParams();

		// Select language for "Click links" messages:
		switch (myApp.DiagnosisInfo.Language) {
		
			case English:
				strToast = getResources().getString(R.string.strClickLinksEn);
				break;
			
			case Italian:
				strToast = getResources().getString(R.string.strClickLinksIt);
				break;
				
			case Spanish:
				strToast = getResources().getString(R.string.strClickLinksEs);
				break;
			
			default:
				break;
		}
				
		// Set Yes/No buttons for appropriate language:
		if (myApp.DiagnosisInfo.Language != DiagnosisInformations.Languages.English) {
			
			// If small size, set small version "Yes/No" image:
			if (findViewById(R.id.yesNoLayout).getTag().equals("small_YesNo")) {
				// The layout's tag chooses between the small and the normal Yes image. Only the
				// Yes button changes for languages other than English.
				btnYes.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_si_small));
			}
			else {
				btnYes.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_si));
			}
		}
		
		// Load first text question:
		NextBlock(myApp.DiagnosisInfo.choosedSymptom.Blocks.get(1));
	}

	@Override
	public void onBackPressed() {
		// Back key disabled (use custom buttons)
	}


	public void btnGoToMainMenu_Click(View selectedView) {

		// Prepare dialog question, buttons and language:
		String strMessage = getResources().getString(R.string.strMsgGoToMainEn);
		String strYes = getResources().getString(R.string.strSiEn);
		
		if (myApp.DiagnosisInfo.Language == DiagnosisInformations.Languages.Italian) {
			strMessage = getResources().getString(R.string.strMsgGoToMainIt);
			strYes = getResources().getString(R.string.strSiIt);
		}
		
		if (myApp.DiagnosisInfo.Language == DiagnosisInformations.Languages.Spanish) {
			strMessage = getResources().getString(R.string.strMsgGoToMainEs);
			strYes = getResources().getString(R.string.strSiIt);
		}
		
		// Build dialog and set question:
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Both buttons share one listener, which tells them apart by the "which" value.
		builder.setMessage(strMessage).setPositiveButton(strYes, dialogClickListener)
		.setNegativeButton("No", dialogClickListener).show();
		
	}

	DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which){
			case DialogInterface.BUTTON_POSITIVE:

				Intent intent = new Intent(getApplicationContext(),MainMenuActivity.class);
				startActivity(intent);
				finish();
				break;

			case DialogInterface.BUTTON_NEGATIVE:
				//No button clicked
				break;
			}
		}
	};


	public void btnBack_Click(View selectedView) {
		
		// Refresh banner ad:
		banner.loadAd(new AdRequest());
		
		// Leaving a diagnosis block restores the callout layout and the buttons before the
		// previous question is shown.
		if (currentBlock.BlockType == Block.BlockTypes.Diagnosis) {

			// Set room background:
			layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_room));

			// Set buttons visible:
			btnYes.setVisibility(View.VISIBLE);
			btnNo.setVisibility(View.VISIBLE);

			// Set Callout visible:
			imgCallout.setVisibility(View.VISIBLE);

			// Hide Blackboard:
			imgWhiteboard.setVisibility(View.INVISIBLE);
			
			// Set TextView Rules:
			params.addRule(RelativeLayout.ALIGN_LEFT, imgCallout.getId());
			params.addRule(RelativeLayout.ALIGN_TOP, imgCallout.getId());
			params.addRule(RelativeLayout.ALIGN_RIGHT, imgCallout.getId());
			params.addRule(RelativeLayout.ALIGN_BOTTOM, imgCallout.getId());

			// Reset margins (for Blacboard only):
			params.setMargins(0, 0, 0, 0);
			
			// Set text rules for Callout:
			textView.setLayoutParams(params);
		}
		
		// Retrieve previous block:
		if (blocksStack.size() <= 0) {
			
			// Go to previous activity (if blocks stack is empty):
			Intent intent = new Intent(this,SymptomNotesActivity.class);
			myApp.DiagnosisInfo.choosedSymptom = null;
			startActivity(intent);
			finish();
		}
		else {
			
			currentBlock = blocksStack.pop();
			// A popped block is shown with its stored BlockText, without building links or HTML
			// from it.
			textView.setText(currentBlock.BlockText);
			textView.scrollTo(0, 0);
			textColorEffect();
		}
		

	}
	

	public void btnYesNo_Click(View selectedView) {
		
		Block nextBlock = null;
		int nextBlockIndex = -1;

		// Get next block to load:
		if (selectedView.getId() == R.id.btnYes) {
			nextBlockIndex = currentBlock.YesBlockIndex;
		}
		if (selectedView.getId() == R.id.btnNo) {
			nextBlockIndex = currentBlock.NoBlockIndex;
		}
		// The index stays -1 only when the view is neither the Yes nor the No button, and then
		// nothing happens.
		if (nextBlockIndex != -1) {
			nextBlock = myApp.DiagnosisInfo.choosedSymptom.Blocks.get(nextBlockIndex);	

			// Load text for next block:
			NextBlock(nextBlock);
		}
		
	}
	

	private void NextBlock(Block next) {
		
		// Push current block in the stack:
		if (currentBlock != null) { blocksStack.push(currentBlock); }

		// Set next block:
		currentBlock = GetNextBlock(next);
		
		// Add links to TextView:
		String newText = currentBlock.BlockText;
		
		if (currentBlock.BlockLinks != null) {

			for (Map.Entry<String, String> entry : currentBlock.BlockLinks.entrySet())
			{
				String linkKey = entry.getKey();
				String value = entry.getValue();

				// Set links as HTML links:
				newText = newText.replace(linkKey, "<a href=\"" + value + "\">" + linkKey + "</a>");
			}
		}
		
		// Replace text in TextView:
		textView.setText(Html.fromHtml(newText));
		textView.scrollTo(0, 0);
		
		// Retrieve block image:
		if (currentBlock.BlockType == Block.BlockTypes.Diagnosis) {
			
			// Set hall background:
			layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_hall));

			// Set buttons unvisible for dianosis blocks:
			btnYes.setVisibility(View.GONE);
			btnNo.setVisibility(View.GONE);
			
			// Hide Callout:
			imgCallout.setVisibility(View.INVISIBLE);
			
			// Shows Blackboard:
			imgWhiteboard.setVisibility(View.VISIBLE);
			
			// Set TextView Rules:
			params.addRule(RelativeLayout.ALIGN_LEFT, imgWhiteboard.getId());
			params.addRule(RelativeLayout.ALIGN_TOP, imgWhiteboard.getId());
			params.addRule(RelativeLayout.ALIGN_RIGHT, imgWhiteboard.getId());
			params.addRule(RelativeLayout.ALIGN_BOTTOM, imgWhiteboard.getId());
			
			// Set margins according to screen resolution:
			int TopBottomMargin = (int) (imgWhiteboard.getHeight() * 0.03);
			// Margins are 3% of the whiteboard size. For example, an 800x600 image gives 24 px
			// left and right and 18 px top and bottom.
			int LeftRightMargin = (int) (imgWhiteboard.getWidth() * 0.03);
    		params.setMargins(LeftRightMargin, TopBottomMargin, LeftRightMargin, TopBottomMargin);
			
			// Set text rules for Blackboard:
			textView.setLayoutParams(params);
			
			// Show "Please click on links"
			Toast.makeText(getApplicationContext(), strToast, Toast.LENGTH_LONG).show();
		}
		else {			
			// Question blocks flash red for 1000 ms and then turn black.
			textColorEffect();
		}
	}

	
	private Block GetNextBlock(Block currBlock) {
		
		Block retBlock;
		
		// This block targets a different gender and is not Neutral, so it is skipped. The branch
		// given by JumpTo is followed, and NO is used unless JumpTo is YesBlock.
		if (currBlock.BlockGender != myApp.DiagnosisInfo.PatientGender && currBlock.BlockGender != Block.Genders.Neutral) {
			
			if (currBlock.JumpTo == Block.JumpToOptions.YesBlock) {
				retBlock = myApp.DiagnosisInfo.choosedSymptom.Blocks.get(currBlock.YesBlockIndex);
			}
			else {			
				
				//Jump to NO block (default)
				retBlock = myApp.DiagnosisInfo.choosedSymptom.Blocks.get(currBlock.NoBlockIndex);
			}			
		}
		else {
			retBlock = currBlock;
		}
		
		// Check gender restrictions for retBlock:
		if (retBlock.BlockGender != myApp.DiagnosisInfo.PatientGender && retBlock.BlockGender != Block.Genders.Neutral) {
			// Recursive call (may be more than 2 blocks that have same gender different from Patient Gender)
			retBlock = GetNextBlock(retBlock);
		}
		
		return retBlock;
	}
	

	private void textColorEffect() {
		
		// Set Text color to Red (Effect):
		textView.setTextColor(Color.RED);

		Handler handler = new Handler();

		// Set Text color back to normal:
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				textView.setTextColor(Color.BLACK);
			}
		}, 1000);
	}
}
