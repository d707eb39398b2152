package com.games.zabin;

import android.view.View;

class SubmitListener implements View.OnClickListener {

    final r13group group;

    SubmitListener(final r13group group) {
        this.group = group;
    }

    @Override
    public void onClick(View v) {

        // Reset first, so a repeated tap rebuilds the codes rather than appending to the previous
        // submit's string.
        this.group.selections = "";

        // one selection code per row, appended in row order
        this.group.selections += this.group.rowSelection(this.group.row1Option1, this.group.row1Option2, this.group.row1Option3,0);
        this.group.selections += this.group.rowSelection(this.group.row2Option1, this.group.row2Option2, this.group.row2Option3,0);
        this.group.selections += this.group.rowSelection(this.group.row3Option1, this.group.row3Option2, this.group.row3Option3,0);
        this.group.selections += this.group.rowSelection(this.group.row4Option1, this.group.row4Option2, this.group.row4Option3,0);
        this.group.selections += this.group.rowSelection(this.group.row5Option1, this.group.row5Option2, this.group.row5Option3,0);
        this.group.selections += this.group.rowSelection(this.group.row6Option1, this.group.row6Option2, this.group.row6Option3,0);
        this.group.selections += this.group.rowSelection(this.group.row7Option1, this.group.row7Option2, this.group.row7Option3,0);
        this.group.selections += this.group.rowSelection(this.group.row8Option1, this.group.row8Option2, this.group.row8Option3,0);
        this.group.selections += this.group.rowSelection(this.group.row9Option1, this.group.row9Option2, this.group.row9Option3,0);

        // Rows 10 to 13 must stay in this position. The string's order is the row order, so
        // reordering these calls changes what is submitted.
        this.group.selections += this.group.rowSelection(this.group.row10Option1, this.group.row10Option2, this.group.row10Option3,0);
        this.group.selections += this.group.rowSelection(this.group.row11Option1, this.group.row11Option2, this.group.row11Option3,0);
        this.group.selections += this.group.rowSelection(this.group.row12Option1, this.group.row12Option2, this.group.row12Option3,0);
        this.group.selections += this.group.rowSelection(this.group.row13Option1, this.group.row13Option2, this.group.row13Option3,0);

        // The total is recomputed here rather than read from the last option tap, so it matches
        // the selections just collected.
        this.group.totalAmount = this.group.computeTotal();
        // Only totals of 5000 or more are submitted. A total of exactly 0 gets the empty-rows
        // toast, and 1 to 4999 gets the minimum-amount toast.
        if (this.group.totalAmount >= 5000)
            this.group.submitForm(this.group.submitKey, this.group.selections.toString(), "1", "0", r13group.submitMode);
        else if (this.group.totalAmount == 0)
            ToastHelper.showFailToast(this.group.getApplicationContext(), " شما یک یا چند ردیف را خالی نگه داشته اید ");
        else
            ToastHelper.showFailToast(this.group.getApplicationContext(), " مبلغ فرمهای تیمی حداقل 5000 تومان است ");
    }
}
