/*
 * Passes each Arabic word of a text through ArabicWordShaper, working line by line and then word
 * by word; null text returns null. A character counts as Arabic when it is in the first column of
 * ArabicWordShaper.formTable or in ArabicWordShaper.extraChars. Words with no Arabic character are
 * copied unchanged. Words that mix Arabic and other characters are first cut into runs by
 * splitMixedRuns, and each run is then shaped.
 */
package com.games.zabin;

import java.util.ArrayList;
import java.util.List;

public class ArabicTextConverter{

	private static boolean isArabicChar(char c){
		boolean contains = false;
		
		for(int i=0;i<ArabicWordShaper.formTable.length;i++){
			if(ArabicWordShaper.formTable[i][0]==c)
				return true;
		}
		
		for(int i=0;i<ArabicWordShaper.extraChars.length;i++){
			if(ArabicWordShaper.extraChars[i]==c)
				return true;
		}
		
		return contains;
	}


	public static boolean containsArabic(String s){
		boolean contains = false;
		
		for(int i=0;i<s.length();i++){
			if(isArabicChar(s.charAt(i))){
				contains = true;
				break;
			}
		}
		
		return contains;
	}

	/**
	 * An empty string returns true, because the loop never finds a non-Arabic character.
	 */
	public static boolean isAllArabic(String s){

		boolean all = false;

		for(int i=0;i<s.length();i++){
			if(!isArabicChar(s.charAt(i)))
				return all;
		}

		all = true;

		return all;
	}

	public static String convertText(String orgText){
		String newText = null;
		
		if(orgText!=null){
			StringBuffer buff = new StringBuffer();
			
			String[] lines = orgText.split("\n");
			
			for(int i=0;i<lines.length;i++){
				buff.append(convertLine(lines[i]));
				if(i<(lines.length-1))
					buff.append("\n");
			}
			
			newText = buff.toString(); 
		}
		
		return newText;
	}
	
	public static String convertLine(String line){
		
		String[] words = splitWords(line);
		
		StringBuffer buff = new StringBuffer("");
		
		for(int i=0;i<words.length;i++){
			
			if(containsArabic(words[i])){
				
				if(isAllArabic(words[i])){
					ArabicWordShaper owp;
					owp = new ArabicWordShaper(words[i]);
					buff.append(owp.shape());
				}
				else{
					String[] parts = splitMixedRuns(words[i]);
					
					for(int j=0;j<parts.length;j++){
						ArabicWordShaper owp;
						owp = new ArabicWordShaper(parts[j]);
						buff.append(owp.shape());
					}
				}
			}
			else
				buff.append(words[i]);
			
			if(i<(words.length-1))
				buff.append(" ");
		}
		
		return buff.toString();
	}
	
	private static String[] splitWords(String line){
		String[] words = new String[0];
		
		if(line!=null){
			// Each whitespace character is its own separator, so "a  b" gives "a", "", "b" and
			// convertLine puts both spaces back; a tab comes back as a space.
			words = line.split("\\s");
		}
		
		return words;
	}
	
	/**
	 * Groups consecutive characters by whether they are Arabic. For example, "ab" followed by two
	 * Arabic letters gives two runs, and each switch between the two kinds closes the current run.
	 */
	private static String[] splitMixedRuns(String word){
		List al = new ArrayList();
		
		String setOfChars = "";
		
		for(int i=0;i<word.length();i++){
			if(isArabicChar(word.charAt(i))){
				if(setOfChars.equals("") || isAllArabic(setOfChars)){
					setOfChars += word.charAt(i);
				}
				else{
					al.add(setOfChars);
					setOfChars = ""+ word.charAt(i);
				}
			}
			else{//not arabic char
				if(setOfChars.equals("") || !isAllArabic(setOfChars))
					setOfChars += word.charAt(i);
				else{
					al.add(setOfChars);
					setOfChars = ""+ word.charAt(i);
				}
			}
		}
		
		if(!setOfChars.equals("")){
			al.add(setOfChars);
		}
		
		return (String[])al.toArray(new String[al.size()]);
	}
}
