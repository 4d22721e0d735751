// Stands in for the runtime library's List.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.BA;

public class List implements BA.IterableList {
    private java.util.ArrayList<Object> items;

    public void Initialize() {
        items = new java.util.ArrayList<>();
    }

    public boolean IsInitialized() {
        return items != null;
    }

    public void Add(Object item) {
        items.add(item);
    }

    @Override
    public int getSize() {
        return items.size();
    }

    @Override
    public Object Get(int index) {
        return items.get(index);
    }
}
