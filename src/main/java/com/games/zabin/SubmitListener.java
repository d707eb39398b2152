/*
 * Submit click handler that rebuilds group.value by concatenating seatCode results for thirteen
 * rows of three seats, seat1 through seat39 (seat24_ in the eighth row). It then recomputes
 * group.scoreB with calculateTotal and either calls startRequest with decodedValue, the built
 * value, "1", "0" and r13group.mode, or shows a failure toast. Both value and scoreB live on the
 * shared group object, so the option listeners and this handler read and write the same state.
 */
package com.games.zabin;

import android.view.View;

class SubmitListener implements View.OnClickListener {

    final r13group group;

    SubmitListener(final r13group group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {

        // Clearing first keeps a second tap from appending thirteen more codes onto the previous
        // submission's string.
        this.group.value = "";

        // one selection code per row, appended in row order
        this.group.value += this.group.seatCode(this.group.seat1, this.group.seat2, this.group.seat3,0);
        this.group.value += this.group.seatCode(this.group.seat4, this.group.seat5, this.group.seat6,0);
        this.group.value += this.group.seatCode(this.group.seat7, this.group.seat8, this.group.seat9,0);
        this.group.value += this.group.seatCode(this.group.seat10, this.group.seat11, this.group.seat12,0);
        this.group.value += this.group.seatCode(this.group.seat13, this.group.seat14, this.group.seat15,0);
        this.group.value += this.group.seatCode(this.group.seat16, this.group.seat17, this.group.seat18,0);
        this.group.value += this.group.seatCode(this.group.seat19, this.group.seat20, this.group.seat21,0);
        this.group.value += this.group.seatCode(this.group.seat22, this.group.seat23, this.group.seat24_,0);
        this.group.value += this.group.seatCode(this.group.seat25, this.group.seat26, this.group.seat27,0);

        this.group.value += this.group.seatCode(this.group.seat28, this.group.seat29, this.group.seat30,0);
        this.group.value += this.group.seatCode(this.group.seat31, this.group.seat32, this.group.seat33,0);
        this.group.value += this.group.seatCode(this.group.seat34, this.group.seat35, this.group.seat36,0);
        this.group.value += this.group.seatCode(this.group.seat37, this.group.seat38, this.group.seat39,0);

        // The total is recomputed here rather than trusted from the last option click, so it
        // reflects the current selections.
        this.group.scoreB = this.group.calculateTotal();
        // A total of 5000 or more sends the request; exactly 0 shows the empty-rows toast;
        // anything else, for example 3000, shows the minimum-amount toast and nothing is sent.
        if (this.group.scoreB >= 5000)
            this.group.startRequest(this.group.decodedValue, this.group.value.toString(), "1", "0", r13group.mode);
        else if (this.group.scoreB == 0)
            ToastHelper.showFailToast(this.group.getApplicationContext(), " شما یک یا چند ردیف را خالی نگه داشته اید ");
        else
            ToastHelper.showFailToast(this.group.getApplicationContext(), " مبلغ فرمهای تیمی حداقل 5000 تومان است ");
    }
}
