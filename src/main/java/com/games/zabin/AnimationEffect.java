/*
 * Ten constants that ArchiveAdapter.setAnimation takes and keeps in its animation field.
 */
package com.games.zabin;

public enum AnimationEffect {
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
