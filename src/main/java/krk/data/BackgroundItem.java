/*
 * Holds one absolute zip address, as BackgroundLoader resolves it from a line of the list.
 */
package krk.data;

/**
 * One entry of the backgrounds server's list: the address of a category's zip.
 */
public class BackgroundItem {
	public String categories;

	public BackgroundItem(String categories) {
		this.categories = categories;
	}
}
