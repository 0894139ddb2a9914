/*
 * Renders a title module: it sets the height of the module's root layout from the bean, then shows
 * the bean's title text.
 */
package app.zalletix.view.homepage.customadapter.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.customizedView.TitleItemBean;
import app.zalletix.view.homepage.customadapter.bean.BaseDataBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 标题模块ViewHolder
 */

public class TitleViewHolder extends BaseViewHolder {
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.title_modular_root)
    RelativeLayout mRelativeLayout;

    private Context mContext;

    public TitleViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        mContext = itemView.getContext();
    }

    public void setData(BaseDataBean<TitleItemBean> titleItemBean) {
        // A null bean leaves the view unchanged.
        if (titleItemBean == null) return;
        // A height of zero or less falls back to 90. For example, 0 gives 90 and 120 stays 120.
        // The value is in pixels, since LayoutParams sizes are pixels.
        int height = titleItemBean.getModularHeight() > 0 ? titleItemBean.getModularHeight() : 90;
        //重设标题栏高度
        FrameLayout.LayoutParams linearLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        mRelativeLayout.setLayoutParams(linearLayoutParams);
        mTitleText.setText(titleItemBean.getData().getTitle());
    }
}
