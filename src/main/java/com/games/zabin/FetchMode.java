/*
 * The same ten constants, as the type TransactionListAdapter.setAnimation accepts.
 */
package com.games.zabin;

public enum FetchMode {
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
