// Stands in for the runtime library's view wrapper: makes the view and raises its events on a BA.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public abstract class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    protected abstract T make(Context context);

    /** Makes the view; a view with an event name raises name_click, name_longclick and name_down. */
    public void Initialize(BA ba, String eventName) {
        setObject(make(ba.context));
        if (!eventName.isEmpty()) listen(ba, eventName.toLowerCase(java.util.Locale.ROOT));
    }

    protected void listen(BA ba, String event) {
        T view = getObject();
        view.setOnClickListener(v -> ba.raiseEvent2(v, false, event + "_click", false));
        view.setOnLongClickListener(v -> {
            ba.raiseEvent2(v, false, event + "_longclick", false);
            return true;
        });
        view.setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_DOWN) ba.raiseEvent2(v, false, event + "_down", false);
            return false;
        });
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    /** A hidden view keeps its place in the layout. */
    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void SetBackgroundImage(android.graphics.Bitmap bitmap) {
        getObject().setBackground(new android.graphics.drawable.BitmapDrawable(getObject().getResources(), bitmap));
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    /** The left and the width that PanelWrapper.AddView gave, before any layout pass. */
    public int getLeft() {
        return ((ViewGroup.MarginLayoutParams) getObject().getLayoutParams()).leftMargin;
    }

    public int getWidth() {
        return getObject().getLayoutParams().width;
    }
}
