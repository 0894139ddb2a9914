/*
 * Video overlay that shows a duration label. It inflates its layout and binds the label in the
 * constructor. Unlike the other detail blocks, it stays visible after construction.
 */
package app.zalletix.view.productDetail.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.zalletix.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylarix.androidframe.common.text.StringUtils;

/**
 * 商品详情页-视频播放组件
  */
public class ProDetailVideoPlayUI extends FrameLayout {
    @BindView(R.id.iv_video_time)
    TextView timeTv;

    public ProDetailVideoPlayUI(Context context) {
        this(context, null);
    }

    public ProDetailVideoPlayUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProDetailVideoPlayUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.pro_detail_video_play_view, this);
        ButterKnife.bind(this, this);
    }

    /**
     * The label is shown with the given text when StringUtils.notBank accepts it, and is hidden
     * otherwise.
     */
    public void setVideoDuration(String duration) {
        if (StringUtils.notBank(duration)) {
            timeTv.setText(duration);
            timeTv.setVisibility(VISIBLE);
        } else {
            timeTv.setVisibility(GONE);
        }
    }

}
