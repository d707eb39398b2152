package com.games.zabin;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Searches the seasons of the open book as the user types in the search field.
 */
class SearchTextWatcher implements TextWatcher {
    final list_season owner;
    private final EditText searchInput;

    SearchTextWatcher(list_season owner, EditText searchInput) {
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
        // The search reads the field rather than s. It runs on every change, including one that
        // leaves the field empty.
        owner.searchContent(searchInput.getText().toString());
    }
}
