/*
 * Checks that a Square built from XML attributes fills its inside with the color attribute and
 * draws a border of the given width in border_color. The view is measured and laid out at 20 by
 * 20, drawn into a bitmap, and then sampled pixel by pixel.
 */
package in.selverel.libs.shapes;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes Robolectric really rasterize the canvas, so getPixel returns the
 * drawn colors.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SquareTest {
    @Test
    public void drawsItsColorAndBorderFromXmlAttributes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.color, "#FF00FF00")
                .addAttribute(R.attr.border, "3")
                .addAttribute(R.attr.border_color, "#FFFF0000")
                .build();
        Square square = new Square(activity, attrs);
        square.measure(View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20, View.MeasureSpec.EXACTLY));
        square.layout(0, 0, 20, 20);

        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        square.draw(new Canvas(bitmap));

        // Pixel (10,10) is the centre, far inside a 3-pixel border, so it must be fill. Pixels
        // (1,10) and (18,18) lie within 3 pixels of the left edge and of the bottom-right corner,
        // so both must be border.
        assertEquals(Color.GREEN, bitmap.getPixel(10, 10));
        assertEquals(Color.RED, bitmap.getPixel(1, 10));
        assertEquals(Color.RED, bitmap.getPixel(18, 18));
    }
}
