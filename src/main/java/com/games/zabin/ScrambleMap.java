package com.games.zabin;

/**
 * Splits a text into characters the owner matches and all others, recording each one's position,
 * so the others can be transformed alone and the two sets merged again.
 */
class ScrambleMap {
	final ArabicWordShaper owner;

	int[] matchIndices; // The index positions in the input of the characters
						// the owner matches
	char[] matchChars; // The actual matched characters from the input
	int[] otherIndices; // Index to the other characters from the input
	char[] otherChars;

	ScrambleMap(ArabicWordShaper arabicWordShaper, String inputText) {
		owner = arabicWordShaper;
		// Count the characters of the input that the owner matches.
		int matchCount = 0;
		// First pass only counts matches so both array pairs can be sized exactly.
		for (int i = 0, len = inputText.length(); i < len; i++) {
			char ch = inputText.charAt(i);
			if (owner.containsChar(ch)) {
				++matchCount;
			}
		}
		// Now we know, create the arrays and fill them
		matchIndices = new int[matchCount]; // The index positions in the input
											// token of the matched characters
		matchChars = new char[matchCount]; // The matched characters
											// themselves
		otherIndices = new int[inputText.length() - matchCount]; // The
																	// index
																	// positions
																	// of the
																	// unmatched
																	// chars
		otherChars = new char[inputText.length() - matchCount]; // The
																// unmatched
																// chars
		// with target index iterators
		int matchIx = 0, otherIx = 0;
		// Second pass fills both pairs in input order, keeping indices and characters aligned.
		for (int i = 0; i < inputText.length(); i++) {
			char ch = inputText.charAt(i);
			if (owner.containsChar(ch)) {
				matchIndices[matchIx] = i;
				matchChars[matchIx] = inputText.charAt(i);
				matchIx++;
			} else {
				otherIndices[otherIx] = i;
				otherChars[otherIx] = inputText.charAt(i);
				otherIx++;
			}
		}
	}

	// Takes the unmatched characters in order, puts each back at its
	// original position and inserts the matched characters at theirs.
	String restore(String text) {
		// text must contain exactly the unmatched characters, in order; otherwise positions
		// overflow or gaps stay as '\0'. E.g. input "a1b" with '1' matched restores "xy" to "x1y".
		char[] outputBuffer = new char[text.length() + matchChars.length];
		int i = 0;
		for (; i < otherIndices.length; i++) {
			outputBuffer[otherIndices[i]] = text.charAt(i);
		}
		for (i = 0; i < matchIndices.length; i++) {
			outputBuffer[matchIndices[i]] = matchChars[i];
		}
		return new String(outputBuffer);

	}
}
