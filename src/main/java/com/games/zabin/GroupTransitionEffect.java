/*
 * Ten transition style names accepted by GroupPurchaseAdapter.setTransition.
 */
package com.games.zabin;

public enum GroupTransitionEffect {
    CURL, TWIRL, ZIPPER, FADE, FLY, REVERSE_FLY, FLIP, CARDS, GROW, WAVE;
}
