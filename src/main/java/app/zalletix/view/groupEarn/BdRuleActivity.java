package app.zalletix.view.groupEarn;

import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylarix.androidframe.Component.imageLoader.WelreVioImageLoader;
import com.sylarix.androidframe.common.text.StringUtils;
import com.sylarix.module.common.BaseAnalysis;

import java.util.List;

/**
 * Shows the rule guide in four image slots, filled from the rule request's result.
 */
public class BdRuleActivity extends LdyBaseMvpActivity<BdRuleContract.View, BdRulePresenter> implements BdRuleContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivGuideOne)
    ImageView ivGuideOne;
    @BindView(R.id.ivGuideTwo)
    ImageView ivGuideTwo;
    @BindView(R.id.ivGuideThree)
    ImageView ivGuideThree;
    @BindView(R.id.ivGuideFour)
    ImageView ivGuideFour;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_bd_rule;
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(toolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(toolbar, "帮点规则");
        // The response comes back through getBdRuleSuccess.
        getPresenter().getBdRuleData();
    }

    @Override
    public BdRulePresenter createPresenter() {
        return new BdRulePresenter(this);
    }

    @Override
    public void getBdRuleSuccess(BaseAnalysis baseAnalysis) {
        // An empty result leaves all four slots blank.
        if (StringUtils.isEmpty(baseAnalysis.getResult())) {
            return;
        }

        // The result must be a JSON array of strings. Gson yields null for a JSON null, which the
        // next check handles.
        List<String> urlList = new Gson().fromJson(baseAnalysis.getResult(), new TypeToken<List<String>>() {
        }.getType());
        if (urlList == null) {
            return;
        }
        // A slot is filled only when the list has that many entries. With 2 entries, slots one and
        // two load and three and four stay blank. Each slot uses the URL at its position in the list.
        if (urlList.size() >= 1) {
            WelreVioImageLoader.getInstance().loadImage(urlList.get(0), ivGuideOne);
        }
        if (urlList.size() >= 2) {
            // Slot two goes through Glide as a GIF; the other slots use WelreVioImageLoader.
            Glide.with(this).asGif().load(urlList.get(1)).into(ivGuideTwo);
        }
        if (urlList.size() >= 3) {
            WelreVioImageLoader.getInstance().loadImage(urlList.get(2), ivGuideThree);
        }
        if (urlList.size() >= 4) {
            WelreVioImageLoader.getInstance().loadImage(urlList.get(3), ivGuideFour);
        }
    }
}
