/*
 * Ten row entrance styles; listviewanim picks one by ordinal, so declaration order matters.
 */
package com.dd.animation;

public enum AnimationType {
	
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
