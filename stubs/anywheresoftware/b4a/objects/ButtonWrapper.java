// Stands in for the runtime library's ButtonWrapper: a Button, which is a TextView.
package anywheresoftware.b4a.objects;

public class ButtonWrapper extends LabelWrapper {
    @Override
    protected android.widget.TextView make(android.content.Context context) {
        return new android.widget.Button(context);
    }
}
