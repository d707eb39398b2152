/*
 * Ten constants that CategoryAdapter.setAnimation takes and keeps in its animation field.
 */
package com.games.zabin;

public enum AnimationMode {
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
