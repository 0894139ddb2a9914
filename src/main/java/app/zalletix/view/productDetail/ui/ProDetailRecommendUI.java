/*
 * Shows a horizontal strip of recommended products, each with an image, title and member price,
 * and opens the product detail page for a tapped item. setData supplies the list and controls
 * visibility, while RecommendAdapter binds each bean to its item view. The strip starts hidden and
 * stays hidden for an empty or null list.
 */
package app.zalletix.view.productDetail.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.productDetail.ProDetailRecommendBean;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.List;

public class ProDetailRecommendUI extends FrameLayout {

    @BindView(R.id.rcv_recommend)
    RecyclerView rcvRecommend;

    /**
     * Created once in the constructor and reused by every setData call.
     */
    private RecommendAdapter mAdapter;

    private Context mContext;


    public ProDetailRecommendUI(@NonNull Context context) {
        this(context, null);
    }

    public ProDetailRecommendUI(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProDetailRecommendUI(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        inflate(context, R.layout.layout_pro_detail_recommend, this);
        ButterKnife.bind(this, this);
        initReclclerView();
        // Hidden until setData receives items.
        setVisibility(View.GONE);
    }

    private void initReclclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rcvRecommend.setLayoutManager(layoutManager);
        mAdapter = new RecommendAdapter();
        rcvRecommend.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on items without a local item id are ignored.
                if (StringUtils.isEmpty(mAdapter.getData().get(position).getLocalItemId())){
                    return;
                }
                UIHelper.startGoodsDetail(mContext, mAdapter.getData().get(position).getLocalItemId());
            }
        });
    }

    public void setData(List<ProDetailRecommendBean> list) {
        // Hiding first means an empty or null list leaves the strip hidden; the adapter keeps its
        // previous rows in that case.
        setVisibility(View.GONE);
        if (ListUtils.isEmpty(list)) {
            return;
        }
        setVisibility(View.VISIBLE);
        mAdapter.setNewData(list);
    }


    class RecommendAdapter extends BaseQuickAdapter<ProDetailRecommendBean,BaseViewHolder> {


        public RecommendAdapter() {
            super(R.layout.item_pro_detail_recommend);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProDetailRecommendBean item) {
            ImageView ivRecommend = helper.getView(R.id.iv_recommend);
            TextView tvRecommendTitle = helper.getView(R.id.tv_recommend_title);
            TextView tvPrice = helper.getView(R.id.tv_recommend_price);
            String price = item.getMemberPrice();
            // Reset because recycled holders keep earlier text; a blank price then shows nothing.
            tvPrice.setText("");
            if (!StringUtils.isEmpty(item.getMemberPrice())) {
                // Splits at the first dot, so "12.50" gives "¥" and ".50" at 12dp with "12" at
                // 14dp; a price without a dot gets an unstyled "¥" prefix.
                if (price.contains(".")){
                    tvPrice.setText(new SpanUtils().append("¥").setFontSize(12, true)
                            .append(price.substring(0, price.indexOf("."))).setFontSize(14, true)
                            .append(price.substring(price.indexOf("."), price.length())).setFontSize(12, true)
                            .create());
                }else {
                    StringUtils.setText(tvPrice, "¥"+item.getMemberPrice());
                }
            }
            // Passes a default product background drawable along with the picture URL.
            WelreVioImageLoader.getInstance().loadImage(item.getPicUrl(),R.drawable.ic_default_pro_bg,ivRecommend);
            StringUtils.setText(tvRecommendTitle, item.getTitle());
        }

    }
}
