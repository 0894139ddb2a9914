/*
 * Lists self-pickup stores in a RecyclerView. Position 0 is styled as the currently selected
 * pickup address, and position 1 opens the list of all stores, each under its own section title.
 * Each row shows the name, address, phone, a recommendation marker and a distance in metres or
 * kilometres. Clicks on the phone, the distance or the row body go to an IViewHolderClicks
 * listener with the row position, which is stored as a view tag on every bind.
 */
package app.zalletix.view.logistics;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.model.javabean.logstics.StoreSelfPickUpBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.sylarix.androidframe.common.baseData.BaseParser;

import java.util.ArrayList;
import java.util.List;

public class SelfPickUpRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter keeps its own list: setData copies the given items into it, but getData returns
     * this live internal list.
     */
    private List<StoreSelfPickUpBean> list = new ArrayList<>();
    /**
     * Each ViewHolder captures this listener when it is created. Set it before the first layout,
     * because a later setListener does not reach holders that already exist.
     */
    private IViewHolderClicks lis;

    /**
     * Taken from the parent in onCreateViewHolder. Binding always follows creation, so it is set
     * by the time onBindViewHolder and setDetault use it.
     */
    private Context context;

    public SelfPickUpRecyAdapter() {
    }

    /**
     * Replaces the whole list and redraws every row, whereas addData appends and also redraws
     * every row.
     */
    public void setData(List<StoreSelfPickUpBean> selfPickUpBeans) {
        list.clear();
        list.addAll(selfPickUpBeans);
        notifyDataSetChanged();
    }

    public void addData(List<StoreSelfPickUpBean> selfPickUpBeans) {
        list.addAll(selfPickUpBeans);
        notifyDataSetChanged();
    }

    public List<StoreSelfPickUpBean> getData() {
        return list;
    }

    public void setListener(IViewHolderClicks lis) {
        this.lis = lis;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selfpickup, parent, false);
        return new ViewHolder(view, lis);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder myHolder = (ViewHolder) holder;
        // The clickable views are re-tagged on every bind, because a recycled holder must report
        // the row it now shows.
        myHolder.setPosition(position);
        // The existing layout params are edited and reapplied in every case. Each branch sets all
        // four margins, so spacing from a recycled row never carries over.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myHolder.mainRlyt.getLayoutParams();


        Drawable drawable;
        Drawable drawable1;


        drawable = context.getResources().getDrawable(R.drawable.ic_dianhua1);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawable1 = context.getResources().getDrawable(R.drawable.img_positioning2);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());


        // Each case resets the title visibility, icons and line colours, because holders are
        // recycled. Row 0 gets the highlighted icons and main_color lines, and all other rows go
        // through setDetault.
        switch (position) {
            case 0:
                myHolder.tvSelfTitle.setVisibility(View.VISIBLE);
                myHolder.tvSelfTitle.setText("您当前选中的自提地址");

                myHolder.tvShopTel.setCompoundDrawables(drawable, null, null, null);
                myHolder.tvShopDistance.setCompoundDrawables(null, drawable1, null, null);

                myHolder.vLineBottom.setBackgroundColor(context.getResources().getColor(R.color.main_color));
                myHolder.vLineTop.setBackgroundColor(context.getResources().getColor(R.color.main_color));

                layoutParams.setMargins(0, 0, 0, 0);
                myHolder.mainRlyt.setLayoutParams(layoutParams);

                break;
            case 1:
                myHolder.tvSelfTitle.setVisibility(View.VISIBLE);
                myHolder.tvSelfTitle.setText("全部自提门店地址");
                setDetault(holder);
                // dp2px(0) is 0, so row 1 sits flush like row 0; from row 2 on, each row gets a
                // 12dp top gap.
                layoutParams.setMargins(0, DensityUtil.dp2px(0), 0, 0);
                myHolder.mainRlyt.setLayoutParams(layoutParams);
                break;
            default:
                myHolder.tvSelfTitle.setVisibility(View.GONE);
                setDetault(holder);
                layoutParams.setMargins(0, DensityUtil.dp2px(12), 0, 0);
                myHolder.mainRlyt.setLayoutParams(layoutParams);
                break;
        }




        // Only the exact string "1" shows the recommendation marker.
        if ("1".equals(list.get(position).getIsRecomm())) {
            myHolder.tvJian.setVisibility(View.VISIBLE);
        } else {
            myHolder.tvJian.setVisibility(View.GONE);
        }
        // The distance is read as metres and truncated, not rounded. For example, "850" shows
        // "850米", "5300" becomes 5.3 and shows "5公里", and "25000" shows "超过20公里". Exactly 1000 and
        // exactly 20000 fall into the kilometre branch and show 1 and 20.
        Double aDouble = BaseParser.parseDouble(list.get(position).getDistance());
        if (aDouble < 1000) {
            Integer distance = aDouble.intValue();
            myHolder.tvShopDistance.setText(distance + "米");
        } else if (aDouble > 20000) {
            myHolder.tvShopDistance.setText("超过20公里");
        } else {
            Double distance = aDouble / 1000;
            myHolder.tvShopDistance.setText(distance.intValue() + "公里");
        }
        myHolder.tvShopAddress.setText(list.get(position).getAddress());
        myHolder.tvShopName.setText(list.get(position).getStoreName());
        myHolder.tvShopTel.setText(list.get(position).getTelephone());

    }

    /**
     * Applies the non-highlighted style: the alternative phone and location icons and
     * inner_border_color lines. This way a holder that last showed row 0 loses its highlight.
     */
    private void setDetault(RecyclerView.ViewHolder holder) {
        Drawable drawable;
        Drawable drawable1;


        drawable = context.getResources().getDrawable(R.drawable.ic_dianhua2);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawable1 = context.getResources().getDrawable(R.drawable.img_positioning1);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());


        ViewHolder myHolder = (ViewHolder) holder;
        myHolder.vLineBottom.setBackgroundColor(context.getResources().getColor(R.color.inner_border_color));
        myHolder.vLineTop.setBackgroundColor(context.getResources().getColor(R.color.inner_border_color));

        myHolder.tvShopTel.setCompoundDrawables(drawable, null, null, null);
        myHolder.tvShopDistance.setCompoundDrawables(null, drawable1, null, null);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_jian)
        TextView tvJian;
        @BindView(R.id.self_title)
        TextView tvSelfTitle;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_shop_address)
        TextView tvShopAddress;
        @BindView(R.id.tv_shop_tel)
        TextView tvShopTel;
        @BindView(R.id.tv_shop_distance)
        TextView tvShopDistance;
        @BindView(R.id.layout_main)
        RelativeLayout layout;
        @BindView(R.id.line_top)
        View vLineTop;
        @BindView(R.id.line_bottom)
        View vLineBottom;
        @BindView(R.id.rlyt_main)
        RelativeLayout mainRlyt;
        /**
         * One listener serves all three click kinds; it is the adapter's listener at the time the
         * holder was created.
         */
        IViewHolderClicks listener;


        ViewHolder(View view, IViewHolderClicks listener) {
            super(view);
            this.listener = listener;
            ButterKnife.bind(this, view);
        }


        /**
         * Stores the position as an Integer tag, which onViewClicked casts back to get the
         * position.
         */
        public void setPosition(int position) {

            tvShopTel.setTag(position);
            tvShopDistance.setTag(position);
            layout.setTag(position);
        }


        /**
         * The clicked view's id picks the callback, and its tag supplies the position set by
         * setPosition during the last bind.
         */
        @OnClick({R.id.layout_main, R.id.tv_shop_tel, R.id.tv_shop_distance})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_shop_tel:
                    listener.onTelClick((Integer) view.getTag());
                    break;

                case R.id.layout_main:
                    listener.onItemClick((Integer) view.getTag());
                    break;
                case R.id.tv_shop_distance:
                    listener.onLocationClick((Integer) view.getTag());
                    break;

            }
        }
    }

    /**
     * Implemented by the screen hosting the list; each callback receives the adapter position of
     * the clicked row.
     */
    public interface IViewHolderClicks {
        void onTelClick(int position);

        void onLocationClick(int position);

        void onItemClick(int position);
    }
}
