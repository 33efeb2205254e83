/*
 * Static pass-throughs to Canvas.saveLayerAlpha that return the save count for a later
 * restoreToCount, plus a callback type for drawing onto a given canvas.
 */
package graphics.compat;

import android.graphics.Canvas;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class CanvasCompat {
    private CanvasCompat() {
    }

    public static int saveLayerAlpha(@NonNull Canvas canvas, float left, float top, float right, float bottom, int alpha) {
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
    }

    /**
     * Alpha runs from 0 (transparent) to 255 (opaque) when the layer is composited on restore.
     */
    public static int saveLayerAlphaRect(@NonNull Canvas canvas, @Nullable RectF rect, int alpha) {
        return canvas.saveLayerAlpha(rect, alpha);
    }

    public interface DrawAction {
        void draw(@NonNull Canvas canvas);
    }
}
