package com.evvotec.medicare;

import android.app.Application;
import android.content.Context;

import java.io.File;

/**
 * Holds the choices made across the screens for the whole run of the app.
 */
public class ApplicationClass extends Application {

	/**
	 * One instance for the whole run, so every screen reads and writes the same choices through
	 * getApplication().
	 */
	public DiagnosisInformations DiagnosisInfo = new DiagnosisInformations();

	/**
	 * Empties the app's cache folder, where the XML assets are copied to be read.
	 */
	public static void trimCache(Context context) {
		deleteContents(context.getCacheDir());
	}

	private static void deleteContents(File dir) {
		File[] files = dir.listFiles();
		// listFiles gives null for a path that is not a readable folder, so there is nothing to
		// delete.
		if (files == null)
			return;
		for (File file : files) {
			// A folder's contents go first, because File.delete fails on a folder that still holds
			// files.
			if (file.isDirectory())
				deleteContents(file);
			file.delete();
		}
	}
}
