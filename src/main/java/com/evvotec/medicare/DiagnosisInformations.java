/*
 * Holds the choices made across the screens (language, pain category, patient gender, chosen
 * symptom and symptom file name) as one serializable record.
 */
package com.evvotec.medicare;

import java.io.Serializable;

public class DiagnosisInformations implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public enum Languages {
		English,
		Italian,
		Spanish
	}

	public enum PainCategories {
		NutritionProblems,
		HeadProblems,
		LimbsProblems,
		GenitalProblems,
		OtherProblems,
		AllProblems
	}
	
	public PainCategories PainCategory;
	
	public Languages Language;
	
	public String SymptomFileToLoad;
	
	public Symptom choosedSymptom;
	
	public Block.Genders PatientGender;
	
}
