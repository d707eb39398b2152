/*
 * Ten animation styles that PodcastArchiveAdapter.setAnimationType accepts and stores.
 */
package com.games.zabin;

public enum ArchiveAnimationType {
	CURL, TWIRL, ZIPPER, FADE, FLY, REVERSE_FLY, FLIP, CARDS, GROW, WAVE 
}
