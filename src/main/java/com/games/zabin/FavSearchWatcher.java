package com.games.zabin;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Searches the favourites by name and note as the user types in the search field.
 */
class FavSearchWatcher implements TextWatcher {
    final list_seasonfav owner;
    private final EditText searchInput;

    FavSearchWatcher(list_seasonfav owner, EditText searchInput) {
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
        // The search reruns after every edit and reads the field's full text, not just the changed
        // span, so deletions and pastes also refilter.
        list_seasonfav.access$100(owner, searchInput.getText().toString());
    }
}
