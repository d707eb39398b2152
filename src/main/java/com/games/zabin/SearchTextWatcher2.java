/*
 * Text watcher that reruns photokol.searchForms with the field's full current text after every
 * edit.
 */
package com.games.zabin;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Searches photokol's forms by serial as the user types in the search field.
 */
class SearchTextWatcher2 implements TextWatcher {
    final photokol owner;
    private final EditText searchInput;

    SearchTextWatcher2(photokol owner, EditText searchInput) {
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
        // The whole text is read from searchInput rather than only the edited span, so deleting
        // characters also reruns the search on what remains.
        owner.searchForms(searchInput.getText().toString());
    }
}
