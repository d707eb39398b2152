/*
 * Binds a list of DrawerItem objects to drawer rows, inflating drawer_list_item only when no view
 * is offered for reuse.
 */
package nav.drawer.menu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import nav.drawer.menu.model.DrawerItem;

import com.games.zabin.R;

/**
 * Shows the index1 drawer rows, an icon and a title each, in list order.
 */
public class DrawerListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * A raw list, so every element must be a DrawerItem, since getView casts it.
	 */
	private ArrayList drawerItems;

	public DrawerListAdapter(Context context, ArrayList drawerItems) {
		this.context = context;
		this.drawerItems = drawerItems;
	}

	@Override
	public int getCount() {
		return drawerItems.size();
	}

	@Override
	public Object getItem(int position) {
		return drawerItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row comes back with the old row's content, so both icon and title are set on
		// every call to overwrite it.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.drawer_list_item, parent, false);
		}
		DrawerItem item = (DrawerItem) drawerItems.get(position);
		ImageView imgIcon = (ImageView) convertView.findViewById(R.id.icon);
		TextView txtTitle = (TextView) convertView.findViewById(R.id.title);

		imgIcon.setImageResource(item.getIcon());
		txtTitle.setText(item.getTitle());
		return convertView;
	}
}
