/*
 * Validates and submits the r15p selection on click. It appends the buildPattern output for
 * fifteen groups of three boxes, box1 through box45, into selectedCode, then takes the count from
 * totalCombinations. It submits only when that count reaches 972, and otherwise shows one of two
 * failure toasts.
 */
package com.games.zabin;

import android.view.View;

class PriceSumClickListener implements View.OnClickListener {
    final r15p owner;

    PriceSumClickListener(final r15p panel) {
        owner = panel;
    }

    @Override
    public void onClick(View view) {

        // Resetting first keeps a second click from appending onto the code built by an earlier
        // click.
        owner.selectedCode = "";
        // Groups are appended in box order, so each fragment's position in selectedCode follows
        // the row it came from.
        owner.selectedCode = owner.selectedCode + owner.buildPattern(owner.box1, owner.box2, owner.box3, 0);
        owner.selectedCode = owner.selectedCode + owner.buildPattern(owner.box4, owner.box5, owner.box6, 0);
        owner.selectedCode = owner.selectedCode + owner.buildPattern(owner.box7, owner.box8, owner.box9, 0);
        owner.selectedCode = owner.selectedCode + owner.buildPattern(owner.box10, owner.box11, owner.box12, 0);
        owner.selectedCode = owner.selectedCode + owner.buildPattern(owner.box13, owner.box14, owner.box15, 0);
        owner.selectedCode = owner.selectedCode + owner.buildPattern(owner.box16, owner.box17, owner.box18, 0);
        owner.selectedCode = owner.selectedCode + owner.buildPattern(owner.box19, owner.box20, owner.box21, 0);
        owner.selectedCode = owner.selectedCode + owner.buildPattern(owner.box22, owner.box23, owner.box24, 0);
        owner.selectedCode = owner.selectedCode + owner.buildPattern(owner.box25, owner.box26, owner.box27, 0);
        owner.selectedCode = owner.selectedCode + owner.buildPattern(owner.box28, owner.box29, owner.box30, 0);
        owner.selectedCode = owner.selectedCode + owner.buildPattern(owner.box31, owner.box32, owner.box33, 0);
        owner.selectedCode = owner.selectedCode + owner.buildPattern(owner.box34, owner.box35, owner.box36, 0);
        owner.selectedCode = owner.selectedCode + owner.buildPattern(owner.box37, owner.box38, owner.box39, 0);
        owner.selectedCode = owner.selectedCode + owner.buildPattern(owner.box40, owner.box41, owner.box42, 0);
        owner.selectedCode = owner.selectedCode + owner.buildPattern(owner.box43, owner.box44, owner.box45, 0);
        owner.slot2 = owner.totalCombinations();

        // The 972 threshold is above the 960 floor the price listeners display, so a count of 965
        // is shown as an amount there but refused here with the second toast; a count of zero gets
        // the empty-row toast.
        if (owner.slot2 >= 972) {
            owner.submitWithDialog(owner.decodedCode, owner.selectedCode.toString(), "1", "0");
        } else if (owner.slot2 == 0) {
            ToastHelper.showFailToast(owner.getApplicationContext(), " شما یک یا چند ردیف را خالی نگه داشته اید ");
        } else {
            ToastHelper.showFailToast(owner.getApplicationContext(), " شما یک یا چند انتخاب دیگر میتوانید داشته باشید ");
        }
    }
}
