package com.games.zabin;

import android.view.View;

class GroupAmountListener1 implements View.OnClickListener {
    final r13group owner;

    GroupAmountListener1(r13group activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        // Recomputes the amount on every click; the shown amount never drops below 960, e.g. 300
        // still shows 960.
        owner.firstBox.setButtonDrawable(R.drawable.cb_selector);
        owner.amount = owner.computeAmount();
        if (owner.amount > 960) {
            owner.amountText.setText(" مبلغ هدیه " + String.valueOf(owner.amount) + " تومان ");
        } else {
            owner.amountText.setText(" مبلغ هدیه  960  تومان ");
        }
    }
}
