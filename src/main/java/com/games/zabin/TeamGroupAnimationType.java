/*
 * Ten animation styles that PodcastTeamGroupAdapter.setAnimationType accepts and stores.
 */
package com.games.zabin;

public enum TeamGroupAnimationType {
	CURL, TWIRL, ZIPPER, FADE, FLY, REVERSE_FLY, FLIP, CARDS, GROW, WAVE 
}
