/*
 * Shows the customer's delivery addresses in a list so one can be chosen for express delivery
 * inside a host dialog. A caller supplies the context, the cross-border flag, the address list and
 * the host dialog through setData. Tapping a row checks that the address is in range and, for
 * cross-border goods, that its identity fields are filled. A passing row is sent to the server,
 * announced on EventBus as a BarginProDetailEvent with delivery type "1", and the host dialog is
 * closed. The edit icon and the add button open a BarginNewAddressDialog that reports back through
 * updateData.
 */
package app.zalletix.view.bargain.product;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.event.BarginProDetailEvent;
import app.zalletix.model.javabean.customer.AddressBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylarix.androidframe.common.baseData.BaseParser;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.androidframe.common.toast.ToastUtil;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;
import com.sylarix.module.widget.BaseDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the address dialog's listener so every BarginNewAddressDialog it opens can call
 * updateData on this view.
 */
public class ExpressDeliveryView extends FrameLayout implements BarginNewAddressDialog.UpdateAddressDataListener {
    private Context context;
    /**
     * The value 1 turns on the identity-field check when a row is tapped; the value is passed
     * unchanged to each address dialog.
     */
    private int isCrossBorder;
    private BarginAddressAdapter mAdapter;
    private View emptyView;
    /**
     * Host dialog closed after a selection or an address update; it may be null, and each use
     * checks for that.
     */
    private BaseDialog mDialog;
    @BindView(R.id.rcy_address)
    RecyclerView rcyAddress;


    public ExpressDeliveryView(@NonNull Context context) {
        this(context, null);
    }

    public ExpressDeliveryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates and binds first, so rcyAddress is already bound when initRecycleView attaches the
     * adapter.
     */
    public ExpressDeliveryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.layout_bargin_dialog_express_view, this);
        ButterKnife.bind(this, this);
        initRecycleView();
    }

    /**
     * Must run before any click, because the click handlers use the stored context and flag; that
     * context must be an Activity since it is cast when opening dialogs.
     */
    public void setData(Context context, int isCrossBorder, List<AddressBean> addressList, BaseDialog dialog) {
        this.context = context;
        this.isCrossBorder = isCrossBorder;
        this.mDialog = dialog;
        mAdapter.setNewData(addressList);
        // The placeholder is built only when the adapter holds no data after the replacement, and
        // it shows an address image with two lines of text.
        if (ListUtils.isEmpty(mAdapter.getData())) {
            mAdapter.isUseEmpty(true);
            emptyView = LayoutInflater.from(context).inflate(R.layout.layout_base_empty_view, null);
            ImageView iv_empty = (ImageView) emptyView.findViewById(R.id.iv_empty);
            iv_empty.setImageResource(R.drawable.empty_image_address);
            ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("您还没有收获地址");
            ((TextView) emptyView.findViewById(R.id.tv_empty_more)).setText("快来添加一个吧");
            emptyView.findViewById(R.id.tv_empty_more).setVisibility(View.VISIBLE);
            mAdapter.setEmptyView(emptyView);
        }
    }

    public BarginAddressAdapter getmAdapter() {
        return mAdapter;
    }

    private void initRecycleView() {
        rcyAddress.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new BarginAddressAdapter(context);
        rcyAddress.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getInRange is parsed as an int; 0 blocks the choice with a toast, and any other
                // value lets it continue.
                if (BaseParser.parseInt(mAdapter.getData().get(position).getInRange()) == 0) {
                    ToastUtil.showToast(context, "地址不在配送范围内");
                    return;
                }

                //不是有效的跨境电商地址
                if (isCrossBorder == 1 && !checkCrossBorderAddressValid(mAdapter.getData().get(position))) {
                    // Instead of selecting, it opens the address dialog in mode 1 on the tapped
                    // address so the missing identity data can be filled in.
                    ToastUtil.showToast(context, "跨境商品需完善身份证信息~");
                    BarginNewAddressDialog dialog = new BarginNewAddressDialog((Activity) context, ExpressDeliveryView.this);
                    dialog.setData(isCrossBorder, mAdapter.getData().get(position), 1);
                    dialog.show();
                    return;
                }
                // The server request, the event carrying the delivery id with type "1", and the
                // dismissal run one after another, without waiting for the reply.
                submitSelectDeliveryAddress(mAdapter.getData().get(position));
                EventBus.getDefault().post(
                        new BarginProDetailEvent().setAddressId(mAdapter.getData().get(position).getDeliveryId())
                                .setDeliveryType("1"));
                if (mDialog != null) {
                    mDialog.dismiss();
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The edit icon opens the address dialog in mode 1 with the row's address,
                    // while the add button uses mode 0 with no address.
                    case R.id.iv_address_edit:
                        BarginNewAddressDialog dialog = new BarginNewAddressDialog((Activity) context, ExpressDeliveryView.this);
                        dialog.setData(isCrossBorder, mAdapter.getData().get(position), 1);
                        dialog.show();
                        break;
                }
            }
        });
    }

    /**
     * Returns true only when the real name, the card number and both card pictures are all
     * non-empty; any single empty field gives false.
     */
    private boolean checkCrossBorderAddressValid(AddressBean addressBean) {
        return !StringUtils.isEmpty(addressBean.getRealName())
                && !StringUtils.isEmpty(addressBean.getCardNo())
                && !StringUtils.isEmpty(addressBean.getCardPositivePic())
                && !StringUtils.isEmpty(addressBean.getCardNativePic());
    }

    /**
     * 提交选择的配送方式、配送地址
     */
    private void submitSelectDeliveryAddress(AddressBean selectBean) {
        // Sends the customer id as a string, the chosen delivery id and the number 1, and its
        // callbacks leave the view unchanged.
        RequestApi.getInstance().submitSelectDeliveryAddress(Constants.cust.getCustomerId() + "", selectBean.getDeliveryId(), 1,
                new StandardCallback(context) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {

                    }

                    @Override
                    public void onError(int errorCode) {

                    }
                });
    }

    @OnClick(R.id.btn_address_add)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_address_add:
                BarginNewAddressDialog dialog = new BarginNewAddressDialog((Activity) context, this);
                dialog.setData(isCrossBorder, null, 0);
                dialog.show();
                break;
        }
    }

    /**
     * Called by an address dialog after it saves; it only closes the host dialog, if there is one.
     */
    @Override
    public void updateData() {
        if (mDialog!=null){
            mDialog.dismiss();
        }
    }
}
