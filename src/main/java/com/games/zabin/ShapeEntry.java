package com.games.zabin;

/**
 * One row of ArabicTextShaper's table: a base letter and its four presentation forms.
 */
class ShapeEntry {

    final char letter;
    final char finalForm;
    final char initialForm;
    final char medialForm;
    final char isolatedForm;

    /**
     * Arguments come in the order final, initial, medial, isolated. Swapping two of them builds a
     * wrong row with no error.
     */
    ShapeEntry(char letter, char finalForm, char initialForm, char medialForm, char isolatedForm) {
        this.letter = letter;
        this.finalForm = finalForm;
        this.initialForm = initialForm;
        this.medialForm = medialForm;
        this.isolatedForm = isolatedForm;
    }
}
