package com.games.zabin;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards a row tap to the form's detail view using the row position.
 */
class ItemClickListener 
        implements AdapterView.OnItemClickListener
    {
        final groupformsahm form;

        ItemClickListener(groupformsahm form1) {
            form = form1;
        }

        @Override
        public void onItemClick(AdapterView itemView, View view, int position, long id)
        {
            form.openDetail(position);
        }

    }
