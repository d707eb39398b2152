package com.games.zabin;

/**
 * Effect accepted by the favorites list adapter.
 */
public enum FavEffect {
    /**
     * Listed values only; FavAdapter.setEffect ignores its argument.
     */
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
