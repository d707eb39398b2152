/*
 * Names ten animation styles that can be handed to a list adapter's effect setter.
 */
package com.games.zabin;

public enum AnimationEffect2 {
	CURL, TWIRL, ZIPPER, FADE, FLY, REVERSE_FLY, FLIP, CARDS, GROW, WAVE
}
