/*
 * Ten transition style names accepted by FormAdapter.setTransition.
 */
package com.games.zabin;

public enum FormTransitionEffect {
    CURL, TWIRL, ZIPPER, FADE, FLY, REVERSE_FLY, FLIP, CARDS, GROW, WAVE;
}
