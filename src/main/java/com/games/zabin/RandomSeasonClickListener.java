/*
 * On a tap, recounts the "seasone" groups in "content", picks one at random and opens list_season2
 * with that result row's first value and owner.dbName.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

import java.util.Random;

class RandomSeasonClickListener implements View.OnClickListener {
    final list_season owner;

    RandomSeasonClickListener(list_season owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.visibleCount = owner.database.countGroups("content", "seasone");
        Random rng = new Random();
        // The count must be positive, since nextInt rejects zero; results needs at least that many
        // rows.
        int index = rng.nextInt(owner.visibleCount);

        Intent intent = new Intent(owner, list_season2.class);
        intent.putExtra("sea", owner.results[index][0].toString());
        intent.putExtra("dbname", owner.dbName);
        owner.startActivity(intent);
    }
}
