/*
 * The same ten constants, as the type MessageListAdapter.setAnimation accepts.
 */
package com.games.zabin;

public enum ListMode {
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
