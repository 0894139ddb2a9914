/*
 * Turns a list of AvailableGoodsBean items into rows of a product list shown in a dialog. getView
 * reads each item from getModels() and reuses a recycled row when one is given. It finds the row's
 * child views through ViewHolder, which caches them in the row's tag. The showType chosen at
 * construction decides for every row whether the price or the tip text is visible.
 */
package app.zalletix.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.homepage.AvailableGoodsBean;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.base.U1CityAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DialogProductListAdapter extends U1CityAdapter<AvailableGoodsBean> implements View.OnClickListener{
	/** 支付界面 */
	public static final int DIALOGTYPE_PAY = 0;
	/** 购物车界面 */
	public static final int DIALOGTYPE_SHOPPING_CART = 1;
	
	  private LayoutInflater mInflater;
	  private Context mContext;
	  /**
	   * DIALOGTYPE_PAY shows prices; any other value, not only DIALOGTYPE_SHOPPING_CART, shows the
	   * tip instead.
	   */
	  private int showType;
	  /**
	   * Formats prices with exactly two decimals, e.g. 12.5 becomes 12.50, so the label reads
	   * ¥12.50.
	   */
	  private DecimalFormat df = new DecimalFormat("0.00");
	private List<AvailableGoodsBean> goodsBeanList = new ArrayList<>();


	public DialogProductListAdapter(Context context, List<AvailableGoodsBean> mgoodsBeanList, int showType) {
		mContext = context;
		this.showType = showType;
		mInflater = LayoutInflater.from(context);
		this.goodsBeanList=mgoodsBeanList;
	}
	
	public void onClick(View v) {
	}
	
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AvailableGoodsBean detail = getModels().get(position);
		ViewHolder holder;
		// A null convertView means there is no row to recycle, so one is inflated; with a null
		// parent the root's layout_ attributes are not applied.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_dialog_product_list, null);
			holder = ViewHolder.getHolder(convertView);
		} 
		else holder = ViewHolder.getHolder(convertView);
		StringUtils.setText(holder.tvProductTitle, detail.getTitle());

		StringUtils.setText(holder.tvProductPrice, "¥" + df.format(detail.getMemberPrice()));
		StringUtils.setText(holder.tvProductSKU, detail.getProductSKU());
		StringUtils.setText(holder.tvProductNumber, "x" + detail.getNum());
		
		WelreVioImageLoader.getInstance().loadImage(detail.getPicUrl(), R.drawable.list_loading_goods2, holder.imgProductImage);
		
		if (showType == DIALOGTYPE_PAY) {
			holder.tvProductTip.setVisibility(View.GONE);
			holder.tvProductPrice.setVisibility(View.VISIBLE);
		} else {
			holder.tvProductTip.setVisibility(View.VISIBLE);
			holder.tvProductPrice.setVisibility(View.GONE);
		}
		
		return convertView;
	}
	  
  /**
   * Holds the child views of one row so that findViewById runs once per inflated row rather than
   * on every getView.
   */
  static class ViewHolder {
    ImageView imgProductImage;
    TextView tvProductTitle, tvProductTip, tvProductPrice, tvProductNumber, tvProductSKU;
    private ViewHolder(View convertView) {
        imgProductImage = (ImageView) convertView.findViewById(R.id.item_goods_iv);
        tvProductTitle = (TextView) convertView.findViewById(R.id.product_title_tv);

        tvProductTip = (TextView) convertView.findViewById(R.id.product_tip_tv);
        tvProductPrice = (TextView) convertView.findViewById(R.id.product_price_tv);
        tvProductSKU = (TextView) convertView.findViewById(R.id.product_sku_tv);
        tvProductNumber = (TextView) convertView.findViewById(R.id.product_number_tv);
    }
      
    public static ViewHolder getHolder(View convertView) {
        Object tag = convertView.getTag();
        // The tag must be null or a ViewHolder; any other object set as the row's tag would fail
        // the cast below.
        if (tag == null) {
            tag = new ViewHolder(convertView);
            convertView.setTag(tag);
        }
        return (ViewHolder) tag;
    }
  }

}
