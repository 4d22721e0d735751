// Stands in for the runtime library's CanvasWrapper; only its BitmapWrapper is used.
package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import java.io.InputStream;

public class CanvasWrapper {
    public static class BitmapWrapper extends AbsObjectWrapper<android.graphics.Bitmap> {
        /** Decodes the file, from the app's assets when dir is File.getDirAssets(); a missing file throws. */
        public void Initialize(String dir, String fileName) throws java.io.IOException {
            try (InputStream in = dir.equals(Common.File.getDirAssets()) ? BA.applicationContext.getAssets().open(fileName)
                    : new java.io.FileInputStream(new java.io.File(dir, fileName))) {
                setObject(android.graphics.BitmapFactory.decodeStream(in));
            }
        }
    }
}
