/*
 * Builds a placeholder view from layout_base_new_empty with an image, a title and a clickable
 * text, configured through chained setters that each return this. The constructor inflates the
 * layout once and caches the three child views. Every setter writes directly to those cached
 * views, so changes show on the view from getEmptyView whether they are made before or after it is
 * attached.
 */
package app.zalletix.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;

public class EmptyViewHelper {

    private static final String TAG = "EmptyViewHelper";
    private View mEmptyView;
    private ImageView mEmptyIv;
    private TextView mEmptyTitleTv;
    private TextView mEmptyClickTv;

    public EmptyViewHelper(Context context) {
        initEmptyView(context);
    }

    /**
     * 设置图片
     *
     * @param res
     * @return
     */
    public EmptyViewHelper setImage(int res) {
        mEmptyIv.setImageResource(res);
        return this;
    }

    /**
     * 设置标题
     *
     * @param title
     * @return
     */
    public EmptyViewHelper setTitle(CharSequence title) {
        mEmptyTitleTv.setText(title);
        return this;
    }

    /**
     * 设置点击按钮监听
     *
     * @param onClickListener
     * @return
     */
    public EmptyViewHelper setClickTvOnClickListener(View.OnClickListener onClickListener) {
        mEmptyClickTv.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * 设置点击按钮背景
     *
     * @param resId
     * @return
     */
    public EmptyViewHelper setClickTvBg(int resId) {
        mEmptyClickTv.setBackgroundResource(resId);
        return this;
    }

    /**
     * 设置点击按钮文字
     *
     * @param text
     * @return
     */
    public EmptyViewHelper setClickTvText(CharSequence text) {
        mEmptyClickTv.setText(text);
        return this;
    }

    /**
     * 设置点击按钮文字颜色
     *
     * @param color
     * @return
     */
    public EmptyViewHelper setClickTvColor(int color) {
        mEmptyClickTv.setTextColor(color);
        return this;
    }

    /**
     * 设置点击按钮文字显示
     *
     * @param visibility
     * @return
     */
    public EmptyViewHelper setClickTvVisibility(boolean visibility) {
        // false gives INVISIBLE rather than GONE, so the hidden button still takes up its space in
        // the layout.
        mEmptyClickTv.setVisibility(visibility ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /**
     * 获取该提示view
     *
     * @return
     */
    public View getEmptyView() {
        // Always the same instance, so it can sit in only one parent at a time.
        return mEmptyView;
    }

    public ImageView getEmptyIv() {
        return mEmptyIv;
    }

    public TextView getEmptyTitleTv() {
        return mEmptyTitleTv;
    }

    public TextView getEmptyClickTv() {
        return mEmptyClickTv;
    }

    private void initEmptyView(Context context) {
        // With a null parent, the root's layout attributes from XML are not applied; the caller's
        // container decides its size.
        mEmptyView = LayoutInflater.from(context).inflate(R.layout.layout_base_new_empty, null);
        mEmptyIv = mEmptyView.findViewById(R.id.empty_iv);
        mEmptyTitleTv = mEmptyView.findViewById(R.id.empty_title_tv);
        mEmptyClickTv = mEmptyView.findViewById(R.id.empty_click_tv);
    }
}
