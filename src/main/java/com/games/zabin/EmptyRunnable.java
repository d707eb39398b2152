/*
 * A Runnable whose run does nothing; it only stores an informationservice reference.
 */
package com.games.zabin;

class EmptyRunnable implements Runnable {
	EmptyRunnable(final informationservice owner) {
		this.owner = owner;
	}

	public void run() {}

	final informationservice owner;
}
