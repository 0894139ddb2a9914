/*
 * Shows up to three of a card's usable services in a vertical list, and opens a service's detail
 * page when a row is tapped. A "more" link opens the card's full service list. The layout is
 * inflated and bound in the constructor, so the bound views exist before setUiData is called.
 * setUiData stores the bean that the "more" click later reads.
 */
package app.zalletix.view.storeService.cardarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.model.javabean.storeService.CardDetailBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylarix.androidframe.common.baseData.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class CardDetailContentView extends FrameLayout {
    private Context context;
    private CardContentAdapter mAdapter;
    private CardDetailBean cardDetailBean;
    private List<CardDetailBean.CardService> cardServiceList;

    public CardDetailContentView(@NonNull Context context) {
        this(context, null);
    }

    public CardDetailContentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardDetailContentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.card_detail_content_view, this);
        ButterKnife.bind(this, this);
    }

    @BindView(R.id.ll_card_content)
    LinearLayout llCardContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public void setUiData(CardDetailBean cardDetailBean) {
        // With a null bean or no services, the method returns without changing visibility or the
        // stored bean, so the view keeps its layout visibility.
        if (cardDetailBean == null || ListUtils.isEmpty(cardDetailBean.getCardCanUseServiceList())) return;
        this.cardDetailBean = cardDetailBean;
        setVisibility(VISIBLE);
        // Each call makes a new adapter and layout manager, so calling it again replaces the list
        // rather than adding to it.
        mAdapter = new CardContentAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        cardServiceList = new ArrayList<>();
        //默认最多显示3条数据
        for (int i = 0; i < cardDetailBean.getCardCanUseServiceList().size(); i++) {
            if (i < 3) {
                cardServiceList.add(cardDetailBean.getCardCanUseServiceList().get(i));
            }
        }
        mAdapter.setNewData(cardServiceList);
        //跳转服务
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is read from the adapter's own data, so the position always maps
                // to one of the at most three shown services.
                UIHelper.goServiceDetail(context, mAdapter.getData().get(position).getServiceId());
            }
        });
    }

    @OnClick(R.id.tv_more)
    public void onViewClicked() {
        //查看更多
        if (cardDetailBean != null)
            UIHelper.goCardContentListActivity(context, cardDetailBean.getCardId());
    }

    class CardContentAdapter extends BaseQuickAdapter<CardDetailBean.CardService, BaseViewHolder> {
        public CardContentAdapter() {
            super(R.layout.item_card_content);
        }

        @Override
        protected void convert(BaseViewHolder helper, CardDetailBean.CardService item) {
            helper.setText(R.id.tv_card_content_title, item.getServiceName());
            helper.setText(R.id.tv_card_content_times, item.getTimes());
        }
    }
}
