/*
 * Static helpers that attach UI behavior to views: fitting TabLayout tabs to their content,
 * showing a back-to-top arrow (and a title tip) once a list scrolls past a threshold, coloring
 * part of a text, and keeping per-view state in view tags. The scroll helpers estimate the offset
 * as the first visible position times the first child's height minus its top, then switch
 * visibility between GONE and VISIBLE. The tag helpers store the previous listener or the original
 * text colors on the view itself, so recycled rows can undo an earlier bind. Thresholds are in dp
 * and go through ConvertUtils.dp2px at each check.
 */
package app.zalletix.utils;

import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.utils.log.U1CityLog;
import com.sylarix.module.pulltorefresh.PullToRefreshAdapterViewBase;

import java.lang.reflect.Field;

/**
 * View帮助类
 */
public final class ViewHelper {
    private ViewHelper() {
    }

    private static final int DEFAULT_TABVIEW_DECORATION = 8;//标签左右间距 单位dp

    /**
     * Adds listener to view in place of the one an earlier call kept under tagKey, so a recycled
     * view runs only the listener of its latest bind.
     */
    public static void replaceOnLayoutChangeListener(View view, int tagKey, View.OnLayoutChangeListener listener) {
        // A tag is removed only if it is an OnLayoutChangeListener; tagKey must be a resource id,
        // as View.setTag(int, Object) requires.
        Object oldListener = view.getTag(tagKey);
        if (oldListener instanceof View.OnLayoutChangeListener) {
            view.removeOnLayoutChangeListener((View.OnLayoutChangeListener) oldListener);
        }
        view.setTag(tagKey, listener);
        view.addOnLayoutChangeListener(listener);
    }

    /**
     * Posts to the TabLayout so the work runs after layout. For each tab it zeroes the padding,
     * sets the width to the content's width and puts pDecoration dp of margin on both sides. The
     * tab's text and custom views are read by reflection from declared fields named textView and
     * customView. If a field is not found, the exception is printed and the loop stops, so earlier
     * tabs stay resized and later ones are untouched.
     */
    public static void resizeWidthOfTabView(final TabLayout pTabLayout, final int pHeightOfTabLayout, final int pDecoration) {
        if (pTabLayout == null) {
            return;
        }
        pTabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //获取tab容器，是个LinearLayout
                    LinearLayout linearLayout = (LinearLayout) pTabLayout.getChildAt(0);
                    //修饰为实际宽度
                    int decoration = ConvertUtils.dp2px(pDecoration);
                    //遍历LinearLayout所有子view
                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                        //为LinearLayout中的子控件设置大小
                        View childAt = linearLayout.getChildAt(i);
                        //获取tab的字段值，以获取文字宽度
                        Field fieldTextView = childAt.getClass().getDeclaredField("textView");
                        fieldTextView.setAccessible(true);
                        Field fieldCustomView = childAt.getClass().getDeclaredField("customView");
                        fieldCustomView.setAccessible(true);
                        //获取到tab内文字控件
                        TextView textView = (TextView) fieldTextView.get(childAt);
                        View customView = (View) fieldCustomView.get(childAt);
                        //设置内边距为0
                        childAt.setPadding(0, 0, 0, 0);
                        int width = 0;
                        // A custom view is scaled to the tab height and keeps its aspect ratio: a
                        // 200x100 px view with pHeightOfTabLayout 40 dp at density 2 (80 px) gives
                        // 200 * 80 / 100 = 160 px; multiplying first keeps the integer division
                        // from losing precision.
                        if (customView != null && customView.getWidth() != 0) {//自定义view
                            //重新计算控件的宽
                            width = customView.getWidth() * ConvertUtils.dp2px(pHeightOfTabLayout) / customView.getHeight();
                        } else {//文字
                            //重新计算控件的宽
                            width = textView.getWidth();
                            // Text not yet laid out has width 0; measure(0, 0) passes UNSPECIFIED
                            // specs, so the text reports its natural width.
                            if (width == 0) {
                                textView.measure(0, 0);
                                width = textView.getMeasuredWidth();
                            }
                        }
                        //把距离参数设置给Tab布局
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                        // Width and margins are in pixels; decoration was converted from dp once
                        // before the loop.
                        params.width = width;
                        params.leftMargin = decoration;
                        params.rightMargin = decoration;
                        childAt.setLayoutParams(params);
                        //设置视图改变
                        childAt.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Uses the default margin of 8 dp on each side of every tab.
     */
    public static void resizeWidthOfTabView(TabLayout pTabLayout, int pHeightOfTabLayout) {
        resizeWidthOfTabView(pTabLayout, pHeightOfTabLayout, DEFAULT_TABVIEW_DECORATION);
    }


    /**
     * In dp; used by the two-argument showScrollTopArrowForRv and by both AdapterView helpers.
     */
    private static final int DEFAULT_SHOW_SCROLL_TOP_DISTANCE = 400;

    /**
     * 为RecyclerView显示回到顶端按钮设置默认属性
     *
     * @param pRecyclerView RecyclerView
     * @param pScrollTop    按钮
     * @param pHeight       按钮出现距离 dp
     */
    public static void showScrollTopArrowForRv(RecyclerView pRecyclerView, final ImageView pScrollTop, final int pHeight) {//添加滑动条监听
        // Adds a scroll listener without replacing others, so calling this twice on one
        // RecyclerView runs both listeners.
        pRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int scrollY;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Grids take this branch too, because GridLayoutManager extends
                // LinearLayoutManager.
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    View firstVisibleView = recyclerView.getChildAt(0);
                    scrollY = 0;
                    if (firstVisibleView != null) {
                        int viewHeight = firstVisibleView.getHeight();
                        // The estimate assumes every item is as tall as the first visible one:
                        // item 5 first, 200 px tall, top at -50 gives 5 * 200 + 50 = 1050 px.
                        scrollY = firstVisibleItem * viewHeight - firstVisibleView.getTop();
                    }
                    if (scrollY > ConvertUtils.dp2px(pHeight)) {
                        // Visibility changes only between GONE and VISIBLE, so a button set
                        // INVISIBLE elsewhere is never shown or hidden here.
                        if (pScrollTop.getVisibility() == View.GONE) {
                            pScrollTop.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (pScrollTop.getVisibility() == View.VISIBLE) {
                            pScrollTop.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Other layout managers leave the arrow as it is and only log an error on each
                    // scroll.
                    U1CityLog.e("\u8ba1\u7b97\u6ed1\u52a8\u9ad8\u5ea6\u51fa\u9519\u4e86");
                }

            }
        });

    }

    /**
     * 为RecyclerView显示回到顶端按钮设置默认属性
     *
     * @param pRecyclerView RecyclerView
     * @param pScrollTop    按钮
     */
    public static void showScrollTopArrowForRv(RecyclerView pRecyclerView, ImageView pScrollTop) {//添加滑动条监听
        showScrollTopArrowForRv(pRecyclerView, pScrollTop, DEFAULT_SHOW_SCROLL_TOP_DISTANCE);

    }

    private static final int DEFAULT_SHOW_SCROLL_ITEM = 3;//回到顶部item个数

    /**
     * Checks run only when the scroll state changes, not on every offset. The show check runs
     * before the hide check, so the arrow ends up visible only when more than 4 children are
     * attached and the first visible position is at least 3. At positions 1 or 2 it is shown, then
     * hidden at once. With 4 or fewer children and position 3 or more, visibility is left as it
     * was.
     */
    public static void showScrollTopRec(RecyclerView recyclerView, final ImageView imageView, final GridLayoutManager layoutManager) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int itemCount = layoutManager.getChildCount(); //当前页面上显示的项目个数
                int startItem = layoutManager.findFirstVisibleItemPosition();
                if (itemCount > 4 && startItem > 0) {
                    imageView.setVisibility(View.VISIBLE);
                }
                if (startItem < DEFAULT_SHOW_SCROLL_ITEM) {
                    imageView.setVisibility(View.GONE);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * In dp; between this and the 400 dp arrow threshold only the title tip shows.
     */
    private static final int DEFAULT_SHOW_TITLE_SCROLL_TOP_DISTANCE = 250;

    /**
     * 为AdapterView显示回到顶端按钮设置默认属性
     *
     * @param pAdapterView   AdapterView
     * @param pScrollTop     显示返回顶端按钮
     * @param pTitlePosition 显示标签
     */
    public static void showTitleTipAndScrollTopArrow(PullToRefreshAdapterViewBase pAdapterView, final TextView pTitlePosition, final ImageView pScrollTop) {
        pAdapterView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Three bands: above 400 dp both views show, above 250 dp only the title shows,
                // otherwise neither shows; a scroll of 300 dp hides the arrow but shows the title.
                int scrollY = getScrollY(view);
                //显示回顶部按钮
                if (scrollY > ConvertUtils.dp2px(DEFAULT_SHOW_SCROLL_TOP_DISTANCE)) {
                    if (pScrollTop.getVisibility() == View.GONE) {
                        pScrollTop.setVisibility(View.VISIBLE);
                    }
                    if (pTitlePosition.getVisibility() == View.GONE) {
                        pTitlePosition.setVisibility(View.VISIBLE);
                    }
                } else if (scrollY > ConvertUtils.dp2px(DEFAULT_SHOW_TITLE_SCROLL_TOP_DISTANCE)) {
                    if (pScrollTop.getVisibility() == View.VISIBLE) {
                        pScrollTop.setVisibility(View.GONE);
                    }
                    if (pTitlePosition.getVisibility() == View.GONE) {
                        pTitlePosition.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (pTitlePosition.getVisibility() == View.VISIBLE) {
                        pTitlePosition.setVisibility(View.GONE);
                    }
                    if (pScrollTop.getVisibility() == View.VISIBLE) {
                        pScrollTop.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    /**
     * 滑动超过默认距离时显示返回顶端按钮
     *
     * @param pAdapterView AdapterView
     * @param pScrollTop   返回顶端按钮
     */
    public static void showScrollTopArrow(PullToRefreshAdapterViewBase pAdapterView, final ImageView pScrollTop) {

        pAdapterView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Same estimate and 400 dp threshold as the title-tip variant, without the title.
                int scrollY = getScrollY(view);
                //显示回顶部按钮
                if (scrollY > ConvertUtils.dp2px(DEFAULT_SHOW_SCROLL_TOP_DISTANCE)) {
                    if (pScrollTop.getVisibility() == View.GONE) {
                        pScrollTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (pScrollTop.getVisibility() == View.VISIBLE) {
                        pScrollTop.setVisibility(View.GONE);
                    }
                }
            }
        });

    }


    /**
     * 计算view滑动距离
     *
     * @param view AbsListView
     * @return 滑动距离
     */
    private static int getScrollY(AbsListView view) {
        // Returns 0 when no child is attached, as in an empty list; otherwise it assumes equal
        // item heights, like the RecyclerView helper.
        View child = view.getChildAt(0);
        if (child == null) {
            return 0;
        }
        int firstVisiblePosition = view.getFirstVisiblePosition();
        int top = child.getTop();
        return firstVisiblePosition * child.getHeight() - top;
    }


    /**
     * 替换部分文本颜色
     */
    public static CharSequence replacePartlyTxtColor(String source, String contained, int color) {
        CharSequence partly;
        // Null or empty text on either side returns source unchanged, since TextUtils.isEmpty
        // treats null as empty.
        if (TextUtils.isEmpty(source) || TextUtils.isEmpty(contained)) {
            return source;
        } else {
            SpannableStringBuilder spannable = new SpannableStringBuilder(source);
            // Only the first occurrence is colored: source abcabc with contained bc colors indices
            // 1 to 3 and leaves the second bc plain; no match returns the plain String.
            int keyWordColorStart = source.indexOf(contained);
            if (keyWordColorStart < 0) {
                return source;
            }
            int keyWordColorEnd = keyWordColorStart + contained.length();
            // INCLUSIVE_EXCLUSIVE lets text inserted at the start of the match take the color, but
            // not text added at its end.
            spannable.setSpan(new ForegroundColorSpan(color), keyWordColorStart, keyWordColorEnd, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
            partly = spannable;
            return partly;
        }
    }

    /**
     * Keeps the text color a view in a recycled row has before it is first recolored, so
     * restoreDefaultTextColor can put it back.
     */
    public static void keepDefaultTextColor(TextView pTextView) {
        // The null check means only the first call stores colors, so calling this again after a
        // recolor still keeps the original.
        if (pTextView.getTag(R.id.tag_default_text_color) == null) {
            pTextView.setTag(R.id.tag_default_text_color, pTextView.getTextColors());
        }
    }

    /**
     * Puts back the color kept by keepDefaultTextColor; a view never recolored is left as it is.
     */
    public static void restoreDefaultTextColor(TextView pTextView) {
        Object defaultColors = pTextView.getTag(R.id.tag_default_text_color);
        if (defaultColors instanceof ColorStateList) {
            pTextView.setTextColor((ColorStateList) defaultColors);
        }
    }
}
