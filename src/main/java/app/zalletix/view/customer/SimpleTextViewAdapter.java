/*
 * Renders a list of strings as bulleted text rows, each made of a bold dot and the string, both
 * drawn in one color resource chosen through setTextColor.
 */
package app.zalletix.view.customer;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.R;

import com.sylarix.androidframe.common.ViewHolder;
import com.sylarix.androidframe.common.text.SpannableStringUtil;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.base.U1CityAdapter;

import java.util.List;

public class SimpleTextViewAdapter extends U1CityAdapter<String> {

    /**
     * Holds a color resource id, not a color value; getView resolves it through the resources on
     * every call.
     */
    private int textColor =R.color.dark_text_color;

    public SimpleTextViewAdapter(Context context, List<String> data) {
        super(context, data);
    }

    /**
     * The new color applies to rows bound after this call.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String textStr = getItem(position);

        if (convertView == null) {
            // A row is inflated only when there is no recycled view to reuse.
            convertView = inflater.inflate(R.layout.item_simple_textview, null);
        }

        TextView dotTv = ViewHolder.get(convertView, R.id.item_simple_textview_dot_tv);
        TextView contentTv = ViewHolder.get(convertView, R.id.item_simple_textview_content_tv);

        int color = getContext().getResources().getColor(textColor);

        dotTv.setTextColor(color);
        contentTv.setTextColor(color);

        SpannableStringBuilder numberForHotLine = new SpannableStringBuilder("·  ");
        // The range 0 to 2 covers the dot and the first of its two trailing spaces.
        SpannableStringUtil.getBoldText(numberForHotLine, 0, 2);
        dotTv.setText(numberForHotLine);

        StringUtils.setText(contentTv, textStr);

        return convertView;
    }
}
