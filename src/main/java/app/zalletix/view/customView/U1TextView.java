/*
 * A TextView that either caps its text at a pixel width or rewraps the text itself by inserting
 * newline characters wherever a line would overflow the view. The attributes read in init choose
 * the mode: a positive repeat count calls setMaxStrLength, which turns rewrapping off and installs
 * MaxLengthFilter. In rewrap mode, setText needs a measured width. Text set before measurement is
 * therefore stored, onDraw skips drawing it, and onDraw sets it again after onMeasure has run.
 * setText, onMeasure and onDraw share the measurement flags, the pending text and isAutoLineFeed.
 */
package app.zalletix.view.customView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.InputFilter;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.R;

public class U1TextView extends TextView{

    private int repeatCount;//重复次数
    private String exampleStr;//参考字符串

    /**
     * Skips init, so an instance made this way rewraps text and has no width filter.
     */
    public U1TextView(Context context) {
        super(context);
    }

    public U1TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public U1TextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context,attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    private void init(Context context,AttributeSet attributeSet){
        // Each attribute falls back to a default: no repeat count (0), the default reference
        // string, and rewrapping on. The TypedArray is recycled only after all reads.
        TypedArray a=context.obtainStyledAttributes(attributeSet, R.styleable.U1TextView);
        repeatCount=a.getInteger(R.styleable.U1TextView_strNum,0);
        exampleStr=a.getString(R.styleable.U1TextView_strExample);
        if(exampleStr==null||"".equals(exampleStr)){
            exampleStr=DEFAULT_EXAMPLE;
        }
        isAutoLineFeed=a.getBoolean(R.styleable.U1TextView_autoLineFeed,true);
        a.recycle();
        // A zero or negative count leaves the autoLineFeed attribute in charge and installs no
        // filter.
        if(repeatCount>0) {
            setMaxStrLength(repeatCount, exampleStr);
        }
    }

    /**
     * The limit is the width of the reference string repeated strNum times. For example, strNum 5
     * with a reference glyph 20.4 px wide gives 102 px, rounded up to 103.
     */
    public void setMaxStrLength(int strNum,String example){
        if(example==null||"".equals(example)){
            example=DEFAULT_EXAMPLE;
        }
        exampleStr=example;
        repeatCount=strNum;
        // With this false, setText passes text straight to TextView and no newlines are inserted.
        isAutoLineFeed=false;
        StringBuilder max=new StringBuilder();
        for(int i=0;i<repeatCount;i++){
            max.append(exampleStr);
        }
        int textWidth=(int)Math.ceil(Layout.getDesiredWidth(max,getPaint()));
       // Replaces every filter already set on the view, not only an earlier width filter.
       setFilters(new InputFilter[]{new MaxLengthFilter(textWidth)});
    }

    public void setMaxPxLength(int maxPxLength){
        // Unlike setMaxStrLength, this keeps the rewrap mode as it is.
        setFilters(new InputFilter[]{new MaxLengthFilter(maxPxLength)});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Lets a pending setText format against the width that has just been measured.
        isMeasured=true;
        isFirstMeasured=true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // While text is pending, the raw text is not drawn; setting it again here formats it with
        // the measured width.
        if(!needFormated){
            super.onDraw(canvas);
        }else{
            if(mPendingText!=null&&!"".equals(mPendingText)){
                setText(mPendingText);
            }
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if(!isAutoLineFeed){
            super.setText(text,type);
            return;
        }

        ViewGroup.LayoutParams layoutParams=getLayoutParams();
        // A view whose width is not wrap_content counts as measured after its first measure pass,
        // even when an earlier format reset isMeasured.
        isMeasured=isMeasured||(isFirstMeasured&&layoutParams!=null&&layoutParams.width!=ViewGroup.LayoutParams.WRAP_CONTENT);
        if(!isMeasured){
            mPendingText=text;
            needFormated=true;
            super.setText(text, type);
        }else{
            CharSequence res;
            if (!(text instanceof Spanned)) {
                StringBuilder sb = new StringBuilder();
                res=sb;
                // String.split drops trailing empty strings, so trailing newlines in the input are
                // not kept.
                String[] textLines = text.toString().split(String.valueOf(NEW_LINE));
                // Wrapping uses the content width, that is, the measured width minus left and
                // right padding.
                int maxWidth = getMeasuredWidth()-getPaddingRight()-getPaddingLeft();
                for (int i = 0; i < textLines.length; i++) {
                    String line = textLines[i];
                    int lineWidth = (int) Math.ceil(Layout.getDesiredWidth(line, getPaint()));
                    if (maxWidth >= lineWidth) {
                        sb.append(line);
                        // 如果不是最后一行，添加换行符
                        if (i < textLines.length - 1) {
                            sb.append(NEW_LINE);
                        }
                    } else {
                        // Breaks before the first character that overflows. With maxWidth 100 and
                        // 30 px characters, widths run 30, 60, 90, then 120, so a newline goes
                        // before the fourth character and the count restarts at 30.
                        char[] chars = line.toCharArray();
                        lineWidth = 0;
                        for (char c : chars) {
                            lineWidth += (int) Layout.getDesiredWidth(String.valueOf(c), getPaint());
                            if (lineWidth <= maxWidth) {
                                sb.append(c);
                            } else {
                                sb.append(NEW_LINE);
                                sb.append(c);
                                lineWidth = (int) Layout.getDesiredWidth(String.valueOf(c), getPaint());
                            }
                        }
                        if (i < textLines.length - 1) {
                            sb.append(NEW_LINE);
                        }
                    }
                }
            }else{
                // Spanned text is rebuilt in a SpannableStringBuilder so its spans survive. This
                // path compares against the full view width, and every line, including the last,
                // ends with a newline.
                SpannableStringBuilder ssb=new SpannableStringBuilder();
                res=ssb;
                int start = 0;
                int end = text.length();
                while (start < end) {
                    CharSequence temp;
                    CharSequence textLine;
                    // Each pass splits off the part before the first newline. The rest goes to
                    // temp and becomes the text for the next pass.
                    int index = TextUtils.indexOf(text, NEW_LINE); // 找到NEW_LINE符号的位置
                    if (index >= 0) { // 找到NEW_LINE符号的位置
                        start = index + 1; // 加 1 是不希望下次循环包含\n符号
                        textLine = text.subSequence(0, index);
                        temp = text.subSequence(index + 1,
                                text.length());
                        text = textLine;
                    } else { // 剩余的text都为一行
                        start = end;
                        temp = text;
                    }
                    if ((int) Math.ceil(Layout.getDesiredWidth(text, getPaint())) <= getWidth()) { // 判断在一行之内直接显示
                        ssb.append(text);
                        ssb.append(NEW_LINE);
                        text = temp;
                        continue;
                    }
                    int lastLeftLen = 0;
                    int length = text.length();
                    // Extends the candidate line until its width reaches the view width. It then
                    // emits the part before i and starts the next line at i.
                    for (int i = 1; i < length - 1; i++) {
                        SpannableStringBuilder lineBuilder = new SpannableStringBuilder(text.subSequence(lastLeftLen, i));
                        lineBuilder.append(text.charAt(i + 1));
                        float width = Layout.getDesiredWidth(lineBuilder, getPaint());
                        if ((int) Math.ceil(width) < getWidth()) {
                            continue;
                        }
                        CharSequence subLineStr = text.subSequence(lastLeftLen, i);
                        ssb.append(subLineStr);
                        ssb.append(NEW_LINE);
                        lastLeftLen = i;
                    }
                    // Whatever is left after the last break forms the final line of this segment.
                    ssb.append(text.subSequence(lastLeftLen, length));
                    ssb.append(NEW_LINE);
                    text = temp;

                }
            }
            needFormated=false;
            // A wrap_content width can change with the new text, so the next setText waits for a
            // fresh measure.
            if(getLayoutParams().width==ViewGroup.LayoutParams.WRAP_CONTENT){
                isMeasured=false;
            }
            super.setText(res, type);
        }
    }

    private static final boolean MODE_FILTER=true;

    private static final char NEW_LINE='\n';

    private static final String DEFAULT_EXAMPLE="城";

    private CharSequence mPendingText;
    private boolean needFormated;
    private boolean isMeasured;
    private boolean isFirstMeasured;
    /**
     * The text held back by setText until the view has a usable width.
     */
    private boolean isAutoLineFeed=true;//设置MaxStrLength后此属性无效

    /**
     * Limits text to maxLength pixels. Text that is too wide is cut at a character boundary, and
     * "..." is added following the view's ellipsize setting.
     */
    private class MaxLengthFilter implements InputFilter {
        private int maxLength;

        MaxLengthFilter(int maxLength){
            this.maxLength=maxLength;
        }

        public CharSequence filter(CharSequence src, int start, int end,
                                   Spanned dst, int dstart, int dend) {

            /* 原有的长度 */
            int sourceWidth = (int) Layout.getDesiredWidth(src, U1TextView.this.getPaint());
            // Returning null accepts src unchanged. Only src is measured; dst and the start/end
            // bounds are not used here.
            if(sourceWidth<maxLength){
                return null;
            }

            CharSequence subString=null;
            // Grows the prefix one character at a time and stops at the first prefix that is too
            // wide. With maxLength 100 and 30 px characters, the prefix of 4 (120 px) overflows,
            // so 3 characters are kept; with END ellipsizing this gives "abc...".
            for(int i=0;i<=src.length();i++){
                subString=src.subSequence(0,i);
                int curlength=(int) Math.ceil(Layout.getDesiredWidth(subString, U1TextView.this.getPaint()));
                if(curlength>maxLength){
                    i--;
                    subString=subString.subSequence(0,i);
                    TextUtils.TruncateAt ellipsize=U1TextView.this.getEllipsize();
                    // A Spanned source is rebuilt as a SpannableStringBuilder so its spans stay on
                    // the kept characters.
                    if (src instanceof Spanned) {
                        SpannableStringBuilder ssb=new SpannableStringBuilder(subString);
                        subString=ssb;
                        if(ellipsize == TextUtils.TruncateAt.START){
                            ssb.insert(0, "...");
                        }else if(ellipsize== TextUtils.TruncateAt.MIDDLE){
                            ssb.insert(ssb.length()/2, "...");
                        }else if(ellipsize==TextUtils.TruncateAt.END){
                            ssb.append("...");
                        }
                    } else {
                        StringBuilder sb=new StringBuilder(subString);
                        subString=sb;
                        if(ellipsize== TextUtils.TruncateAt.START){
                            sb.insert(0, "...");
                        }else if(ellipsize== TextUtils.TruncateAt.MIDDLE){
                            sb.insert(sb.length()/2, "...");
                        }else if(ellipsize==TextUtils.TruncateAt.END){
                            sb.append("...");
                        }
                    }
                    break;
                }
            }
            // If no prefix goes over the limit, the whole of src is returned.
            return subString;
        }
    }

}
