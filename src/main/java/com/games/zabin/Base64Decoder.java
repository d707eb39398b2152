package com.games.zabin;

import android.util.Base64;

/**
 * Decodes the Base64 text fields of a book's content records into bytes.
 */
class Base64Decoder {

    /**
     * Throws IllegalArgumentException when the text is not valid Base64.
     */
    byte[] decode(String text) {
        // DEFAULT expects the standard alphabet with '+' and '/', not the URL-safe one.
        return Base64.decode(text, Base64.DEFAULT);
    }
}
