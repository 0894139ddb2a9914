/*
 * Shows one product label as an icon next to a name. setLabelView uses a small default dot when no
 * icon is given, and otherwise loads the icon from a URL at a fixed size. Both arguments are typed
 * Object but are cast to String, so any non-null value must be a String or the cast throws
 * ClassCastException.
 */
package app.zalletix.view.productDetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.display.DimensUtil;

public class ProLabelView extends RelativeLayout{

    private Context context;
    private ImageView iconView;
    private TextView labelNameView;

    public ProLabelView(Context context) {
        this(context,null);
    }
    public ProLabelView(Context context, AttributeSet attrs){
        this(context, attrs,0);
    }
    public ProLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.pro_label_item,this);

        iconView = findViewById(R.id.label_icon_iv);
        labelNameView = findViewById(R.id.label_name_tv);
    }
    public void setLabelView(Object labelIcon, Object labelName){
        if(labelIcon == null){
            iconView.setImageResource(R.drawable.main_color_point);
            // A null icon gets the dot drawable at 4dp square; a given icon is shown at 13dp
            // square. The layout params are replaced on every call, so a reused view always takes
            // the size that matches its current icon.
            int i = DimensUtil.dpToPixels(context, 4);
            iconView.setLayoutParams(new LinearLayout.LayoutParams(i, i));
        }else{
            int w  = DimensUtil.dpToPixels(context, 13);
            iconView.setLayoutParams(new LinearLayout.LayoutParams(w, w));

            WelreVioImageLoader.getInstance().loadImage((String)labelIcon,
                    R.drawable.ic_no_picture, iconView);
        }
        labelNameView.setText((String)labelName);
    }
}
