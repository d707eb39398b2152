/*
 * Ten constants that ArchiveRecordAdapter.setAnimation takes and keeps in its animation field.
 */
package com.games.zabin;

public enum AnimationKind {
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
