package com.games.zabin;

/**
 * Shapes one Arabic/Persian word into presentation forms. Diacritics (extraChars) are set aside by
 * a ScrambleMap while the letters are joined, and put back at their places afterwards.
 */
class ArabicWordShaper {

	/** Each row: base letter, isolated, final, initial and medial form. */
	static final char[][] formTable = new char[ArabicTextShaper.shapeTable.length][];
	static final char[] extraChars = { '\u064b', '\u064c', '\u064d', '\u064e', '\u064f', '\u0650', '\u0651', '\u0652', '\u0653', '\u0670' };

	static {
		// formTable rows follow shapeTable in the same order.
		for (int i = 0; i < formTable.length; i++) {
			ShapeEntry e = ArabicTextShaper.shapeTable[i];
			formTable[i] = new char[] { e.letter, e.isolatedForm, e.finalForm, e.initialForm, e.medialForm };
		}
	}

	private final ScrambleMap parts;

	ArabicWordShaper(String word) {
		parts = new ScrambleMap(this, word);
	}

	boolean containsChar(char ch) {
		for (char c : extraChars) {
			if (c == ch)
				return true;
		}
		return false;
	}

	private static char[] rowOf(char c) {
		for (char[] row : formTable) {
			if (row[0] == c)
				return row;
		}
		return null;
	}

	/** A letter joins the next one when its initial form differs from its isolated form. */
	private static boolean joinsForward(char c) {
		char[] row = rowOf(c);
		return row != null && row[3] != row[1];
	}

	String shape() {
		char[] letters = parts.otherChars;
		StringBuilder shaped = new StringBuilder(letters.length);
		for (int i = 0; i < letters.length; i++) {
			char[] row = rowOf(letters[i]);
			// Characters with no row in formTable pass through unchanged.
			if (row == null) {
				shaped.append(letters[i]);
				continue;
			}
			// Joined forms need a previous letter that joins forward, and a next letter that has a
			// row.
			boolean fromPrevious = i > 0 && joinsForward(letters[i - 1]);
			boolean toNext = joinsForward(letters[i]) && i + 1 < letters.length && rowOf(letters[i + 1]) != null;
			// Joined both ways gives row[4] (medial), previous only gives row[2] (final), next
			// only gives row[3] (initial), neither gives row[1].
			shaped.append(fromPrevious ? (toNext ? row[4] : row[2]) : (toNext ? row[3] : row[1]));
		}
		// The diacritics set aside by parts go back in after joining.
		return parts.restore(shaped.toString());
	}
}
