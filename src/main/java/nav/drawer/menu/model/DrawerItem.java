package nav.drawer.menu.model;

/**
 * One row of the index1 drawer: its title and the id of its icon drawable.
 */
public class DrawerItem {

	private String title;
	/**
	 * A drawable resource id, passed to ImageView.setImageResource.
	 */
	private int icon;

	public DrawerItem(String title, int icon) {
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
