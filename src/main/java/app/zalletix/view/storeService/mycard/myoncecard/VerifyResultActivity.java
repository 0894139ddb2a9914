/*
 * Shows the outcome of a once-card payment: a title, a subtitle with the service count, and the
 * list of services. The data arrives as a sticky MyOnceCardPay event, which
 * MyOnceCardDetailPresenter posts when polling sees a paid status. Registration happens last in
 * onCreate, so the list adapter exists when the sticky event is delivered. The event is removed
 * after use so that a later registration does not show it again.
 */
package app.zalletix.view.storeService.mycard.myoncecard;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseActivity;
import app.zalletix.model.javabean.storeService.MyOnceCardPay;

import butterknife.BindView;

import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VerifyResultActivity extends LdyBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_result)
    TextView resultTv;
    @BindView(R.id.tv_num)
    TextView numTv;

    VerifyResultAdapter mAdapter;
    private View emptyView;

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(MyOnceCardPay myOnceCardPay) {
        showVerifyData(myOnceCardPay);
        EventBus.getDefault().removeStickyEvent(myOnceCardPay);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_verify_result;
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreate() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "核销结果");
        initRecyclerView();
        EventBus.getDefault().register(this);
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VerifyResultAdapter();
        mAdapter.openLoadAnimation();
        mAdapter.bindToRecyclerView(mRecyclerView);
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_base_empty_view, null);
        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.drawable.empty_image_article);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无核销明细");
        mAdapter.setEmptyView(emptyView);
        // Hidden until showVerifyData decides there is nothing to list.
        mAdapter.isUseEmpty(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusableInTouchMode(false);
    }

    protected void showVerifyData(MyOnceCardPay myOnceCardPay) {
        // A null event clears the list and shows the empty view; the title and count texts are
        // left as they are.
        if (myOnceCardPay == null) {
            if (mAdapter != null) {
                mAdapter.isUseEmpty(true);
                mAdapter.setNewData(new ArrayList<>());
            }
            return;
        }

        // Falls back to "核销成功" when the payment title is blank.
        resultTv.setText(StringUtils.notBank(myOnceCardPay.getPaymentTitle()) ? myOnceCardPay.getPaymentTitle() : "核销成功");
        if (ListUtils.notEmpty(myOnceCardPay.getServiceList()) && mAdapter != null) {
            // When a service number is present, StringUtils.setColoredText highlights it inside
            // the subtitle; otherwise the subtitle is shown plain.
            if (StringUtils.notBank(myOnceCardPay.getServiceNum())) {
                StringUtils.setColoredText(this, numTv,myOnceCardPay.getPaymentSubTitle(), myOnceCardPay.getServiceNum());
            } else {
                numTv.setText(myOnceCardPay.getPaymentSubTitle());
            }
            // The count line is made visible only when there are services to list.
            numTv.setVisibility(View.VISIBLE);
            mAdapter.isUseEmpty(false);
            mAdapter.setNewData(myOnceCardPay.getServiceList());
        } else {
            if (mAdapter != null) {
                // A missing or empty service list only switches on the empty view; the rows are
                // not replaced.
                mAdapter.isUseEmpty(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
