/*
 * Ten transition style names accepted by QuestionAdapter.setTransition.
 */
package com.games.zabin;

public enum QuestionTransitionEffect {
    CURL, TWIRL, ZIPPER, FADE, FLY, REVERSE_FLY, FLIP, CARDS, GROW, WAVE;
}
