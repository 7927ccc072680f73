/*
 * Describes one step of a question-and-diagnosis flow as an XML-mapped record. The Simple
 * framework annotations map each public field to an element. clone gives a separate copy with its
 * own links map.
 */
package com.evvotec.medicare;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementMap;
import org.simpleframework.xml.Root;

@Root
public class Block implements Cloneable, Serializable  {

	private static final long serialVersionUID = 1L;

	public enum BlockTypes {
		Question,
		Diagnosis
	}
	
	public enum JumpToOptions {
		None,
		YesBlock,
		NoBlock
	}
	
	public enum Genders {
		Neutral,
		Male,
		Female,
		Child,
		Adult
	}
	
	@Element
	public int NoBlockIndex;
	
	@Element
	public int YesBlockIndex;
	
	@ElementMap
	public Map<String, String> BlockLinks;
	
	@Element
	public String BlockText;	
	
	@Element
	public BlockTypes BlockType;		
	
	@Element
	public JumpToOptions JumpTo;		
	
	@Element
	public Genders BlockGender;	

	public Block()
	{
		
	}
	
	@Override
	public Block clone() {
		Block cloneBlock = new Block();
		cloneBlock.BlockType = BlockType;
		cloneBlock.BlockGender = BlockGender;
		cloneBlock.JumpTo = JumpTo;
		cloneBlock.BlockText = BlockText;
		cloneBlock.BlockLinks = new HashMap<String, String>();
		
		for (Entry<String, String> entry : BlockLinks.entrySet()) {
		    String key = entry.getKey();
		    String value = entry.getValue();
		    cloneBlock.BlockLinks.put(key, value);
		}
		
		cloneBlock.YesBlockIndex = YesBlockIndex;
		cloneBlock.NoBlockIndex = NoBlockIndex;
		
		return cloneBlock;
		
	}
}
