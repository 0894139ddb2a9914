/*
 * A single row showing a customer's avatar and a line of text, inflated from its own item layout.
 * All constructors lead to the three-argument one, and setData fills both views from a
 * CustomerModel.
 */
package app.zalletix.view.group.deatil;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.group.CustomerModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;

public class GroupSuccessCustomerView extends LinearLayout {

    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.content_tv)
    TextView contentTv;

    private Context mContext;

    public GroupSuccessCustomerView(Context context) {
        this(context, null);
    }

    public GroupSuccessCustomerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupSuccessCustomerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mContext = context;
        inflate(context, R.layout.item_groupon_success_customer, this);
        // Binding must follow inflate, because the annotated views exist only once the layout has
        // been added to this view.
        ButterKnife.bind(this);
    }

    /**
     * customerModel must not be null; its picture URL goes to the image loader and its content to
     * the text view.
     */
    public void setData(CustomerModel customerModel) {
        WelreVioImageLoader.getInstance().loadImage(customerModel.getPicUrl(), headIv);
        contentTv.setText(customerModel.getContent());
    }

}
