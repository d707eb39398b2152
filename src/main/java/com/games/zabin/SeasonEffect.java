package com.games.zabin;

/**
 * Effect that can be set on the season list adapter.
 */
public enum SeasonEffect {
    /**
     * Listed values only; the season adapter stores the chosen one but its rows do not read it.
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
