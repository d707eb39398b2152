/*
 * Forwards a tap on a list row to groupformsahm.openDetail with the row's position; the view and
 * id arguments are not passed on.
 */
package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener4 
        implements AdapterView.OnItemClickListener
    {
        final groupformsahm form;

        ItemClickListener4(groupformsahm form1) {
            form = form1;
        }

        @Override
        public void onItemClick(AdapterView itemView, View view, int position, long id)
        {
            form.openDetail(position);
        }

    }
