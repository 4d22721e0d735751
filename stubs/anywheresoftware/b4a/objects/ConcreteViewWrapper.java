// Stands in for the runtime library's ConcreteViewWrapper: any view.
package anywheresoftware.b4a.objects;

public class ConcreteViewWrapper extends ViewWrapper<android.view.View> {
    @Override
    protected android.view.View make(android.content.Context context) {
        return new android.view.View(context);
    }
}
