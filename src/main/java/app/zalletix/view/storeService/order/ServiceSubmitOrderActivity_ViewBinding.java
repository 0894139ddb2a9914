/*
 * Looks up the submit-order screen's views inside a root view, stores each one in a field of the
 * target activity, and sends clicks on seven of them to the activity's single onViewClicked
 * method. The constructor has to run before the activity reads any of these fields. unbind undoes
 * both parts: it nulls every field the constructor set and detaches every listener it attached.
 * The only state this object keeps is the target and the seven clickable views, and it can be
 * cleared once only.
 */
package app.zalletix.view.storeService.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServiceSubmitOrderActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; null here marks the bindings as cleared, which is
     * what makes a second unbind call throw.
     */
    private ServiceSubmitOrderActivity target;

    /**
     * Each of these seven fields keeps one view that got a click listener, so unbind can detach
     * exactly those listeners; views bound without a listener are not kept on this object.
     */
    private View view7f090e5b;
    private View view7f090e56;
    private View view7f090e5c;
    private View view7f090e5d;
    private View view7f090e61;
    private View view7f090e60;
    private View view7f090e6c;

    /**
     * Binds against the window's decor view, so every id is searched across the whole window; the
     * activity's content view must already be set, or the first required lookup fails.
     */
    public ServiceSubmitOrderActivity_ViewBinding(ServiceSubmitOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source may be any root view that contains all the ids below. Every lookup is required, so a
     * missing id throws an IllegalStateException that carries the quoted field description, and
     * castView fails the same way when the view is not of the stated class.
     */
    public ServiceSubmitOrderActivity_ViewBinding(final ServiceSubmitOrderActivity target, View source) {
        this.target = target;

        View view;
        // 提交订单电话联系人
        view = Utils.findRequiredView(source, R.id.service_submit_order_person_et, "field 'serviceSubmitOrderPersonEt' and method 'onViewClicked'");
        // The view is found as a plain View first so the same reference can be cast into the
        // activity field and also kept on this object for listener removal.
        target.serviceSubmitOrderPersonEt = Utils.castView(view, R.id.service_submit_order_person_et, "field 'serviceSubmitOrderPersonEt'", EditText.class);
        view7f090e5b = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
        // released on the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven listeners call the same onViewClicked with the tapped view as v, so
                // the activity has to branch on v; the anonymous class captures target, which
                // keeps the activity reachable from this view until unbind.
                target.onViewClicked(v);
            }
        });
        // 电话联系人ll
        view = Utils.findRequiredView(source, R.id.service_submit_order_person_ll, "field 'serviceSubmitOrderPersonLl' and method 'onViewClicked'");
        // The contact field and this layout each get their own listener, so a tap on either one
        // arrives at onViewClicked with that view, not the other, as v.
        target.serviceSubmitOrderPersonLl = Utils.castView(view, R.id.service_submit_order_person_ll, "field 'serviceSubmitOrderPersonLl'", LinearLayout.class);
        view7f090e5c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // 门店名称
        target.serviceSubmitOrderShopNameTv = Utils.findRequiredViewAsType(source, R.id.service_submit_order_shop_name_tv, "field 'serviceSubmitOrderShopNameTv'", TextView.class);
        // 门店地址
        target.serviceSubmitOrderShopAddressTv = Utils.findRequiredViewAsType(source, R.id.service_submit_order_shop_address_tv, "field 'serviceSubmitOrderShopAddressTv'", TextView.class);
        // 预约商品图片
        target.serviceSubmitOrderPic = Utils.findRequiredViewAsType(source, R.id.service_submit_order_pic, "field 'serviceSubmitOrderPic'", ImageView.class);
        // 商品标题
        target.serviceSubmitOrderTitle = Utils.findRequiredViewAsType(source, R.id.service_submit_order_title, "field 'serviceSubmitOrderTitle'", TextView.class);
        // 预约摘要
        target.serviceSubmitOrderSummer = Utils.findRequiredViewAsType(source, R.id.service_submit_order_summer, "field 'serviceSubmitOrderSummer'", TextView.class);
        // 预约数量（加tv）
        target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        // 预约数量
        target.serviceSubmitOrderNum = Utils.findRequiredViewAsType(source, R.id.service_submit_order_num, "field 'serviceSubmitOrderNum'", TextView.class);
        // 预约时间
        target.serviceSubmitOrderTimeTv = Utils.findRequiredViewAsType(source, R.id.service_submit_order_time_tv, "field 'serviceSubmitOrderTimeTv'", TextView.class);
        // 备注
        view = Utils.findRequiredView(source, R.id.service_submit_order_remark_et, "field 'serviceSubmitOrderRemarkEt' and method 'onViewClicked'");
        // The remark EditText is bound with a click listener too, so taps on it also go through
        // onViewClicked.
        target.serviceSubmitOrderRemarkEt = Utils.castView(view, R.id.service_submit_order_remark_et, "field 'serviceSubmitOrderRemarkEt'", EditText.class);
        view7f090e61 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // 服务金额
        target.serviceSubmitOrderServeJinerTv = Utils.findRequiredViewAsType(source, R.id.service_submit_order_serve_jiner_tv, "field 'serviceSubmitOrderServeJinerTv'", TextView.class);
        // 定金tv
        target.serviceSubmitOrderDingjinTv = Utils.findRequiredViewAsType(source, R.id.service_submit_order_dingjin_tv, "field 'serviceSubmitOrderDingjinTv'", TextView.class);
        // 余款tv
        target.serviceSubmitOrderYukuanTv = Utils.findRequiredViewAsType(source, R.id.service_submit_order_yukuan_tv, "field 'serviceSubmitOrderYukuanTv'", TextView.class);
        // 订单金额
        target.serviceSubmitOrderDingdanJinerTv = Utils.findRequiredViewAsType(source, R.id.service_submit_order_dingdan_jiner_tv, "field 'serviceSubmitOrderDingdanJinerTv'", TextView.class);
        // The unsubscribe text is bound without a listener, so it only holds what the activity
        // writes into it.
        target.serviceSubmitOrderUnsubscribeTv = Utils.findRequiredViewAsType(source, R.id.service_submit_order_unsubscribe_tv, "field 'serviceSubmitOrderUnsubscribeTv'", TextView.class);
        // 无定金下单
        view = Utils.findRequiredView(source, R.id.service_submit_order_no_dingjin_order, "field 'serviceSubmitOrderNoDingjinOrder' and method 'onViewClicked'");
        // This TextView is wired as a clickable control; castView checks the class, so a layout
        // element that is not a TextView here breaks binding as soon as the screen opens.
        target.serviceSubmitOrderNoDingjinOrder = Utils.castView(view, R.id.service_submit_order_no_dingjin_order, "field 'serviceSubmitOrderNoDingjinOrder'", TextView.class);
        view7f090e56 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound read-only next to the no-deposit order control; no listener, so it has no entry
        // among the seven view fields.
        target.serviceSubmitOrderNoDingjinPay = Utils.findRequiredViewAsType(source, R.id.service_submit_order_no_dingjin_pay, "field 'serviceSubmitOrderNoDingjinPay'", TextView.class);
        // 没有定金情况下的布局
        target.noDingjinLl = Utils.findRequiredViewAsType(source, R.id.no_dingjin_ll, "field 'noDingjinLl'", RelativeLayout.class);
        // 支付定金
        view = Utils.findRequiredView(source, R.id.service_submit_order_zhifu_dingjin, "field 'serviceSubmitOrderZhifuDingjin' and method 'onViewClicked'");
        // Pay-deposit control, clickable and handled by the same onViewClicked as the no-deposit
        // order control above.
        target.serviceSubmitOrderZhifuDingjin = Utils.castView(view, R.id.service_submit_order_zhifu_dingjin, "field 'serviceSubmitOrderZhifuDingjin'", TextView.class);
        view7f090e6c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound and listened to the same way as the other clickable TextViews; its reference is
        // kept so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.service_submit_order_quaner, "field 'serviceSubmitOrderQuaner' and method 'onViewClicked'");
        target.serviceSubmitOrderQuaner = Utils.castView(view, R.id.service_submit_order_quaner, "field 'serviceSubmitOrderQuaner'", TextView.class);
        view7f090e60 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The deposit, balance and time views from here down to the contact-name field are bound
        // without listeners, so they live only on the target and unbind just nulls them.
        target.serviceSubmitOrderPayDingjin = Utils.findRequiredViewAsType(source, R.id.service_submit_order_pay_dingjin, "field 'serviceSubmitOrderPayDingjin'", TextView.class);
        target.serviceSubmitOrderPayYukuan = Utils.findRequiredViewAsType(source, R.id.service_submit_order_pay_yukuan, "field 'serviceSubmitOrderPayYukuan'", TextView.class);
        target.dingjinLl = Utils.findRequiredViewAsType(source, R.id.dingjin_ll, "field 'dingjinLl'", RelativeLayout.class);
        target.serviceSubmitOrderTimeText = Utils.findRequiredViewAsType(source, R.id.service_submit_order_time_text, "field 'serviceSubmitOrderTimeText'", TextView.class);
        target.serviceSubmitOrderDingjinLl = Utils.findRequiredViewAsType(source, R.id.service_submit_order_dingjin_ll, "field 'serviceSubmitOrderDingjinLl'", LinearLayout.class);
        target.serviceSubmitOrderYukuanLl = Utils.findRequiredViewAsType(source, R.id.service_submit_order_yukuan_ll, "field 'serviceSubmitOrderYukuanLl'", LinearLayout.class);
        // Contact-name EditText, the last of the seven views given a listener.
        view = Utils.findRequiredView(source, R.id.service_submit_order_person_name_et, "field 'serviceSubmitOrderPersonNameEt' and method 'onViewClicked'");
        target.serviceSubmitOrderPersonNameEt = Utils.castView(view, R.id.service_submit_order_person_name_et, "field 'serviceSubmitOrderPersonNameEt'", EditText.class);
        view7f090e5d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.serviceSubmitOrderPersonNameLl = Utils.findRequiredViewAsType(source, R.id.service_submit_order_person_name_ll, "field 'serviceSubmitOrderPersonNameLl'", LinearLayout.class);
        // The field name differs from its id; renaming the layout id means changing
        // R.id.service_person_rcy here, not the field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.service_person_rcy, "field 'recyclerView'", RecyclerView.class);
        // Toolbar parts are searched in the same root as everything else, so the toolbar has to be
        // part of this activity's layout.
        target.mToolbarIvLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_iv_left, "field 'mToolbarIvLeft'", ImageView.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTipsTv = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTipsTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local before nulling the field, so the field clears below still
        // reach the activity.
        ServiceSubmitOrderActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the work below, so even if a later step throws, the bindings count as
        // cleared.
        this.target = null;

        // Clearing every bound field drops the activity's references to its views; code in the
        // activity that reads these fields after unbind gets null.
        target.serviceSubmitOrderPersonEt = null;
        target.serviceSubmitOrderPersonLl = null;
        target.serviceSubmitOrderShopNameTv = null;
        target.serviceSubmitOrderShopAddressTv = null;
        target.serviceSubmitOrderPic = null;
        target.serviceSubmitOrderTitle = null;
        target.serviceSubmitOrderSummer = null;
        target.num = null;
        target.serviceSubmitOrderNum = null;
        target.serviceSubmitOrderTimeTv = null;
        target.serviceSubmitOrderRemarkEt = null;
        target.serviceSubmitOrderServeJinerTv = null;
        target.serviceSubmitOrderDingjinTv = null;
        target.serviceSubmitOrderYukuanTv = null;
        target.serviceSubmitOrderDingdanJinerTv = null;
        target.serviceSubmitOrderUnsubscribeTv = null;
        target.serviceSubmitOrderNoDingjinOrder = null;
        target.serviceSubmitOrderNoDingjinPay = null;
        target.noDingjinLl = null;
        target.serviceSubmitOrderZhifuDingjin = null;
        target.serviceSubmitOrderQuaner = null;
        target.serviceSubmitOrderPayDingjin = null;
        target.serviceSubmitOrderPayYukuan = null;
        target.dingjinLl = null;
        target.serviceSubmitOrderTimeText = null;
        target.serviceSubmitOrderDingjinLl = null;
        target.serviceSubmitOrderYukuanLl = null;
        target.serviceSubmitOrderPersonNameEt = null;
        target.serviceSubmitOrderPersonNameLl = null;
        target.recyclerView = null;
        target.mToolbarIvLeft = null;
        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mTipsTv = null;

        // Listeners are removed because each anonymous listener holds target, and a view left with
        // its listener would keep the activity reachable. These seven removals pair with the seven
        // setOnClickListener calls in the constructor, so adding a clickable binding needs a
        // field, a listener and a removal here.
        view7f090e5b.setOnClickListener(null);
        // Nulling the kept reference lets the view be released along with the layout once its
        // listener is gone.
        view7f090e5b = null;
        view7f090e5c.setOnClickListener(null);
        view7f090e5c = null;
        view7f090e61.setOnClickListener(null);
        view7f090e61 = null;
        view7f090e56.setOnClickListener(null);
        view7f090e56 = null;
        view7f090e6c.setOnClickListener(null);
        view7f090e6c = null;
        view7f090e60.setOnClickListener(null);
        view7f090e60 = null;
        // Last pair; after it the object holds no views and no target, and it cannot be bound
        // again.
        view7f090e5d.setOnClickListener(null);
        view7f090e5d = null;
    }
}
