// Stand-in for a library array-backed list.
package app.collections;

public class ItemList {
    public Object[] items;

    public Object get(int index) {
        return items[index];
    }
}
