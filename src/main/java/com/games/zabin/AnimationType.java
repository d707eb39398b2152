package com.games.zabin;

/**
 * Animation types that can be set on {@link PodcastAdapter}
 */
public enum AnimationType {
    /**
     * One constant for each animation style that PodcastAdapter.setAnimationType can store.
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
