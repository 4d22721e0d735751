// Stands in for the runtime library's PanelWrapper: a view group that places each child where AddView says.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.FrameLayout;

public class PanelWrapper extends ViewWrapper<FrameLayout> {
    @Override
    protected FrameLayout make(android.content.Context context) {
        return new FrameLayout(context);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, android.view.Gravity.TOP | android.view.Gravity.LEFT);
        params.leftMargin = left;
        params.topMargin = top;
        getObject().addView(view, params);
    }
}
