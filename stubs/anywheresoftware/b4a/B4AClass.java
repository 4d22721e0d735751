// Stands in for the runtime library's B4AClass: a class module holds its BA in the field ba.
package anywheresoftware.b4a;

public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        public BA ba;
    }
}
