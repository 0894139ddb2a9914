/*
 * Draws a grey line along the top edge of a text view, after the view's normal text drawing. Every
 * constructor chains into init, which sets up the anti-aliased paint.
 */
package app.zalletix.view.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 预收咨询 等 更多展开在顶上画一条线
 */
public class SeeMoreTextView extends AppCompatTextView{

    private static final String BOARD_COLOR="#999999";
    private Paint mPaint;

    public SeeMoreTextView(Context context) {
        this(context,null);
    }

    public SeeMoreTextView(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public SeeMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        mPaint =new Paint();
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing after super places the line over the background and text rather than under them.
        super.onDraw(canvas);
        drawTopFrame(canvas);
    }

    /**
     * 画顶部边框
     * @param canvas 画布
     */
    private void drawTopFrame(Canvas canvas) {
        mPaint.setColor(Color.parseColor(BOARD_COLOR));
        // Draws from x 0 to the full width at y 0. The paint keeps its default stroke width of 0,
        // which Android draws as a one-pixel hairline.
        canvas.drawLine(0,0,getWidth(),0,mPaint);
    }
}
