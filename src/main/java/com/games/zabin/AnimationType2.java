/*
 * Ten constants that LotteryStatsAdapter.setAnimation takes and keeps in its animation field.
 */
package com.games.zabin;

public enum AnimationType2 {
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
