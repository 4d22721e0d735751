// Stands in for the runtime library's SpinnerWrapper: a Spinner whose list opens as a dialog.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    private ArrayAdapter<String> items;
    private float textSize = 16;
    private int selectedByCode = -1;

    @Override
    protected Spinner make(android.content.Context context) {
        items = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                return sized(super.getView(position, view, parent));
            }

            @Override
            public View getDropDownView(int position, View view, ViewGroup parent) {
                return sized(super.getDropDownView(position, view, parent));
            }
        };
        Spinner spinner = new Spinner(context, Spinner.MODE_DIALOG);
        spinner.setAdapter(items);
        return spinner;
    }

    private View sized(View view) {
        ((TextView) view).setTextSize(textSize);
        return view;
    }

    /** Raises name_itemclick(position, value) when the user picks an entry; selections made with setSelectedIndex raise nothing. */
    @Override
    protected void listen(BA ba, String event) {
        getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != selectedByCode) ba.raiseEvent2(getObject(), false, event + "_itemclick", false, position, items.getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void Add(String item) {
        items.add(item);
    }

    public void setSelectedIndex(int index) {
        selectedByCode = index;
        getObject().setSelection(index, false);
    }

    public void setTextSize(float size) {
        textSize = size;
        items.notifyDataSetChanged();
    }
}
