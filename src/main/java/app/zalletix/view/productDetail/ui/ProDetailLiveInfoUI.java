/*
 * Lists live broadcasts for a product. setLiveInfo hides the view for a null or empty list.
 * Otherwise it shows the view and adds one ProLiveInfoItemView per LiveBean, in list order, to the
 * content container.
 */
package app.zalletix.view.productDetail.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.zalletix.R;
import app.zalletix.model.javabean.liveShow.LiveBean;
import app.zalletix.view.productDetail.widget.ProLiveInfoItemView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.baseData.ListUtils;

import java.util.List;

/**
 * 商品详情直播信息
 */

public class ProDetailLiveInfoUI extends FrameLayout {
    @BindView(R.id.pro_detail_live_content_ll)
    LinearLayout proDetailLiveContentLl;

    private Context context;

    public ProDetailLiveInfoUI(Context context) {
        this(context, null);
    }

    public ProDetailLiveInfoUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProDetailLiveInfoUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.pro_detail_live_info_view, this);
        this.context = context;
        ButterKnife.bind(this);
        // Hidden until setLiveInfo receives at least one entry.
        setVisibility(View.GONE);
    }

    public void setLiveInfo(List<LiveBean> liveBeans) {
        if (ListUtils.isEmpty(liveBeans)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // Old rows are removed first, so calling setLiveInfo again replaces the rows instead of
        // adding to them.
        proDetailLiveContentLl.removeAllViews();
        for (LiveBean bean : liveBeans) {
            ProLiveInfoItemView proLiveInfoItemView = new ProLiveInfoItemView(context);
            proLiveInfoItemView.initViewData(bean);
            proDetailLiveContentLl.addView(proLiveInfoItemView);
        }
    }


}
