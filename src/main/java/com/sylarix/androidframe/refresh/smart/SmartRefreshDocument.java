/*
 * Applies one fixed set of options to a RefreshLayout passed in and returns that same object. It
 * sets theme colours, drag damping, rebound time, header and footer sizes, feature switches, a
 * listener and classic header and footer views. It then calls the automatic refresh and load-more
 * triggers, both at once and after a delay, followed by the matching finish calls, all in one
 * pass. init only constructs a SmartRefreshConfige and keeps no reference to it.
 */
package com.sylarix.androidframe.refresh.smart;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sylarix.androidframe.R;

class SmartRefreshDocument {
    public static void init() {
        // The instance is dropped at once, so any effect comes only from its constructor.
        new SmartRefreshConfige();
    }

    RefreshLayout setRefreshLayout(Context context, RefreshLayout refreshLayout) {

        refreshLayout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
        // With a rate of 0.5, a 200 px finger drag moves the visible header 100 px.
        refreshLayout.setDragRate(.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        refreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        // The limit is a multiple of the header height, so a 100 high header can be pulled to
        // about 200.
        refreshLayout.setHeaderMaxDragRate(2);//顶部下拉的最大高度
        refreshLayout.setFooterMaxDragRate(2);//底部下拉的最大高度
        refreshLayout.setHeaderHeight(100);//经典刷新头部的高度
        // setHeaderHeight takes dp and this variant takes raw pixels; because it runs second, its
        // value of 100 px is the one left in place.
        refreshLayout.setHeaderHeightPx(100);
        refreshLayout.setFooterHeight(100);//经典刷新尾部的高度
        // Same as the header: the pixel call runs last, so the footer ends up 100 px high.
        refreshLayout.setFooterHeightPx(100);
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadmore(true);//是否启用上拉加载功能
        refreshLayout.setEnableAutoLoadmore(true);//是否启用自动加载功能
        refreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或布局
        refreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或布局
        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);//是否在列表个数不满的时候触发加载更多
        refreshLayout.setDisableContentWhenRefresh(false);//在刷新的时候触摸是否不会穿透
        refreshLayout.setDisableContentWhenLoading(false);//在加载的时候触摸是否不会穿透

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());//设置事件监听器

        refreshLayout.setRefreshHeader(new ClassicsHeader(context));//设置头部刷新（经典刷新头部）
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));//设置底部刷新（经典刷新尾部）

        // These triggers and the finish calls below run one after another in a single call, before
        // the layout is returned.
        refreshLayout.autoRefresh();//触发自动刷新
        refreshLayout.autoLoadmore();//触发自动加载

        refreshLayout.autoRefresh(400);//延迟400毫秒之后再弹出自动刷新动画
        refreshLayout.autoLoadmore(400);//延迟400毫秒之后再弹出自动加载动画

        refreshLayout.finishRefresh();//结束下拉刷新
        refreshLayout.finishLoadmore();//结束上拉加载

        refreshLayout.finishRefresh(3000);//延迟3000毫秒之后结束下拉刷新
        refreshLayout.finishLoadmore(3000);//延迟3000毫秒之后结束上拉加载

        // Passing false ends the refresh and load-more as failed rather than succeeded.
        refreshLayout.finishRefresh(false);//刷新失败
        refreshLayout.finishLoadmore(false);//加载失败

        // The argument itself is returned, so the caller keeps the layout it passed in.
        return refreshLayout;
    }

}
