/*
 * A View that fills its whole area with one color and, when a positive border thickness is set,
 * paints four edge strips over that fill in a border color. XML attributes are read once at
 * construction; onDraw reads the current size on every pass and draws each rectangle as a closed
 * path through drawRectangle.
 */
package in.selverel.libs.shapes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class Square extends View {
    /**
     * Without XML attributes, color and border stay 0, so the fill is transparent and no border is
     * drawn; width and height are refreshed on each draw.
     */
    private int width, height, color, border, border_color;

    public Square(Context context) {
        super(context);
        init(context, null);
    }

    public Square(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public Square(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public Square(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) setAttrs(context, attrs);
    }

    private void setAttrs(Context context, AttributeSet attrs) {
        // The typed array must be recycled after reading, as done below.
        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.Square, 0, 0);
        color = attrArray.getColor(R.styleable.Square_color, Color.BLACK);
        border = attrArray.getInteger(R.styleable.Square_border, 0);
        // Defaults to the fill color read just above, so an unset border color draws strips that
        // match the fill.
        border_color = attrArray.getColor(R.styleable.Square_border_color, color);
        attrArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();

        Paint paint = new Paint();
        paint.setColor(color);
        drawRectangle(canvas, 0, width, 0, height, paint);

        // Strips are drawn after the fill so they paint over its edges.
        if (border > 0) {
            paint.setColor(border_color);
            // Top strip, e.g. border 5 covers y 0 to 5.
            drawRectangle(canvas, 0, width, 0, border, paint);
            // Right strip, e.g. width 100 and border 5 spans x 95 to 100.
            drawRectangle(canvas, width - border, width, 0, height, paint);
            drawRectangle(canvas, 0, width, height - border, height, paint);
            drawRectangle(canvas, 0, border, 0, height, paint);
        }
    }

    /**
     * Arguments give the x range, then the y range.
     */
    private void drawRectangle(Canvas canvas, int startX, int endX, int startY, int endY, Paint paint) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, startY);
        path.lineTo(endX, endY);
        path.lineTo(startX, endY);
        path.lineTo(startX, startY);
        path.close();
        canvas.drawPath(path, paint);
    }
}
