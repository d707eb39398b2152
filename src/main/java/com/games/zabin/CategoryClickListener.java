/*
 * Launches one of twelve activities when a category view is clicked, chosen by the section and
 * item numbers fixed when the listener is created. Each matching branch builds a fresh Intent from
 * owner.activity and starts it. Pairs with no branch, such as section 0 item 1 or any section
 * above 6, do nothing. The section blocks are separate if statements, but their conditions never
 * overlap, so at most one launch happens per click.
 */
package com.games.zabin;

import android.content.Intent;
import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    /**
     * Position of the clicked entry: section picks the group and item picks the entry within it.
     * onClick compares both only against literal values.
     */
    private final int section;
    private final int item;
    /**
     * Only its activity field is used, both as the Intent context and as the launcher.
     */
    final CategoryActivity owner;

    CategoryClickListener(CategoryActivity owner, int section, int item) {
        this.owner = owner;
        this.section = section;
        this.item = item;
    }

    @Override
	public void onClick(View v) {
        if (section == 0 && item == 0) {
            Intent intent11 = new Intent(
                    owner.activity, soalfarhangi.class);
            owner.activity.startActivity(intent11);
        } else if (section == 1 && item == 0) {
            Intent intent11 = new Intent(owner.activity, r13.class);
            owner.activity.startActivity(intent11);
        } else if (section == 1 && item == 1) {
            Intent intent11 = new Intent(owner.activity, r13radikal.class);
            owner.activity.startActivity(intent11);
        } else if (section == 1 && item == 2) {
            Intent intent11 = new Intent(owner.activity, r13group.class);
            owner.activity.startActivity(intent11);
        }
        if (section == 2 && item == 0) {
            Intent intent11 = new Intent(owner.activity, r16p.class);
            owner.activity.startActivity(intent11);
        } else if (section == 2 && item == 1) {
            Intent intent11 = new Intent(owner.activity, r16pradikal.class);
            owner.activity.startActivity(intent11);
        }
        if (section == 3 && item == 0) {
            Intent intent11 = new Intent(
                    owner.activity, r15m.class);
            owner.activity.startActivity(intent11);
        } else if (section == 3 && item == 1) {
            Intent intent11 = new Intent(owner.activity, r15mradikal.class);
            owner.activity.startActivity(intent11);
        }
        if (section == 4 && item == 0) {
            Intent intent11 = new Intent(
                    owner.activity, r15p.class);
            owner.activity.startActivity(intent11);
        } else if (section == 4 && item == 1) {
            Intent intent11 = new Intent(owner.activity, r15pradikal.class);
            owner.activity.startActivity(intent11);
        }
        // Sections 5 and 6 each handle item 0 only.
        if (section == 5 && item == 0) {
            Intent intent11 = new Intent(owner.activity, r14m.class);
            owner.activity.startActivity(intent11);
        }
        if (section == 6 && item == 0) {
            Intent intent11 = new Intent(owner.activity, FormRandom.class);
            owner.activity.startActivity(intent11);
        }
    }
}
