/*
 * Loads the brand list for a class id and prepares it for the letter-grouped screen.
 * getAllBrandList sends the request with the customer id and parses the brandList JSON into beans.
 * It then passes the result through handleRawList, which gives each brand an upper-case first
 * letter (or "#"), sorts A to Z followed by "#", and records each letter's first index in
 * mLetter2PositionMap. The view later calls getLetterPosition for the side bar, so the map
 * describes the list most recently delivered to it.
 */
package app.zalletix.view.product.productArea.allbrands;

import android.content.Context;
import android.text.TextUtils;

import app.zalletix.R;
import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.productList.GoodsAllBrandBean;
import app.zalletix.utils.LdyRegexUtil;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.sylarix.androidframe.customView.alphabeticalList.PinyinUtils;
import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.rxjava.RxSchedulers;
import com.sylarix.androidframe.rxjava.RxSubscriber;
import com.sylarix.androidframe.utils.json.fastjson.FastJsonFactory;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class AllBrandsPresenter extends MvpBasePresenter<AllBrandsContract.View> {
    /*#号代表其它，下面两个属性是为了使#号在其它已有字母排序后再进行排序*/
    private static final String STICKY_HEAD_OTHER_FLAG = "#";
    private List<String> mAllStickyHeadTitles;

    private static final int ALL_ALPHA_SIZE = 26;
    private static final int UPPER_ALPHA_START_INDEX_IN_CHAR = 65;
    //索引位置非法
    private static final int INVALID_POSITION = -1;
    //A到Z，#存储对应条目显示位置
    private HashMap<String, Integer> mLetter2PositionMap;

    {
        // The instance initializer runs before the constructor body, so the rank list and the map
        // exist before any request.
        init();
    }

    private void init() {
        mLetter2PositionMap = new HashMap<>();
        mAllStickyHeadTitles = new ArrayList<>();

        //添加A到Z英文。
        for (int i = 0; i < ALL_ALPHA_SIZE; i++) {
            // 65 is 'A' in ASCII, so i = 0..25 yields A to Z; a letter's index in this list is its
            // sort rank, from A at 0 to "#" at 26.
            mAllStickyHeadTitles.add(String.valueOf((char) (UPPER_ALPHA_START_INDEX_IN_CHAR + i)));
        }
        //A到Z完毕要添加"#"。
        mAllStickyHeadTitles.add(STICKY_HEAD_OTHER_FLAG);
    }

    AllBrandsPresenter(Context context) {
        super(context);
    }

    void getAllBrandList(final String pBrandClassId) {

        RxRequest.rxRequest(mContext, new Observable.OnSubscribe<List<GoodsAllBrandBean>>() {
            @Override
            public void call(final Subscriber<? super List<GoodsAllBrandBean>> subscriber) {

                RequestApi.getInstance().getAllBrandList(Integer.toString(Constants.getCustomerId()), pBrandClassId, new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) throws Exception {
                        // The response's brandList field is a JSON array string, parsed into one
                        // bean per brand.
                        String brandList = baseAnalysis.getStringFromResult("brandList");
                        List<GoodsAllBrandBean> eventModels = new FastJsonFactory().getJson()
                                .listFromJson(brandList, GoodsAllBrandBean.class);
                        subscriber.onNext(eventModels);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int errCode) {
                        // Every error code becomes the same generic message, and the code itself
                        // is not passed on to the view.
                        subscriber.onError(new Throwable(mContext.getString(R.string.rx_error_default_tip)));
                    }
                });
            }
        }).compose(RxSchedulers.<List<GoodsAllBrandBean>>request((RxAppCompatActivity) mContext))
                .subscribe(new RxSubscriber<List<GoodsAllBrandBean>>(getView()) {
                    @Override
                    public void _onNext(List<GoodsAllBrandBean> brandBeans) {
                        List<GoodsAllBrandBean> resultList = handleRawList(brandBeans);
                        getView().getBrandsListSuccess(resultList);
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().getBrandsListFail();
                    }
                });

    }

    /**
     * 处理原始列表数据
     * 1、转拼音首字母后，按A到Z、#排序
     * 2、保存A-Z和#位置关系(HashMap)，用于侧边索引跳转
     */
    private List<GoodsAllBrandBean> handleRawList(List<GoodsAllBrandBean> rawList) {
        // A null response gives an empty immutable list and leaves the previous position map
        // untouched.
        if (rawList == null) {
            return Collections.emptyList();
        }

        //1、非字母开头（数字、特殊符号等）的品牌一律放到#。
        final int len = rawList.size();

        for (int i = 0; i < len; i++) {
            rawList.get(i).setSortLetters(getFirstLetter(rawList.get(i).getBrandName()));
        }

        //A->B->...->Z->#
        Collections.sort(rawList, new Comparator<GoodsAllBrandBean>() {
            @Override
            public int compare(GoodsAllBrandBean o1, GoodsAllBrandBean o2) {
                String letter1 = o1.getSortLetters();
                int index1 = mAllStickyHeadTitles.indexOf(letter1);

                String letter2 = o2.getSortLetters();
                int index2 = mAllStickyHeadTitles.indexOf(letter2);

                return index1 - index2;
            }
        });

        //2、保存每个序号首次出现的位置，用于个性化索引跳转。
        initMap(rawList);

        return rawList;
    }

    /**
     * 获取名称首字符
     */
    private String getFirstLetter(String brandName) {
        // Null or empty names go straight to "#", so PinyinUtils is never called with them.
        if (TextUtils.isEmpty(brandName)) {
            return STICKY_HEAD_OTHER_FLAG;
        }
        // Whatever first character PinyinUtils returns is upper-cased, and anything LdyRegexUtil
        // does not accept as an upper-case letter, such as a digit or symbol, becomes "#".
        String letter = PinyinUtils.getFirstCharacter(brandName).toUpperCase();
        if (LdyRegexUtil.isUpperLetter(letter)) {
            //英文字母
            return letter;
        }
        return STICKY_HEAD_OTHER_FLAG;
    }

    private void initMap(List<GoodsAllBrandBean> list) {
        // Cleared first so letters from an earlier load cannot point into the new list.
        mLetter2PositionMap.clear();
        final int len = list.size();
        for (int i = 0; i < len; i++) {
            // Only the first index of each letter is kept, which in the sorted list is where its
            // group starts; e.g. letters A, A, B, # map to A→0, B→2, #→3.
            if (mLetter2PositionMap.get(list.get(i).getSortLetters()) == null) {
                mLetter2PositionMap.put(list.get(i).getSortLetters(), i);
            }
        }
    }

    int getLetterPosition(String letter) {
        // Returns -1 for a letter with no brands, which tells the activity to skip scrolling.
        return mLetter2PositionMap.get(letter) == null ? INVALID_POSITION : mLetter2PositionMap.get(letter);
    }

    @Override
    public void destroy() {

    }
}
