package app.menu.drawer.model;

/**
 * One row of the Indexs drawer: its title and the id of its icon drawable.
 */
public class NavDrawerItem {

	private String title;
	/**
	 * A drawable resource id, passed to ImageView.setImageResource by the adapter.
	 */
	private int icon;

	public NavDrawerItem(String title, int icon) {
		this.title = title;
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public int getIcon() {
		return icon;
	}
}
