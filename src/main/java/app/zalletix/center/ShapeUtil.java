/*
 * Singleton helper that styles a View's background: it fills a GradientDrawableModel with corner
 * radius, stroke and fill, then applies it to the view. Methods that take R.color ids call
 * setFillColor or setStrokeColor, while setLightViewColorFull and setRawFull pass a color value to
 * setFillRawColor. Some methods convert corner radii from dp through DimensUtil and others pass
 * raw numbers, so the same argument can give different pixel sizes. Each call builds a new model
 * and shares no state.
 */
package app.zalletix.center;

import android.view.View;

import app.zalletix.R;

import com.sylarix.androidframe.common.display.DimensUtil;
import com.sylarix.androidframe.common.javabean.GradientDrawableModel;

public class ShapeUtil {
    /**
     * Passed to setStrokeHeight as is, with no dp conversion, unlike most corner radii here.
     */
    private static final int DEFAULT_STOKE_WIDTH = 1; // 默认描边宽度
    /**
     * Converted with dpToPixels everywhere it is used, so it means 2 dp rather than 2 px.
     */
    private static final int DEFAULT_CORNER_RADIUS = 2; // size为数字 单位为dp

    private ShapeUtil() {
    }

    public static ShapeUtil getInstance() {
        return ShapeUtilHolder.instance;
    }

    /**
     * The holder class loads on the first getInstance call, so the single instance is created
     * lazily and class initialization guards it across threads.
     */
    private static class ShapeUtilHolder {
        private static ShapeUtil instance = new ShapeUtil();
    }

    /**
     * Fills and strokes in one drawable. cornerRadius is in dp and converted, while both colors go
     * to the same setters that the other methods call with R.color ids.
     */
    public void setFillStorkeColor(View view, int filColor, int storkeColor, int cornerRadius) { // 有填充和描边
        GradientDrawableModel gradientDrawableModel = new GradientDrawableModel();
        gradientDrawableModel.setCornerRadius(DimensUtil.dpToPixels(view.getContext(), cornerRadius));
        gradientDrawableModel.setStrokeColor(storkeColor); // 设置描边颜色
        gradientDrawableModel.setStrokeHeight(DEFAULT_STOKE_WIDTH); // 设置描边宽度
        gradientDrawableModel.setFillColor(filColor); // 设置填充色
        gradientDrawableModel.setGradientDrawable(view); // 把生成的drawable设置给view
    }

    public void setMainColorFull(View view) { //主要颜色填充
        GradientDrawableModel gradientDrawableModel = new GradientDrawableModel();
        gradientDrawableModel.setCornerRadius(DimensUtil.dpToPixels(view.getContext(), DEFAULT_CORNER_RADIUS)); // 设置圆角
        // R.color ids go through setFillColor; raw color values use setFillRawColor instead, as in
        // setLightViewColorFull.
        gradientDrawableModel.setFillColor(R.color.main_color); // 设置填充色
        gradientDrawableModel.setGradientDrawable(view); // 把生成的drawable设置给view
    }

    /**
     * Same as the one-argument form but with a caller-chosen radius in dp.
     */
    public void setMainColorFull(View view, int cornerRadius) { //主要颜色填充
        GradientDrawableModel gradientDrawableModel = new GradientDrawableModel();
        gradientDrawableModel.setCornerRadius(DimensUtil.dpToPixels(view.getContext(), cornerRadius)); // 设置圆角
        gradientDrawableModel.setFillColor(R.color.main_color); // 设置填充色
        gradientDrawableModel.setGradientDrawable(view); // 把生成的drawable设置给view
    }

    /**
     * Only stroke settings are given and no fill, at the default 2 dp radius.
     */
    public void setMainColorStroke(View view) { // 设置主要颜色 空心边框
        GradientDrawableModel gradientDrawableModel = new GradientDrawableModel();
        gradientDrawableModel.setCornerRadius(DimensUtil.dpToPixels(view.getContext(), DEFAULT_CORNER_RADIUS)); // 设置圆角
        gradientDrawableModel.setStrokeColor(R.color.main_color); // 设置描边颜色
        gradientDrawableModel.setStrokeHeight(DEFAULT_STOKE_WIDTH); // 设置描边宽度
        gradientDrawableModel.setGradientDrawable(view); // 把生成的drawable设置给view
    }

    /**
     * Outline counterpart of setMainColorFull(view, cornerRadius), with the radius also in dp.
     */
    public void setMainColorStroke(View view, int cornerRadius) { // 设置主要颜色 空心边框
        GradientDrawableModel gradientDrawableModel = new GradientDrawableModel();
        gradientDrawableModel.setCornerRadius(DimensUtil.dpToPixels(view.getContext(), cornerRadius)); // 设置圆角
        gradientDrawableModel.setStrokeColor(R.color.main_color); // 设置描边颜色
        gradientDrawableModel.setStrokeHeight(DEFAULT_STOKE_WIDTH); // 设置描边宽度
        gradientDrawableModel.setGradientDrawable(view); // 把生成的drawable设置给view
    }

    /**
     * Filled with the light text color at the default 2 dp radius, with no stroke.
     */
    public void setLightTextColorFull(View view) { // 设置浅色填充
        GradientDrawableModel gradientDrawableModel = new GradientDrawableModel();
        gradientDrawableModel.setCornerRadius(DimensUtil.dpToPixels(view.getContext(), DEFAULT_CORNER_RADIUS)); // 设置圆角
        gradientDrawableModel.setFillColor(R.color.light_text_color); // 设置填充色
        gradientDrawableModel.setGradientDrawable(view); // 把生成的drawable设置给view
    }

    /**
     * 设置浅色描边
     */
    public void setLightTextColorStroke(View view) {
        // Outline counterpart of setLightTextColorFull.
        GradientDrawableModel gradientDrawableModel = new GradientDrawableModel();
        gradientDrawableModel.setCornerRadius(DimensUtil.dpToPixels(view.getContext(), DEFAULT_CORNER_RADIUS)); // 设置圆角
        gradientDrawableModel.setStrokeColor(R.color.light_text_color); // 设置描边颜色
        gradientDrawableModel.setStrokeHeight(DEFAULT_STOKE_WIDTH); // 设置描边宽度
        gradientDrawableModel.setGradientDrawable(view); // 把生成的drawable设置给view
    }

    /**
     * 内边线色
     */
    public void setInnerTextColorStroke(View view) {
        // Uses inner_border_color at the default 2 dp radius; setInnerLayoutColorStroke uses the
        // same color with square corners.
        GradientDrawableModel gradientDrawableModel = new GradientDrawableModel();
        gradientDrawableModel.setCornerRadius(DimensUtil.dpToPixels(view.getContext(), DEFAULT_CORNER_RADIUS)); // 设置圆角
        gradientDrawableModel.setStrokeColor(R.color.inner_border_color); // 设置描边颜色
        gradientDrawableModel.setStrokeHeight(DEFAULT_STOKE_WIDTH); // 设置描边宽度
        gradientDrawableModel.setGradientDrawable(view); // 把生成的drawable设置给view
    }

    /**
     * 自定义描边颜色
     *
     * @param strokeColor 描边颜色
     */
    public void setInnerTextColorStroke(View view, int strokeColor) {
        // Overload of the default-radius outline. Its stroke color goes through the same
        // setStrokeColor that the other methods call with R.color ids.
        GradientDrawableModel gradientDrawableModel = new GradientDrawableModel();
        gradientDrawableModel.setCornerRadius(DimensUtil.dpToPixels(view.getContext(), DEFAULT_CORNER_RADIUS)); // 设置圆角
        gradientDrawableModel.setStrokeColor(strokeColor); // 设置描边颜色
        gradientDrawableModel.setStrokeHeight(DEFAULT_STOKE_WIDTH); // 设置描边宽度
        gradientDrawableModel.setGradientDrawable(view); // 把生成的drawable设置给view
    }

    public void setInnerLayoutColorStroke(View view) {
        GradientDrawableModel gradientDrawableModel = new GradientDrawableModel();
        // A radius of 0 gives square corners, and zero needs no dp conversion.
        gradientDrawableModel.setCornerRadius(0); // 设置圆角
        gradientDrawableModel.setStrokeColor(R.color.inner_border_color); // 设置描边颜色
        gradientDrawableModel.setStrokeHeight(DEFAULT_STOKE_WIDTH); // 设置描边宽度
        gradientDrawableModel.setGradientDrawable(view); // 把生成的drawable设置给view
    }

    /**
     * 原始颜色填充
     */
    public void setLightViewColorFull(View view, int color, int radius) {
        GradientDrawableModel gradientDrawableModel = new GradientDrawableModel();
        // radius is not converted from dp: passing 4 here gives 4 px, while setMainColorFull(view,
        // 4) passes the pixel count that dpToPixels gives for 4 dp.
        gradientDrawableModel.setCornerRadius(radius); // 设置圆角
        gradientDrawableModel.setFillRawColor(color); // 设置填充色
        gradientDrawableModel.setGradientDrawable(view); // 把生成的drawable设置给view
    }

    /**
     * 普通描边线色
     */
    public void setViewColorStroke(View view) {
        // Square outline in ordinary_border_color with the default stroke width of 1.
        GradientDrawableModel gradientDrawableModel = new GradientDrawableModel();
        gradientDrawableModel.setCornerRadius(0); // 设置圆角
        gradientDrawableModel.setStrokeColor(R.color.ordinary_border_color); // 设置描边颜色
        gradientDrawableModel.setStrokeHeight(DEFAULT_STOKE_WIDTH); // 设置描边宽度
        gradientDrawableModel.setGradientDrawable(view); // 把生成的drawable设置给view
    }

    /**
     * 主色描边框 无圆角
     */
    public void setViewMainColorStroke(View view) {
        // Square-cornered version of setMainColorStroke.
        GradientDrawableModel gradientDrawableModel = new GradientDrawableModel();
        gradientDrawableModel.setCornerRadius(0); // 设置圆角
        gradientDrawableModel.setStrokeColor(R.color.main_color); // 设置描边颜色
        gradientDrawableModel.setStrokeHeight(DEFAULT_STOKE_WIDTH); // 设置描边宽度
        gradientDrawableModel.setGradientDrawable(view); // 把生成的drawable设置给view
    }

    /**
     * 颜色填充
     */
    public void setRawFull(View view, int size, int color) {
        // Behaves like setLightViewColorFull with the arguments in the order size, then color;
        // size is a raw pixel radius.
        GradientDrawableModel gradientDrawableModel = new GradientDrawableModel();
        gradientDrawableModel.setCornerRadius(size); // 设置圆角
        gradientDrawableModel.setFillRawColor(color); // 设置填充色
        gradientDrawableModel.setGradientDrawable(view); // 把生成的drawable设置给view
    }

    /**
     * Like setRawFull, but color goes to setFillColor, the setter the other methods call with
     * R.color ids; size is in raw pixels.
     */
    public void setFull(View view, int size, int color) {
        GradientDrawableModel gradientDrawableModel = new GradientDrawableModel();
        gradientDrawableModel.setCornerRadius(size); // 设置圆角
        gradientDrawableModel.setFillColor(color); // 设置填充色
        gradientDrawableModel.setGradientDrawable(view); // 把生成的drawable设置给view
    }

    /**
     * 三级类目选中
     */
    public void setThirdLevelSelectStroke(View view) {
        GradientDrawableModel gradientDrawableModel = new GradientDrawableModel();
        // The literal 4 is not converted from dp, unlike DEFAULT_CORNER_RADIUS.
        gradientDrawableModel.setCornerRadius(4); // 设置圆角
        gradientDrawableModel.setStrokeColor(R.color.main_color); // 设置描边颜色
        gradientDrawableModel.setStrokeHeight(DEFAULT_STOKE_WIDTH); // 设置描边宽度
        // Both stroke and fill are set, so the selected item is tinted as well as outlined.
        gradientDrawableModel.setFillColor(R.color.level_check_full); // 设置填充色
        gradientDrawableModel.setGradientDrawable(view); // 把生成的drawable设置给view
    }

    /**
     * 三级分类未选中
     */
    public void setThirdLevelNoneSelectStroke(View view) {
        // Same shape as the selected style, so switching between the two changes only colors, not
        // size.
        GradientDrawableModel gradientDrawableModel = new GradientDrawableModel();
        gradientDrawableModel.setCornerRadius(4); // 设置圆角
        gradientDrawableModel.setStrokeColor(R.color.inner_border_color); // 设置描边颜色
        gradientDrawableModel.setStrokeHeight(DEFAULT_STOKE_WIDTH); // 设置描边宽度
        gradientDrawableModel.setFillColor(R.color.background_color); // 设置填充色
        gradientDrawableModel.setGradientDrawable(view); // 把生成的drawable设置给view
    }

}
