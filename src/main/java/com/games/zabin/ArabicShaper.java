/*
 * Maps Arabic-script letters to the Unicode presentation-form glyph for their place in a word, and
 * swaps digits and some punctuation for Arabic ones, one character per call. shapeChar does the
 * substitution first, then finds the block keyed by the input letter and asks getFormIndex for a
 * form from 0 to 3, which that block turns into a glyph. getFormIndex judges joining from up to
 * three neighbours on each side: it looks past marks listed in diacritics, treats letterForms
 * entries as not joining forward, and uses isArabic on what follows. Nothing changes between
 * calls, so each call needs its own neighbours, with a space marking a word edge.
 */
package com.games.zabin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds no per-call state; the two lists are filled once per instance and only read by the methods
 * here. Both are searched with List.contains, which compares with String.equals, so a neighbour
 * counts as a mark or a non-joiner only when it equals one listed string exactly. A letter with a
 * trailing U+200E, or a mark joined with its base into one string, does not match. The lists are
 * mutable and package-visible, so any entry added to them changes every later joining decision
 * made by that instance.
 */
public class ArabicShaper {

    // Combining marks that are skipped when looking for the neighbouring letter
    final List diacritics = new ArrayList<String>(Arrays.asList("\u064e", "\u064d", "\u0653", "\u0651", "\u06db",
            "\u06d6", "\u06d7", "\u06da", "\u064f", "\u0650", "\u0670", "\u064c", "\u064b", "\u0650", "\u0652"));

    // Letters and symbols that never join the character that follows them
    final List letterForms = new ArrayList<String>(Arrays.asList("\ufe85", "\ufe86", "\u0624", "\ufe93", "\ufe94",
            "\u0629", "\ufea9", "\ufeaa", "\u062f", ">", "<", "{", "}", "[", "]", "\ufefc", "\ufefb", "\ufef8",
            "\ufef7", "\ufefa", "\ufef9", "\u06d6", "\u06d7", "\u06da", "\ufef6", "\ufef5", "\u0621", "\ufe80",
            "\u0621", "\ufeed", "\u0648", "\ufeee", "\ufeaf", "\ufeb0", "\u0632", "\ufead", "\ufeae", "\u0631",
            "\ufeab", "\ufeac", "\u0630", "\ufb8a", "\ufb8b", "\u0698", "\ufe82", "\ufe81", "\u0627", "\u0622",
            "\u0623", "\u0625", "\ufe84", "\ufb51", "\ufe83", "\ufe84", "\ufe87", "\ufe88", "(", ")", ",", "\u00ab",
            ".", "\u00bb", "\ufd3e", "\ufd3f"));

    /**
     * Returns the contextual form of a letter: 0 isolated, 1 final, 2 initial, 3 medial.
     */
    public int getFormIndex(String currentLetter,
                            String previousLetter1,
                            String previousLetter2,
                            String previousLetter3,
                            String nextLetter1,
                            String nextLetter2,
                            String nextLetter3, int isAlone) {

        // Form 2 (initial) is the default and is kept only when the following letter joins and the
        // preceding one does not. Example: U+0628 with previousLetter1 a space and nextLetter1
        // U+064A passes the next-letter test but fails the previous-letter test on the space, so
        // it returns 2, which shapeChar turns into U+FE91.
        int formIndex = 2;

        // The test looks at the whole currentLetter string, so the base letter and every
        // presentation form listed in letterForms take the non-joining branch at the bottom. An
        // unlisted form of the same letter, such as U+FE8D for alef, is handled here as a joining
        // letter. Inside this branch the previous side joins when previousLetter1 is neither a
        // space nor a listed non-joiner and isAlone is not 1. Up to two marks are looked past to
        // the letter before them, and the search stops at a space or a listed letter.
        if (!letterForms.contains(currentLetter)) {

            // The following side joins only when every condition holds. nextLetter1 is neither a
            // space nor U+0621. If nextLetter1 is a mark, nextLetter2 must be Arabic and neither a
            // space nor U+0621, and if nextLetter2 is a mark too, nextLetter3 must not be a space.
            // Finally nextLetter1 must lie in an Arabic range, which the marks also do. The
            // isArabic(nextLetter1) call runs whenever the earlier checks pass, so an empty string
            // there throws, and a missing neighbour has to be passed as a space.
            if (!nextLetter1.equals(" ") &&
                    !nextLetter1.equals(" ") &&
                    nextLetter1 != " " &&
                    (!(diacritics.contains(nextLetter1)) || isArabic(nextLetter2)) &&
                    (!(diacritics.contains(nextLetter1)) ||
                            !nextLetter2.equals(" ")) &&
                    (!(diacritics.contains(nextLetter1)) ||
                            !diacritics.contains(nextLetter2) ||
                            !nextLetter3.equals(" ")) &&
                    !nextLetter1.equals("\u0621") &&
                    (!(diacritics.contains(nextLetter1)) || !nextLetter2.equals("\u0621")) &&
                    (!(diacritics.contains(nextLetter1)) ||
                            !currentLetter.equals("\ufe80") &&
                                    !currentLetter.equals("\u0621")) &&
                    (!(diacritics.contains(nextLetter1)) ||
                            !diacritics.contains(nextLetter2) ||
                            !currentLetter.equals("\ufe80") &&
                                    !currentLetter.equals("\u0621")) &&
                    isArabic(nextLetter1)) {

                //nextLetter1 is Arabic and connects to `currentLetter`

                if (!previousLetter1.equals(" ") &&
                        !currentLetter.equals("\ufe80") &&
                        !currentLetter.equals("\u0621") &&
                        (!(diacritics.contains(previousLetter1)) ||
                                !diacritics.contains(previousLetter2) ||
                                !previousLetter3.equals(" ")) &&
                        (!(diacritics.contains(previousLetter1)) ||
                                !diacritics.contains(previousLetter2) ||
                                !letterForms.contains(previousLetter3)) &&
                        (!(diacritics.contains(previousLetter1)) ||
                                !letterForms.contains(previousLetter2)) &&
                        !letterForms.contains(previousLetter1) &&
                        isAlone != 1) {

                    //previousLetter1 connects to `currentLetter` too

                    formIndex = 3;
                }
            } else {

                //only previousLetter1 can connect to `currentLetter`

                formIndex = previousLetter1.equals(" ") ? 0
                        : letterForms.contains(previousLetter1) ? 0
                        : diacritics.contains(previousLetter1) && letterForms.contains(previousLetter2) ? 0
                        : diacritics.contains(previousLetter1) && diacritics.contains(previousLetter2)
                        && letterForms.contains(previousLetter3) ? 0
                        : diacritics.contains(previousLetter1) && diacritics.contains(previousLetter2)
                        && previousLetter3.equals(" ") ? 0 : isAlone == 1 ? 0 : 1;
            }
        } else {

            //`currentLetter` is a letter that does not connect to the following one (e.g. `د` in `زيد`)

            formIndex = !nextLetter1.equals(" ") &&
                    (!(diacritics.contains(nextLetter1)) || !nextLetter2.equals(" ")) &&
                    (!(diacritics.contains(nextLetter1)) ||
                            !diacritics.contains(nextLetter2) ||
                            !nextLetter3.equals(" ")) &&
                    (!(diacritics.contains(nextLetter1)) ||
                            !currentLetter.equals("\ufe80") &&
                                    !currentLetter.equals("\u0621")) &&
                    (!(diacritics.contains(nextLetter1)) ||
                            !diacritics.contains(nextLetter2) ||
                            !currentLetter.equals("\ufe80") &&
                                    !currentLetter.equals("\u0621"))
                    ? previousLetter1.equals(" ") ? 0
                    : letterForms.contains(previousLetter1) ? 0
                    : diacritics.contains(previousLetter1) && letterForms.contains(previousLetter2) ? 0
                    : diacritics.contains(previousLetter1) && diacritics.contains(previousLetter2)
                    && letterForms.contains(previousLetter3) ? 0
                    : diacritics.contains(previousLetter1) && diacritics.contains(previousLetter2)
                    && previousLetter3.equals(" ") ? 0 : isAlone == 1 ? 0 : 1
                    : previousLetter1.equals(" ") ? 0
                    : letterForms.contains(previousLetter1) ? 0
                    : diacritics.contains(previousLetter1) && letterForms.contains(previousLetter2) ? 0
                    : diacritics.contains(previousLetter1) && diacritics.contains(previousLetter2)
                    && letterForms.contains(previousLetter3) ? 0
                    : diacritics.contains(previousLetter1) && diacritics.contains(previousLetter2)
                    && previousLetter3.equals(" ") ? 0 : isAlone == 1 ? 0 : 1;
        }

        // For a letter in letterForms, both arms of the outer conditional are the same
        // previous-letter chain, so only 0 or 1 comes back, whatever follows. Example: U+062F
        // after U+064A gives 1 (final); after U+0631, which is itself in letterForms, it gives 0.
        // An isAlone of 1 turns every 1 into 0 and blocks form 3, so with it set only 0 and 2 are
        // possible. Any other isAlone value changes nothing.
        return formIndex;
    }

    /**
     * Reports whether the first code point of str lies in an Arabic range and ignores everything
     * after it, so a letter followed by U+200E still counts. Spaces and ASCII or Latin characters
     * return false. Combining marks, Arabic-Indic digits and presentation-form glyphs return true,
     * which is why a mark as nextLetter1 still passes the final isArabic check in getFormIndex.
     */
    public boolean isArabic(String str) {
        // codePointAt reads index 0, so an empty string throws IndexOutOfBoundsException. A
        // surrogate pair is read as one value above U+FFFF, which none of the ranges below reach,
        // so such a character is never counted as Arabic here.
        int cp = Character.codePointAt(str, 0);
        // The bounds are inclusive and cover the Arabic block, all of Presentation Forms-B and the
        // first part of Presentation Forms-A. U+FBFF is inside and U+FC00 is not, so the ornate
        // parentheses U+FD3E and U+FD3F that shapeChar outputs for brackets test as non-Arabic. A
        // letter therefore never joins forward toward them.
        return ((cp >= 0x0600 && cp <= 0x06ff) ||
                (cp >= 0xfe70 && cp <= 0xfeff) ||
                (cp >= 0xfb50 && cp <= 0xfbff));
    }


    /**
     * Returns the glyph string for letter in two stages. The first stage is a fixed substitution:
     * U+0621 becomes U+FE80, and ASCII digits and the digits U+06F0–U+06F9 both become
     * U+0660–U+0669, so "7" and U+06F7 both give U+0667. Also ? , ; % take their Arabic forms, and
     * ) and ( become U+FD3E and U+FD3F. In the second stage at most one letter block overwrites
     * the result. Each block tests the original letter, not the substituted value, and no key
     * appears in two blocks, so block order does not affect the outcome.
     */
    public String shapeChar(String letter,
                            String previousLetter1,
                            String previousLetter2,
                            String previousLetter3,
                            String nextLetter1,
                            String nextLetter2,
                            String nextLetter3,
                            int isAlone) {

        // digits and punctuation are replaced by their Arabic counterparts
        String shaped = letter.equals("\u0621") ? "\ufe80"
                : letter.equals("0") ? "\u0660" : letter.equals("\u06f0") ? "\u0660"
                : letter.equals("1") ? "\u0661" : letter.equals("\u06f1") ? "\u0661"
                : letter.equals("2") ? "\u0662" : letter.equals("\u06f2") ? "\u0662"
                : letter.equals("3") ? "\u0663" : letter.equals("\u06f3") ? "\u0663"
                : letter.equals("4") ? "\u0664" : letter.equals("\u06f4") ? "\u0664"
                : letter.equals("5") ? "\u0665" : letter.equals("\u06f5") ? "\u0665"
                : letter.equals("6") ? "\u0666" : letter.equals("\u06f6") ? "\u0666"
                : letter.equals("7") ? "\u0667" : letter.equals("\u06f7") ? "\u0667"
                : letter.equals("8") ? "\u0668" : letter.equals("\u06f8") ? "\u0668"
                : letter.equals("9") ? "\u0669" : letter.equals("\u06f9") ? "\u0669"
                : letter.equals("?") ? "\u061f" : letter.equals(",") ? "\u060c"
                : letter.equals(";") ? "\u061b" : letter.equals("%") ? "\u066a"
                : letter.equals(")") ? "\ufd3e" : letter.equals("(") ? "\ufd3f"
                : letter.equals('\u0621') ? "\ufe80"
                : letter;

        // Alef does not join forward, so its 2 and 3 arms reuse the isolated and final glyphs.
        // U+0627 is in letterForms and only ever gets 0 or 1. U+FE8D and U+FE8E are not listed and
        // can reach 2 or 3, and folding those back keeps the output non-joining. Example: U+0627
        // after U+0644 gives 1 and becomes U+FE8E; after a space it gives 0 and becomes U+FE8D.
        if (letter.equals("\u0627") || letter.equals("\ufe8e") || letter.equals("\ufe8d")) {
            // Each arm calls getFormIndex again with the same arguments. That method reads only
            // its arguments and the two lists, so the calls agree, and reaching the last arm costs
            // four evaluations. Every block below repeats this four-way pattern with its own
            // glyphs, so a change to the form numbering in getFormIndex has to be mirrored in each
            // of them.
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {
                shaped = "\ufe8d";
            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {
                shaped = "\ufe8e";
            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {
                shaped = "\ufe8d";
            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {
                shaped = "\ufe8e";
            }
        }

        // All three keys are in letterForms, so getFormIndex settles their form from the preceding
        // letters alone, returning 0 (isolated glyph U+FE83) or 1 (final glyph U+FE84). Example:
        // U+0623 after U+0627, which is listed, gives 0; after U+0645 it gives 1.
        if (letter.equals("\u0623") || letter.equals("\ufe83") || letter.equals("\ufe84") || letter.equals("\u0623") || letter.equals("\u0623") || letter.equals("\u0623")) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {
                shaped = "\ufe83";
            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {
                shaped = "\ufe84";
            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {
                shaped = "\u0623";
            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {
                shaped = "\ufe84";
            }
        }


        // The same scheme applies to U+0625: the base and both glyphs, U+FE87 and U+FE88, are
        // non-joiners in letterForms, so the choice between isolated and final depends only on the
        // letters before. Example: U+0625 after a space gives 0 and U+FE87; after U+0628 it gives
        // 1 and U+FE88.
        if (letter.equals("\ufe87") || letter.equals("\u0625") || letter.equals("\ufe88")) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {
                shaped = "\ufe87";
            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {
                shaped = "\ufe88";
            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {
                shaped = "\ufe87";
            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {
                shaped = "\ufe88";
            }
        }


        // Beh joins on both sides and none of its keys is in letterForms, so all four forms occur
        // and map in order to U+FE8F, U+FE90, U+FE91 and U+FE92. The keys include the initial
        // glyph U+FE91, so an initial-form input is reshaped from its neighbours like the base
        // letter. Trace: U+0628 between U+0644 and U+0645 returns 3 (U+FE92) with isAlone 0, and 2
        // (U+FE91) with isAlone 1.
        if (letter.equals("\u0628") ||
                letter.equals("\u0628") ||
                letter.equals("\ufe8f") ||
                letter.equals("\u0628") ||
                letter.equals("\ufe8f") ||
                letter.equals("\ufe91")) {

            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                // Form 0 needs both sides to fail. For example, U+0628 with a space on each side
                // fails the next-letter test at its first check and hits the first case of the
                // previous-letter chain.
                shaped = "\ufe8f";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufe90";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufe91";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufe92";
            }
        }
        // Only the base letter and the isolated glyph U+FE95 are keys. A final, initial or medial
        // teh glyph passed in matches no block, so it leaves the method exactly as it came in.
        if (letter.equals("\u062a") ||
                letter.equals("\u062a") ||
                letter.equals("\ufe95") ||
                letter.equals("\ufe95") ||
                letter.equals("\u062a") ||
                letter.equals("\u062a")) {

            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\ufe95";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufe96";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufe97";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufe98";
            }
        }
        // Form 0 here returns the base U+062B itself, and forms 1–3 return U+FE9A–U+FE9C. One key
        // is U+FE99 followed by U+200E. That two-character key matches only that exact string, and
        // getFormIndex then sees it as a letter not in letterForms.
        if (letter.equals("\u062b") ||
                letter.equals("\u062b") ||
                letter.equals("\ufe99") ||
                letter.equals("\u062b") ||
                letter.equals("\ufe99\u200e") ||
                letter.equals("\u062b")) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\u062b";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufe9a";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufe9b";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufe9c";
            }
        }
        // The keys are the base and isolated letters, each with and without a trailing U+200E.
        // Every result here is a single glyph from U+FE9D to U+FEA0, so any trailing mark on the
        // input is dropped from the output.
        if (letter.equals("\u062c") ||
                letter.equals("\u062c") ||
                letter.equals("\ufe9d") ||
                letter.equals("\u062c\u200e") ||
                letter.equals("\ufe9d\u200e") ||
                letter.equals("\u062c")) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\ufe9d";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufe9e";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufe9f";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufea0";
            }
        }
        // Same layout as the block above, except that form 0 returns the base U+062D. Example:
        // U+062D between U+0644 and a space fails the next-letter test, takes the previous-letter
        // chain to 1 and becomes U+FEA2.
        if (letter.equals("\u062d") ||
                letter.equals("\u062d") ||
                letter.equals("\ufea1") ||
                letter.equals("\u062d\u200e") ||
                letter.equals("\ufea1\u200e") ||
                letter.equals("\u062d")
        ) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\u062d";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufea2";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufea3";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufea4";
            }
        }
        // Medial example: U+062E with U+0628 before it and U+0631 after it returns 3 and becomes
        // U+FEA8. U+0631 is Arabic and not a space, so it accepts a join from behind even though
        // it does not join the letter after itself.
        if (letter.equals("\u062e") ||
                letter.equals("\u062e") ||
                letter.equals("\ufea5") ||
                letter.equals("\u062e\u200e") ||
                letter.equals("\ufea5\u200e") ||
                letter.equals("\u062e")) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\u062e";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufea6";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufea7";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufea8";
            }
        }
        // U+062F and U+FEA9 are in letterForms, so those keys reach only 0 or 1. The keys ending
        // in U+200E are not listed, so getFormIndex can return 2 or 3 for them, and those arms
        // fold back to U+FEA9 and U+FEAA. Example: U+062F after U+064A and before U+0632 returns 1
        // and gives U+FEAA, because a non-joiner ignores what follows.
        if (letter.equals("\u062f") ||
                letter.equals("\u062f") ||
                letter.equals("\ufea9") ||
                letter.equals("\u062f\u200e") ||
                letter.equals("\ufea9\u200e") ||
                letter.equals("\u062f")) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\ufea9";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufeaa";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufea9";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufeaa";
            }
        }

        // Every key is in letterForms. The result is U+FEAB after a space, after a non-joiner, or
        // after a mark that follows a non-joiner. After a joining letter, with isAlone not 1, it
        // is U+FEAC.
        if (letter.equals("\u0630") ||
                letter.equals("\u0630") ||
                letter.equals("\ufeab") ||
                letter.equals("\u0630") ||
                letter.equals("\ufeac")) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\ufeab";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufeac";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufeab";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufeac";
            }
        }
        // Three of the keys, U+0631, U+FEAD and U+FEAE, are in letterForms, so they give U+FEAD or
        // U+FEAE. Only the key with a trailing U+200E is unlisted and can reach forms 2 or 3.
        if (letter.equals("\u0631") ||
                letter.equals("\u0631") ||
                letter.equals("\ufead") ||
                letter.equals("\ufead\u200e") ||
                letter.equals("\ufeae")) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\ufead";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufeae";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                // This arm returns two characters, the isolated glyph followed by U+200E. Output
                // length can therefore differ from input length, and code that pairs output
                // characters with input positions must allow for it.
                shaped = "\ufead\u200e";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufeae";
            }
        }
        // As with reh, the keys U+0632, U+FEAF and U+FEB0 are in letterForms and yield U+FEAF or
        // U+FEB0. The key U+0632 followed by U+200E is not listed and so may come back as 2 or 3,
        // which map to the same two glyphs.
        if (letter.equals("\u0632") ||
                letter.equals("\u0632") ||
                letter.equals("\ufeaf") ||
                letter.equals("\u0632\u200e") ||
                letter.equals("\ufeb0")) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\ufeaf";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufeb0";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufeaf";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufeb0";
            }
        }
        // From here through the U+063A block, each block accepts the base letter, the isolated
        // glyph, that glyph with a trailing U+200E, and the initial glyph. An initial-form input
        // is therefore reshaped from its neighbours. For seen, forms 0–3 give U+FEB1–U+FEB4 in
        // order.
        if (letter.equals("\u0633") ||
                letter.equals("\u0633") ||
                letter.equals("\ufeb1") ||
                letter.equals("\ufeb1\u200e") ||
                letter.equals("\ufeb3")) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\ufeb1";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufeb2";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufeb3";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufeb4";
            }
        }
        // Form 0 returns the base U+0634 rather than a presentation glyph, and forms 1–3 return
        // U+FEB6–U+FEB8. Example: U+0634 between two spaces returns 0 and comes back unchanged.
        if (letter.equals("\u0634") ||
                letter.equals("\u0634") ||
                letter.equals("\ufeb5") ||
                letter.equals("\ufeb5\u200e") ||
                letter.equals("\ufeb7")) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\u0634";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufeb6";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufeb7";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufeb8";
            }
        }
        // Looking past a mark ahead: take U+0635 after a space and followed by U+064E and then
        // U+0644. nextLetter1 is a mark, nextLetter2 is Arabic and neither a space nor U+0621, and
        // the mark itself passes isArabic. The next-letter test passes, the space fails the
        // previous side, and the result is 2, giving U+FEBB.
        if (letter.equals("\u0635") ||
                letter.equals("\u0635") ||
                letter.equals("\ufeb9") ||
                letter.equals("\ufeb9\u200e") ||
                letter.equals("\ufebb")) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\u0635";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufeba";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufebb";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufebc";
            }
        }
        // If the mark is followed by a space, as in U+0637, U+064E, then a space, the test fails
        // on nextLetter2. The letter is then shaped as if it ended the word: after a joining
        // letter it returns 1 and becomes U+FEC2.
        if (letter.equals("\u0637")
                || letter.equals("\u0637")
                || letter.equals("\ufec1")
                || letter.equals("\ufec1\u200e")
                || letter.equals("\ufec3")) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\ufec1";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufec2";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufec3";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufec4";
            }
        }
        // Looking three places ahead lets at most two marks sit between joining letters. For
        // U+0638 followed by U+064E, U+0651 and U+0644, both marks pass isArabic and nextLetter3
        // is not a space, so it joins forward. If nextLetter3 is a space instead, it does not join
        // forward.
        if (letter.equals("\u0638") ||
                letter.equals("\u0638") ||
                letter.equals("\ufec5") ||
                letter.equals("\ufec5\u200e") ||
                letter.equals("\ufec7")) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\u0638";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufec6";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufec7";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufec8";
            }
        }
        // Looking past a mark behind: U+0639 preceded by U+064E, which is preceded by U+0627.
        // previousLetter1 is a mark and previousLetter2 is in letterForms, so the previous side
        // does not join. If a joining letter follows the result is 2 (U+FECB); otherwise it is 0
        // (U+FEC9).
        if (letter.equals("\u0639") ||
                letter.equals("\u0639") ||
                letter.equals("\ufec9") ||
                letter.equals("\ufec9\u200e") ||
                letter.equals("\ufecb")) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\ufec9";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufeca";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufecb";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufecc";
            }
        }
        // Two marks behind: U+063A preceded by U+0651, then U+064E, then a space. Both the medial
        // test and the chain look past the two marks to the space, so the previous side does not
        // join and the result is 0 or 2 depending only on what follows.
        if (letter.equals("\u063a") ||
                letter.equals("\u063a") ||
                letter.equals("\ufecd") ||
                letter.equals("\ufecd\u200e") ||
                letter.equals("\ufecf")) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\ufecd";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufece";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufecf";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufed0";
            }
        }
        // This block's keys are the base letter, the base with a trailing U+200E, the isolated
        // glyph U+FED1 and the initial U+FED3. The results are U+FED1–U+FED4 by form.
        if (letter.equals("\u0641") ||
                letter.equals("\u0641") ||
                letter.equals("\ufed1") ||
                letter.equals("\u0641\u200e") ||
                letter.equals("\ufed3")) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\ufed1";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufed2";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufed3";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufed4";
            }
        }
        // Form 0 returns the base U+0642, and forms 1–3 return U+FED6–U+FED8. Example: U+0642
        // followed by U+0621 does not join forward, because the next-letter test rejects U+0621
        // outright, so after a joining letter it returns 1 and gives U+FED6.
        if (letter.equals("\u0642") ||
                letter.equals("\u0642") ||
                letter.equals("\ufed5") ||
                letter.equals("\ufed5\u200e") ||
                letter.equals("\ufed7")) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\u0642";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufed6";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufed7";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufed8";
            }
        }
        // Two base letters share this block, U+06A9 and U+0643, along with the isolated,
        // isolated-with-U+200E and initial glyphs, so both base letters end up in the same set of
        // glyphs.
        if (letter.equals("\u06a9") ||
                letter.equals("\u0643") ||
                letter.equals("\ufed9") ||
                letter.equals("\ufed9\u200e") ||
                letter.equals("\ufedb")) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                // Form 0 takes U+FB8E from Presentation Forms-A, while forms 1–3 take
                // U+FEDA–U+FEDC from Presentation Forms-B.
                shaped = "\ufb8e";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufeda";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufedb";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufedc";
            }
        }
        // Lam is shaped one letter at a time like any joining letter, giving U+FEDD–U+FEE0; no
        // lam-alef ligature is built here. The ligature glyphs U+FEF5–U+FEFC are listed in
        // letterForms, so if they arrive as input or as neighbours they count as non-joining
        // forward.
        if (letter.equals("\u0644") ||
                letter.equals("\u0644") ||
                letter.equals("\ufedd") ||
                letter.equals("\ufedd\u200e") ||
                letter.equals("\ufedf") ||
                letter.equals("\u0644")) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\ufedd";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufede";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufedf";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufee0";
            }
        }
        // Example with isAlone: U+0645 after U+0644 and before a space would be final. With
        // isAlone 1 the chain returns 0 instead, so the result is U+FEE1 rather than U+FEE2.
        if (letter.equals("\u0645") ||
                letter.equals("\u0645") ||
                letter.equals("\ufee1") ||
                letter.equals("\ufee1\u200e") ||
                letter.equals("\ufee3")) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\ufee1";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufee2";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufee3";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufee4";
            }
        }
        // The noon keys are the base, the isolated U+FEE5, the initial U+FEE7 and the base
        // followed by U+200E. Trace: U+0646 after U+0644, followed by U+0652 and then U+0627,
        // returns 3 and gives U+FEE8. The mark is looked past, and U+0627 accepts a join from
        // behind.
        if (letter.equals("\u0646") ||
                letter.equals("\u0646") ||
                letter.equals("\ufee5") ||
                letter.equals("\u0646\u200e") ||
                letter.equals("\ufee7")) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\ufee5";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufee6";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufee7";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufee8";
            }
        }
        // The keys are the base letter, the initial and medial glyphs, and two glyphs each
        // followed by U+200E. Plain U+FEE9 and U+FEEA inputs match no block and are returned as
        // given.
        if (letter.equals("\u0647") ||
                letter.equals("\u0647") ||
                letter.equals("\ufeeb") ||
                letter.equals("\ufeeb\u200e") ||
                letter.equals("\ufee9\u200e") ||
                letter.equals("\ufeec") ||
                letter.equals("\ufeec")
        ) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                // Isolated glyph from Presentation Forms-B.
                shaped = "\ufee9";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufeea";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufeeb";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufeec";
            }
        }
        // Waw and its glyphs U+FEED and U+FEEE are in letterForms, so the next letter never joins
        // to it and its own form depends only on the letters before. Only the key ending in
        // U+200E, which is not listed, can come back as 2 or 3, and those arms repeat the isolated
        // and final glyphs.
        if (letter.equals("\u0648") ||
                letter.equals("\u0648") ||
                letter.equals("\ufeed") ||
                letter.equals("\ufeed\u200e") ||
                letter.equals("\ufeee")
        ) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\ufeed";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufeee";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufeed";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufeee";
            }
        }
        // The yeh keys are the base and the isolated glyph, each with and without U+200E, plus the
        // initial U+FEF3. Example: U+064A ending a word after U+0628 returns 1 and becomes U+FEF2.
        if (letter.equals("\u064a\u200e") ||
                letter.equals("\u064a") ||
                letter.equals("\ufef1") ||
                letter.equals("\ufef1\u200e") ||
                letter.equals("\ufef3")
        ) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\ufef1";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufef2";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufef3";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufef4";
            }
        }
        //ئ
        if (letter.equals("\u0626")

        ) {
            // U+0626 is the only key and is not in letterForms, so it joins on both sides and all
            // four forms occur. Form 0 returns the base letter, and forms 1–3 return
            // U+FE8A–U+FE8C.
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\u0626";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufe8a";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufe8b";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufe8c";
            }
        }
        //آ
        if (letter.equals("\u0622") ||
                letter.equals("\ufe81")
                ||
                letter.equals("\u0622") ||
                letter.equals("\ufe81") ||
                letter.equals("\ufe82")
        ) {
            // All three keys are in letterForms, so the preceding letters alone choose U+FE81 or
            // U+FE82. Because U+0622 is listed, a letter that follows it also sees a non-joining
            // neighbour and cannot take a final or medial form from it.
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\ufe81";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufe82";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufe81";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufe82";
            }
        }


        // U+0629, U+FE93 and U+FE94 are in letterForms; the two keys with U+200E are not. Because
        // the base is listed, a letter after U+0629 always fails the previous-letter test and
        // starts fresh as isolated or initial.
        if (letter.equals("\u0629\u200e") ||
                letter.equals("\u0629") ||
                letter.equals("\ufe93") ||
                letter.equals("\ufe93\u200e") ||
                letter.equals("\ufe94")

        ) {
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                // Forms 0 and 2 return the isolated glyph followed by U+200E, which is two
                // characters. Forms 1 and 3 return the single final glyph U+FE94.
                shaped = "\ufe93\u200e";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufe94";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufe93\u200e";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufe94";
            }
        }

        //ى
        if (letter.equals("\u06cc") ||
                letter.equals("\u0649")
        ) {
            // Both U+06CC and U+0649 are shaped here. U+FEEF and U+FEF0 serve as the isolated and
            // final glyphs, and the initial and medial glyphs are U+FEF3 and U+FEF4, the same ones
            // the U+064A block produces.
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\ufeef";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufef0";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufef3";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufef4";
            }
        }

        //ض
        if (letter.equals("\u0636") ||
                letter.equals("\ufebd")
        ) {
            // Only the base and the isolated glyph are keys; results run from U+FEBD to U+FEC0.
            // Brackets and their ornate replacements are in letterForms. Example: U+0636 after "("
            // and before U+0644 returns 2 and gives U+FEBF.
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\ufebd";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufebe";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufebf";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufec0";
            }
        }


        //ژ
        if (letter.equals("\u0698") ||
                letter.equals("\ufb8a") ||
                letter.equals("\ufb8b")
        ) {
            // All three keys are in letterForms, so only forms 0 and 1 occur. Form 0 gives the
            // base U+0698 and form 1 gives U+FB8B.
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\u0698";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufb8b";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\u0698";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufb8b";
            }
        }

        //گ
        if (letter.equals("\u06af") ||
                letter.equals("\ufb92") ||
                letter.equals("\ufb94")
        ) {
            // None of the keys is listed in letterForms, so the letter takes all four forms,
            // U+FB92–U+FB95. A following Presentation Forms-A glyph such as U+FB94 passes isArabic
            // through the U+FB50–U+FBFF range, so it counts as a joining neighbour.
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\ufb92";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufb93";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufb94";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufb95";
            }
        }


        //پ
        if (letter.equals("\u067e") ||
                letter.equals("\ufb56") ||
                letter.equals("\ufb58")
        ) {
            // The keys include the initial glyph U+FB58, so, as with beh, an initial-form input is
            // reshaped from context. Form 0 returns the base U+067E, and forms 1–3 return
            // U+FB57–U+FB59.
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\u067e";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufb57";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufb58";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufb59";
            }
        }


        //چ
        if (letter.equals("\u0686") ||
                letter.equals("\ufb7a") ||
                letter.equals("\ufb7c")
        ) {
            // Form 0 returns the base U+0686, and forms 1–3 return U+FB7B–U+FB7D. Example: U+0686
            // before U+0627 with isAlone 1 returns 2 and becomes U+FB7C, whatever comes before it.
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\u0686";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufb7b";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufb7c";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufb7d";
            }
        }

        //ؤ
        if (letter.equals("\u0624") ||
                letter.equals("\u0624")
        ) {
            // U+0624 is in letterForms, so only forms 0 and 1 occur. Example: after U+0645 it
            // returns 1 and gives U+FE86; after U+0648, which is itself listed, it returns 0 and
            // gives U+FE85.
            if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 0) {

                shaped = "\ufe85";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 1) {

                shaped = "\ufe86";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 2) {

                shaped = "\ufe85";

            } else if ((getFormIndex(letter, previousLetter1,
                    previousLetter2,
                    previousLetter3,
                    nextLetter1,
                    nextLetter2,
                    nextLetter3, isAlone)) == 3) {

                shaped = "\ufe86";
            }
        }


        // A letter matched by no block, such as a space, a Latin letter or a combining mark, comes
        // back exactly as the substitution stage left it. Marks therefore pass through unshaped,
        // and the caller must place them next to the shaped letters itself.
        return shaped;
    }


}
