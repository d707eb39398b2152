/*
 * Callback that reports progress as a part out of a whole.
 */
package com.games.zabin;

public interface ProgressListener {
	
    void onProgress(int part, int whole);

}
