/*
 * Rewrites Arabic-script text for display on platform versions below 12. shape replaces each
 * letter with one of four variant characters from shapeTable, chosen by whether its neighbours
 * join to it. It then collapses lam/alef pairs and passes the result to reorderWords, which
 * reverses the order of alternating Latin/digit and non-Latin runs. isLinkingLetter and
 * isNonLinkingLetter classify neighbours, while isLatinOrDigit and isArabicLetter drive the run
 * splitting. All state is static, and the enabled flag together with the SDK level decides whether
 * any of this runs; otherwise text passes through untouched.
 */
package com.games.zabin;

import android.os.Build;

public final class ArabicTextShaper {

    /**
     * Global switch read on every shape call; when false, shape returns its argument unchanged,
     * null included, even on old platform versions.
     */
    public static boolean enabled = true;

    /**
     * Each entry holds a base letter plus four replacement characters, and shape picks one through
     * the entry's medialForm, finalForm, initialForm or isolatedForm field. Lookup is a linear
     * scan on letter, so the first entry with a matching letter wins, and letters with no entry
     * are copied unchanged.
     */
    static ShapeEntry[] shapeTable = {
            new ShapeEntry('\u0630', (char) 0xFEAC, (char) 0xFEAB, (char) 0xFEAC, (char) 0xFEAB),
            new ShapeEntry('\u062f', (char) 0xFEAA, (char) 0xFEA9, (char) 0xFEAA, (char) 0xFEA9),
            new ShapeEntry('\u062c', (char) 0xFE9E, (char) 0xFE9F, (char) 0xFEA0, (char) 0xFE9D),
            new ShapeEntry('\u062d', (char) 0xFEA2, (char) 0xFEA3, (char) 0xFEA4, (char) 0xFEA1),
            new ShapeEntry('\u062e', (char) 0xFEA6, (char) 0xFEA7, (char) 0xFEA8, (char) 0xFEA5),
            new ShapeEntry('\u0647', (char) 0xFEEA, (char) 0xFEEB, (char) 0xFEEC, (char) 0xFEE9),
            new ShapeEntry('\u0639', (char) 0xFECA, (char) 0xFECB, (char) 0xFECC, (char) 0xFEC9),
            new ShapeEntry('\u063a', (char) 0xFECE, (char) 0xFECF, (char) 0xFED0, (char) 0xFECD),
            new ShapeEntry('\u0641', (char) 0xFED2, (char) 0xFED3, (char) 0xFED4, (char) 0xFED1),
            new ShapeEntry('\u0642', (char) 0xFED6, (char) 0xFED7, (char) 0xFED8, (char) 0xFED5),
            new ShapeEntry('\u062b', (char) 0xFE9A, (char) 0xFE9B, (char) 0xFE9C, (char) 0xFE99),
            new ShapeEntry('\u0635', (char) 0xFEBA, (char) 0xFEBB, (char) 0xFEBC, (char) 0xFEB9),
            new ShapeEntry('\u0636', (char) 0xFEBE, (char) 0xFEBF, (char) 0xFEC0, (char) 0xFEBD),
            new ShapeEntry('\u0637', (char) 0xFEC2, (char) 0xFEC3, (char) 0xFEC4, (char) 0xFEC1),
            new ShapeEntry('\u0643', (char) 0xFEDA, (char) 0xFEDB, (char) 0xFEDC, (char) 0xFED9),
            new ShapeEntry('\u0645', (char) 0xFEE2, (char) 0xFEE3, (char) 0xFEE4, (char) 0xFEE1),
            new ShapeEntry('\u0646', (char) 0xFEE6, (char) 0xFEE7, (char) 0xFEE8, (char) 0xFEE5),
            new ShapeEntry('\u062a', (char) 0xFE96, (char) 0xFE97, (char) 0xFE98, (char) 0xFE95),
            new ShapeEntry('\u0627', (char) 0xFE8E, (char) 0xFE8D, (char) 0xFE8E, (char) 0xFE8D),
            new ShapeEntry('\u0644', (char) 0xFEDE, (char) 0xFEDF, (char) 0xFEE0, (char) 0xFEDD),
            new ShapeEntry('\u0628', (char) 0xFE90, (char) 0xFE91, (char) 0xFE92, (char) 0xFE8F),
            new ShapeEntry('\u064a', (char) 0xFEF2, (char) 0xFEF3, (char) 0xFEF4, (char) 0xFEF1),
            new ShapeEntry('\u0633', (char) 0xFEB2, (char) 0xFEB3, (char) 0xFEB4, (char) 0xFEB1),
            new ShapeEntry('\u0634', (char) 0xFEB6, (char) 0xFEB7, (char) 0xFEB8, (char) 0xFEB5),
            new ShapeEntry('\u0638', (char) 0xFEC6, (char) 0xFEC7, (char) 0xFEC8, (char) 0xFEC5),
            new ShapeEntry('\u0632', (char) 0xFEB0, (char) 0xFEAF, (char) 0xFEB0, (char) 0xFEAF),
            new ShapeEntry('\u0648', (char) 0xFEEE, (char) 0xFEED, (char) 0xFEEE, (char) 0xFEED),
            new ShapeEntry('\u0629', (char) 0xFE94, (char) 0xFE93, (char) 0xFE93, (char) 0xFE93),
            new ShapeEntry('\u0649', (char) 0xFEF0, (char) 0xFEEF, (char) 0xFEF0, (char) 0xFEEF),
            new ShapeEntry('\u0631', (char) 0xFEAE, (char) 0xFEAD, (char) 0xFEAE, (char) 0xFEAD),
            new ShapeEntry('\u0624', (char) 0xFE86, (char) 0xFE85, (char) 0xFE86, (char) 0xFE85),
            new ShapeEntry('\u0621', (char) 0xFE80, (char) 0xFE80, (char) 0xFE80, (char) 0xFE80),
            new ShapeEntry('\u0626', (char) 0xFE8A, (char) 0xFE8B, (char) 0xFE8C, (char) 0xFE89),
            new ShapeEntry('\u0623', (char) 0xFE84, (char) 0xFE83, (char) 0xFE84, (char) 0xFE83),
            new ShapeEntry('\u0622', (char) 0xFE82, (char) 0xFE81, (char) 0xFE82, (char) 0xFE81),
            new ShapeEntry('\u0625', (char) 0xFE88, (char) 0xFE87, (char) 0xFE88, (char) 0xFE87),
            new ShapeEntry('\u067e', (char) 0xFB57, (char) 0xFB58, (char) 0xFB59, (char) 0xFB56),
            new ShapeEntry('\u0686', (char) 0xFB7B, (char) 0xFB7C, (char) 0xFB7D, (char) 0xFB7A),
            new ShapeEntry('\u0698', (char) 0xFB8B, (char) 0xFB8A, (char) 0xFB8B, (char) 0xFB8A),
            new ShapeEntry('\u06a9', (char) 0xFB8F, (char) 0xFB90, (char) 0xFB91, (char) 0xFB8E),
            new ShapeEntry('\u06af', (char) 0xFB93, (char) 0xFB94, (char) 0xFB95, (char) 0xFB92),
            new ShapeEntry('\u06cc', (char) 0xFBFD, (char) 0xFEF3, (char) 0xFEF4, (char) 0xFBFC),
            new ShapeEntry('\u06c0', (char) 0xFBA5, (char) 0xFBA4, (char) 0xFBA5, (char) 0xFBA4)
    };

    static ShapeEntry[] legacyShapeTable = {
            new ShapeEntry('\u0630', (char) 0xB5, (char) 0x82, (char) 0xB5, (char) 0x82),
            new ShapeEntry('\u062f', (char) 0xB4, (char) 0x81, (char) 0xB4, (char) 0x81),
            new ShapeEntry('\u062c', (char) 0x9B, (char) 0xB1, (char) 0xF9, (char) 0xBF),
            new ShapeEntry('\u062d', (char) 0x9C, (char) 0xB2, (char) 0xFA, (char) 0xC0),
            new ShapeEntry('\u062e', (char) 0x9D, (char) 0xB3, (char) 0xFE, (char) 0xC1),
            new ShapeEntry('\u0647', (char) 0xAC, (char) 0xE4, (char) 0x93, (char) 0xD5),
            new ShapeEntry('\u0639', (char) 0xC9, (char) 0xD3, (char) 0x8B, (char) 0xA4),
            new ShapeEntry('\u063a', (char) 0xCA, (char) 0xDD, (char) 0x8C, (char) 0xA5),
            new ShapeEntry('\u0641', (char) 0xA6, (char) 0xDE, (char) 0x8D, (char) 0xCC),
            new ShapeEntry('\u0642', (char) 0xA7, (char) 0xDF, (char) 0x8E, (char) 0xCE),
            new ShapeEntry('\u062b', (char) 0xBD, (char) 0xAF, (char) 0xEA, (char) 0x99),
            new ShapeEntry('\u0635', (char) 0xC4, (char) 0xC8, (char) 0x87, (char) 0xA0),
            new ShapeEntry('\u0636', (char) 0xC5, (char) 0xCB, (char) 0x88, (char) 0xA1),
            new ShapeEntry('\u0637', (char) 0xC6, (char) 0xCD, (char) 0xCD, (char) 0xA2),
            new ShapeEntry('\u0643', (char) 0xCF, (char) 0xE0, (char) 0x8F, (char) 0xA8),
            new ShapeEntry('\u0645', (char) 0xD2, (char) 0xE2, (char) 0x91, (char) 0xAA),
            new ShapeEntry('\u0646', (char) 0xD4, (char) 0xE3, (char) 0x92, (char) 0xAB),
            new ShapeEntry('\u062a', (char) 0xBD, (char) 0xAF, (char) 0xEA, (char) 0x99),
            new ShapeEntry('\u0627', (char) 0xBB, (char) 0x80, (char) 0xBB, (char) 0x80),
            new ShapeEntry('\u0644', (char) 0xD1, (char) 0xE1, (char) 0x90, (char) 0xA9),
            new ShapeEntry('\u0628', (char) 0xBC, (char) 0xAE, (char) 0xE9, (char) 0x98),
            new ShapeEntry('\u064a', (char) 0xDC, (char) 0xE6, (char) 0x95, (char) 0xDC),
            new ShapeEntry('\u0633', (char) 0xC2, (char) 0xB8, (char) 0xB8, (char) 0x9E),
            new ShapeEntry('\u0634', (char) 0xC3, (char) 0xB9, (char) 0xB9, (char) 0x9F),
            new ShapeEntry('\u0638', (char) 0xC7, (char) 0xCD, (char) 0xCD, (char) 0xC7),
            new ShapeEntry('\u0632', (char) 0xB7, (char) 0xB7, (char) 0xB7, (char) 0xB7),
            new ShapeEntry('\u0648', (char) 0x94, (char) 0x94, (char) 0x94, (char) 0x94),
            new ShapeEntry('\u0629', (char) 0xDA, (char) 0xDA, (char) 0xDA, (char) 0xDA),
            new ShapeEntry('\u0649', (char) 0xDC, (char) 0xE6, (char) 0x95, (char) 0xDC),
            new ShapeEntry('\u0631', (char) 0xB6, (char) 0xB6, (char) 0xB6, (char) 0xB6),
            new ShapeEntry('\u0624', (char) 0xE7, (char) 0xE7, (char) 0xE7, (char) 0xE7),
            new ShapeEntry('\u0621', (char) 0xBA, (char) 0xBA, (char) 0xBA, (char) 0xBA),
            new ShapeEntry('\u0626', (char) 0xD7, (char) 0xE8, (char) 0x97, (char) 0xD7),
            new ShapeEntry('\u0623', (char) 0x80, (char) 0x80, (char) 0x80, (char) 0x80),
            new ShapeEntry('\u0622', (char) 0x80, (char) 0x80, (char) 0x80, (char) 0x80),
            new ShapeEntry('\u0625', (char) 0x80, (char) 0x80, (char) 0x80, (char) 0x80),
            new ShapeEntry('\u067e', (char) 0xBC, (char) 0xAE, (char) 0xE9, (char) 0x98),
            new ShapeEntry('\u0686', (char) 0x9B, (char) 0xB1, (char) 0xF9, (char) 0xBF),
            new ShapeEntry('\u0698', (char) 0xB7, (char) 0xB7, (char) 0xB7, (char) 0xB7),
            new ShapeEntry('\u06a9', (char) 0xCF, (char) 0xE0, (char) 0x8F, (char) 0xA8),
            new ShapeEntry('\u06af', (char) 0xCF, (char) 0xE0, (char) 0x8F, (char) 0xA8),
            new ShapeEntry('\u06cc', (char) 0xDC, (char) 0xE6, (char) 0x95, (char) 0xDC),
            new ShapeEntry('\u06c0', (char) 0xAC, (char) 0xE4, (char) 0x93, (char) 0xD5)
    };

    /**
     * Two-character sequences that can appear in shape's output for a lam followed by an alef.
     * shape replaces lamAlefInitial with lamAlefIsolated and lamAlefMedial with lamAlefFinal,
     * turning each pair into one character and shortening the string by one.
     */
    private static final String lamAlefInitial = Character.toString('\uFEDF') + Character.toString((char) 0xFE8E);
    private static final String lamAlefMedial = Character.toString('\uFEE0') + Character.toString((char) 0xFE8E);
    private static final String lamAlefIsolated = Character.toString('\uFEFB');
    private static final String lamAlefFinal = Character.toString('\uFEFC');

    private static final String legacyLamAlefFirst = Character.toString((char) 225) + Character.toString((char) 187);
    private static final String legacyLamAlefSecond = Character.toString((char) 144) + Character.toString((char) 187);
    private static final String legacyAlefIsolated = Character.toString((char) 217);
    private static final String legacyAlefFinal = Character.toString((char) 217);

    /**
     * Returns null unchanged when disabled or on API 12 and above, but returns an empty string for
     * null on older versions. Example for a three-letter word of linking letters with nothing
     * around it: the first letter has no linking predecessor and a letter after it, so it gets
     * initialForm; the middle one gets medialForm; the last, at the end of the string, gets
     * finalForm.
     */
    public static final String shape(String text) {
        if (Build.VERSION.SDK_INT < 12 && enabled) {
            if (text != null) {
                char[] ligatures = new char[text.length()];
                // inputText is never modified, so the neighbour checks at i-1 and i+1 always see
                // original letters. sourceBuffer is overwritten in place, and reading the previous
                // character from it would return an already-substituted character that
                // isLinkingLetter does not recognise.
                char[] sourceBuffer = text.toCharArray();
                char[] targetBuffer = new char[text.length()];
                char[] inputText = text.toCharArray();
                for (int i = 0; i < text.length(); i++) {

                    // Only characters in U+0621..U+064A plus seven extra letters are looked up;
                    // everything else, including already-shaped characters, is copied as is. Some
                    // code points inside that range have no shapeTable entry and reach the plain
                    // copy below.
                    if ((inputText[i] >= '\u0621' && inputText[i] <= '\u064a') || inputText[i] == '\u067e' || inputText[i] == '\u0686'
                            || inputText[i] == '\u0698' || inputText[i] == '\u06a9' || inputText[i] == '\u06af' || inputText[i] == '\u06cc'
                            || inputText[i] == '\u06c0') {
                        // returns index of letter in the shape table
                        int j = 0;
                        // j ends equal to shapeTable.length when the letter has no entry.
                        while (j < shapeTable.length && shapeTable[j].letter != inputText[i]) {
                            j++;
                        }

                        // true when the next character joins to this one
                        boolean initial = true;
                        boolean prevLinkingLetter = false;

                        // initial becomes true only when the next character is a letter from
                        // either set, so this letter must join forward. It is false at the end of
                        // the string and before spaces, digits, punctuation, or a letter outside
                        // both sets such as U+0621.
                        if (i != text.length() - 1) {
                            if (isLinkingLetter(inputText[i + 1]) || isNonLinkingLetter(inputText[i + 1])) {
                                initial = true;
                            } else {
                                initial = false;
                            }
                        } else {
                            initial = false;
                        }
                        // Only letters in the linking set join to the following letter. After a
                        // non-linking letter such as U+0627, the current letter is therefore
                        // shaped as if it started a word.
                        if (i == 0)
                            prevLinkingLetter = false;
                        else
                            prevLinkingLetter = isLinkingLetter(inputText[i - 1]);

                        // The four tests are mutually exclusive, so exactly one form is assigned.
                        if (j < shapeTable.length) {
                            if (prevLinkingLetter && initial)
                                sourceBuffer[i] = shapeTable[j].medialForm;
                            if (prevLinkingLetter && !initial)
                                sourceBuffer[i] = shapeTable[j].finalForm;
                            if (!prevLinkingLetter && initial)
                                sourceBuffer[i] = shapeTable[j].initialForm;
                            if (!prevLinkingLetter && !initial)
                                sourceBuffer[i] = shapeTable[j].isolatedForm;
                        } else {
                            sourceBuffer[i] = inputText[i];
                        }
                    } else
                        sourceBuffer[i] = inputText[i];
                }
                // Rebuilds the string one character at a time from sourceBuffer.
                String shaped = "";
                for (int i = 0; i < sourceBuffer.length; i++) {
                    shaped = shaped + sourceBuffer[i];

                }
                // U+200C is neither a linking nor a non-linking letter, so the letter before it
                // has already been shaped as final or isolated; the character itself becomes a
                // plain space.
                shaped = shaped.replace('\u200c', ' ');
                // These patterns consist of already-shaped characters, so the replacements only
                // match after the substitution loop has run.
                shaped = shaped.replace(lamAlefInitial, lamAlefIsolated);

                shaped = shaped.replace(lamAlefMedial, lamAlefFinal);

                // Reordering is applied last, to the final characters including the collapsed
                // pairs.
                shaped = reorderWords(shaped);
                return shaped;
            } else
                return "";
        } else {
            return text;
        }

    }

    /**
     * The loop bound 28 equals the array length, so a letter added to the array without raising
     * the bound is never matched. The array is rebuilt on every call.
     */
    private static final boolean isLinkingLetter(char c) {
        char castcMapCHARS[] = {'\u062c', '\u062d', '\u062e', '\u0647', '\u0639', '\u063a', '\u0641', '\u0642', '\u062b', '\u0635',
                '\u0636', '\u0637', '\u0643', '\u0645', '\u0646', '\u062a', '\u0644', '\u0628', '\u064a', '\u0633',
                '\u0634', '\u0638', '\u067e', '\u0686', '\u06a9', '\u06af', '\u06cc', '\u0626'};
        boolean linkcheck = false;
        for (int o = 0; o < 28; o++) {
            if (c == castcMapCHARS[o]) {
                linkcheck = true;
                break;
            }
        }
        return linkcheck;
    }

    /**
     * Letters here make the preceding letter take a joined form through shape's initial test, yet
     * never count as a linking predecessor themselves. The loop bound 14 must track the array
     * length.
     */
    private static final boolean isNonLinkingLetter(char c) {
        char castcMapCHARS[] = {'\u0627', '\u0623', '\u0625', '\u0622', '\u062f', '\u0630', '\u0631', '\u0632', '\u0648', '\u0624',
                '\u0629', '\u0649', '\u0698', '\u06c0'};
        boolean linkcheck = false;
        for (int o = 0; o < 14; o++) {
            if (c == castcMapCHARS[o]) {
                linkcheck = true;
                break;
            }
        }
        return linkcheck;
    }

    /**
     * Splits text into alternating runs and returns them in reverse order, keeping the character
     * order inside each run. A Latin letter or digit switches to a Latin run, and a character
     * counted as Arabic switches back; spaces and punctuation join whichever run is open. Example:
     * "ab ت" gives the runs "ab " and "ت", returned as "تab ".
     */
    private static final String reorderWords(String text) {
        String income = "";
        String proxy = "";
        char[] textArray = text.toCharArray();
        boolean latinlast = false;
        for (int p = 0; p < textArray.length; p++) {

            boolean latinchar = isLatinOrDigit(textArray[p]);
            boolean arabicchar = !latinchar && isArabicLetter(textArray[p]);
            // if we are in arabic word
            if (!latinlast) {

                if (latinchar) {
                    // Closing a non-Latin run: it goes in front of everything collected so far,
                    // and the Latin character starts the new run.
                    income = proxy + income;
                    proxy = "" + textArray[p];
                    latinlast = true;
                } else if (!arabicchar) {
                    // Outside a Latin run, neutral characters and Arabic letters both extend the
                    // current run.
                    proxy = proxy + textArray[p];
                } else {
                    proxy = proxy + textArray[p];

                }
            }
            // if we are in latin word
            else {
                // Closing a Latin run works the same way; any other character, including digits
                // and neutrals, extends it.
                if (arabicchar) {
                    income = proxy + income;
                    proxy = "" + textArray[p];
                    latinlast = false;
                } else {

                    proxy = proxy + textArray[p];

                }

            }

        }
        // Flushes the last open run to the front; an empty input returns an empty string.
        income = proxy + income;
        return income;
    }

    private static final boolean isLatinOrDigit(char c) {
        // Covers 'A' through 'z' in ASCII order, which also takes in the six characters between
        // 'Z' and 'a'. It also accepts anything Character.isDigit accepts, such as Arabic-Indic
        // digits.
        return (c <= 'z' & c >= 'A') | Character.isDigit(c);
    }

    private static final boolean isArabicLetter(char c) {
        // Any code point from U+0621 upward counts. That includes the shaped characters listed in
        // shapeTable, and any other character at or above that point that isLatinOrDigit has
        // already rejected.
        return c >= '\u0621';
    }

}
