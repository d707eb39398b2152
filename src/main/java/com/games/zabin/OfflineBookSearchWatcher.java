package com.games.zabin;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Searches the downloaded books of the second library tab by name as the user types.
 */
class OfflineBookSearchWatcher implements TextWatcher {
    final BookOfflinens owner;
    private final EditText searchInput;

    OfflineBookSearchWatcher(BookOfflinens owner, EditText searchInput) {
        this.owner = owner;
        this.searchInput = searchInput;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This reads the field rather than s. Every edit searches with the full current text, and
        // clearing the field searches with an empty string.
        owner.searchBooks(searchInput.getText().toString());
    }
}
