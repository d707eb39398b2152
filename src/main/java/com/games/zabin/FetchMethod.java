/*
 * Ten animation style constants; LinkListAdapter.setAnimation takes one of them.
 */
package com.games.zabin;

public enum FetchMethod {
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
