/*
 * Ten transition style names, matching each adapter-specific transition enum.
 */
package com.games.zabin;

public enum TransitionEffect {
    CURL, TWIRL, ZIPPER, FADE, FLY, REVERSE_FLY, FLIP, CARDS, GROW, WAVE;
}
