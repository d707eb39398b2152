package com.games.zabin;

/**
 * Receives the text answered to a ContentFetcher request.
 */
interface ContentListener {
    /**
     * The reply arrives as one String, and the implementation does any parsing itself.
     */
    void onMessage(String message);
}
