package com.evvotec.medicare;

import java.io.Serializable;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementMap;
import org.simpleframework.xml.Root;

// Symptom.java Rappresents a symptom file loaded from the XML assets
@Root
public class Symptom implements Serializable 
{
	private static final long serialVersionUID = 1L;
	@Element
	public String Notes;
	/**
	 * Maps each block number to its Block in the symptom XML.
	 */
	@ElementMap
	public Map<Integer,Block> Blocks;
}
