/*
 * Handles clicks on the owner's rowCheck13 box: a click stands only when rowWeight over
 * numberBox37 to numberBox39 returns 3, which also triggers applyRowSelections, and the owner's
 * selectionCount is then moved up or down to follow the box's resulting state.
 */
package com.games.zabin;

import android.view.View;

class CheckBoxClickListener implements View.OnClickListener {
    final r13khord owner;

    CheckBoxClickListener(r13khord owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        boolean accepted = false;
        if(this.owner.rowWeight(this.owner.numberBox37, this.owner.numberBox38, this.owner.numberBox39, 0) == 3 || this.owner.rowWeight(this.owner.numberBox37, this.owner.numberBox38, this.owner.numberBox39, 0) == 3) {
            accepted = true;
            this.owner.applyRowSelections();
        }

        if(!accepted){
            ToastHelper.showFailToast(owner.getApplicationContext(), "\u0631\u062f\u06cc\u0641 \u0686\u0631\u062e\u0634\u06cc \u0641\u0639\u0644\u0627 \u0641\u0642\u0637 3 \u0646\u0638\u0631 \u0628\u0627\u0634\u062f");
            // A rejected click that had just checked the box is rolled back and stops here; a
            // rejected click that left the box unchecked still falls through and decrements
            // selectionCount.
            boolean refusedCheck = this.owner.rowCheck13.isChecked();
            this.owner.rowCheck13.setChecked(false);
            if(refusedCheck) {
                return;
            }
        }

        // Counts from the box state after the rollback above; a refused check returns before
        // changing selectionCount.
        if(this.owner.rowCheck13.isChecked()) {
            this.owner.selectionCount++;
        } else {
            this.owner.selectionCount--;
        }

    }
}
