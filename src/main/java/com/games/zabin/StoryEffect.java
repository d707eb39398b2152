package com.games.zabin;

/**
 * Effect accepted by the story list adapter.
 */
public enum StoryEffect {
    /**
     * Listed values only; StoryAdapter.setEffect ignores its argument.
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
