/*
 * Declares ten constants with no fields, methods or explicit values.
 */
package com.games.zabin;

public enum PageAnimation {
    CURL,
    TWIRL,
    ZIPPER,
    FADE,
    FLY,
    REVERSE_FLY,
    FLIP,
    CARDS,
    GROW,
    WAVE
}
