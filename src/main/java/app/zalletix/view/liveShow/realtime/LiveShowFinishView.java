/*
 * Full-screen panel shown when a live show has ended. It inflates its layout into itself, binds
 * the child views with ButterKnife, and fills cover, title, anchor avatar, anchor name and viewer
 * count from a LiveBean. Its close button finishes the screen through the contract view. setData
 * may be called repeatedly, and each call overwrites the shown values.
 */
package app.zalletix.view.liveShow.realtime;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.model.javabean.liveShow.LiveBean;
import app.zalletix.view.liveShow.LiveShowContract;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.image.PictureSpaceCenter;
import com.sylarix.androidframe.common.text.StringUtils;

/*
 * 功能描述：直播结束布局
 */
public class LiveShowFinishView extends LinearLayout {
    @BindView(R.id.live_pic_iv)
    ImageView mLivePicIv;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.num_tv)
    TextView mNumTv;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.head_iv)
    ImageView mHeadIv;

    private Context mContext;
    private LiveShowContract.View mView;

    public LiveShowFinishView(Context context, LiveShowContract.View view) {
        super(context);
        // Fills the parent in both directions.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContext = context;
        mView = view;

        inflate(mContext, R.layout.view_live_show_finish, this);
        // Binding must follow inflate, because it looks up ids inside the layout just added to
        // this view.
        ButterKnife.bind(this);
    }

    public void setData(LiveBean liveBean) {
        // A null bean leaves whatever an earlier call displayed.
        if (liveBean == null) {
            return;
        }
        //封面背景
        WelreVioImageLoader.getInstance().loadImage(liveBean.getLivePicUrl(), R.drawable.ic_default_pro_bg, mLivePicIv);
        StringUtils.setText(mTitleTv, liveBean.getLiveTitle());

        //头像
        String headUrl = PictureSpaceCenter.getHandledUrl(mContext, liveBean.getAnchorLogoUrl(), 100);
        WelreVioImageLoader.getInstance().loadCircleImage(headUrl, R.drawable.img_default_customer, mHeadIv);
        StringUtils.setText(mNameTv, liveBean.getAnchorNick());
        // The viewer count gets a text suffix; for example, num 25 becomes "25人观看".
        StringUtils.setText(mNumTv, liveBean.getNum() + "人观看");
    }

    public void destroy() {

    }

    @OnClick(R.id.close_iv)
    public void onViewClicked() {
        // With no contract view the close tap does nothing.
        if (mView != null) mView.finish();
    }
}
