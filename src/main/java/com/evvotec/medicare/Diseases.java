/*
 * XML-mapped ordered map from disease name to link; LinkedHashMap keeps insertion order for
 * display.
 */
package com.evvotec.medicare;

import java.io.Serializable;
import java.util.LinkedHashMap;

import org.simpleframework.xml.ElementMap;
import org.simpleframework.xml.Root;

@Root
public class Diseases implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	@ElementMap
	public LinkedHashMap<String, String> DiseasesMap = new LinkedHashMap<String, String>();
}
