/*
 * Loads the city list from the request API and flattens it into one list of cities sorted by the
 * first pinyin letter of each name. It also records where each letter's group starts.
 * getQuickDeliveryCityList wraps the callback-based request in an Observable, then parses a
 * success and hands the list to the view, or hands over an error message. handleRawList builds the
 * sorted list and mLetter2PositionMap together, so positions from getLetterPosition match the list
 * the view shows. mAllStickyHeadTitles fixes the group order: A to Z, then "#".
 */
package app.zalletix.view.customer.addressmanage.citychoose;

import android.content.Context;
import android.text.TextUtils;

import app.zalletix.api.RequestApi;
import app.zalletix.api.RxRequest;
import app.zalletix.model.javabean.address.CityListBean;
import app.zalletix.utils.LdyRegexUtil;

import com.github.promeg.pinyinhelper.Pinyin;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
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

public class CityListPresenter extends MvpBasePresenter<CityListContract.View> {
    /**
     * Maps a sort letter to the index of its first city in the sorted list; empty until a load
     * succeeds with a non-null bean.
     */
    private HashMap<String,Integer> mLetter2PositionMap;
    /**
     * Group order used by the sort comparator: 26 entries A–Z followed by "#", so cities under "#"
     * sort last.
     */
    private List<String> mAllStickyHeadTitles;

    private static final String STICKY_HEAD_OTHER_FLAG = "#";

    private static final int ALL_ALPHA_SIZE = 26;
    private static final int UPPER_ALPHA_START_INDEX_IN_CHAR =65 ; // ascii码
    private static final int INVALID_POSITION = -1;

    CityListPresenter(Context context) {
        super(context);
        init();
    }

    private void init(){
        mLetter2PositionMap = new HashMap<>();
        mAllStickyHeadTitles = new ArrayList<>();
        for (int i =0;i< ALL_ALPHA_SIZE;++i){
            // 65 + i gives 'A' for i = 0 through 'Z' for i = 25.
            mAllStickyHeadTitles.add(String.valueOf((char) (UPPER_ALPHA_START_INDEX_IN_CHAR+i)));
        }
        mAllStickyHeadTitles.add(STICKY_HEAD_OTHER_FLAG);
    }

    @Override
    public void destroy() {

    }

    void getQuickDeliveryCityList(){
        // Adapts the callback request into a one-item Observable: onNext plus onCompleted on a
        // result, onError on failure.
        Observable<BaseAnalysis> observable = RxRequest.rxRequest(mContext, new Observable.OnSubscribe<BaseAnalysis>() {
            @Override
            public void call(final Subscriber<? super BaseAnalysis> subscriber) {
                RequestApi.getInstance().getQuickDeliveryCityList(new StandardCallback(mContext) {
                    @Override
                    public void onResult(BaseAnalysis baseAnalysis) {
                        subscriber.onNext(baseAnalysis);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(int code) {
                        // A failed response also reaches onError(BaseAnalysis) right after this,
                        // with the server's msg; only a failed request ends the stream here.
                        if (code == TYPE_VOLLEY_ERROR) {
                            // The numeric code becomes the Throwable message, so the view receives
                            // it as errMsg.
                            subscriber.onError(new Throwable(String.valueOf(code)));
                        }
                    }

                    @Override
                    public void onError(BaseAnalysis model) {
                        subscriber.onError(new Throwable(model.msg()));
                    }
                });
            }
        });

        // The cast requires the presenter's context to be an RxAppCompatActivity; any other
        // context throws ClassCastException here.
        observable.compose(RxSchedulers.request((RxAppCompatActivity) mContext,getView(),true))
                .subscribe(new RxSubscriber<BaseAnalysis>(getView()) {
                    @Override
                    public void _onNext(BaseAnalysis baseAnalysis) {
                        CityListBean cityListBean = new FastJsonFactory().getJson().fromJson(baseAnalysis.getResult(),CityListBean.class);
                        getView().getCityListSuccess(handleRawList(cityListBean));
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().getCityListFail(e.getMessage());
                    }
                });
    }


    private List<CityListBean.ProvinceEntity.CityEntity> handleRawList(CityListBean rawSourceBean){
        List<CityListBean.ProvinceEntity.CityEntity> cityEntities = new ArrayList<>();
        // Returns an immutable empty list and leaves mLetter2PositionMap untouched, so positions
        // from an earlier load stay in place.
        if(null==rawSourceBean){
           return  Collections.emptyList();
        }

        // Requires getProvinceList and every getCityList to be non-null; city entities are changed
        // in place rather than copied.
        int countOfProvince = rawSourceBean.getProvinceList().size();
        for(int i=0;i<countOfProvince;++i){
            CityListBean.ProvinceEntity provinceEntitiy = rawSourceBean.getProvinceList().get(i);
            int countOfCity = provinceEntitiy.getCityList().size();
            for(int j=0;j<countOfCity;++j){
                CityListBean.ProvinceEntity.CityEntity cityEntity = provinceEntitiy.getCityList().get(j);
                if(!isCityNameValid(cityEntity.getCityName())){//城市名无效（如市辖区、直辖县）时用省份名和编码代替
                    cityEntity.setCityName(provinceEntitiy.getProvinceName());
                    cityEntity.setCityCode(provinceEntitiy.getProvinceCode());
                }
                // The letter comes from the possibly replaced name, so a substituted city is
                // grouped by its province name.
                cityEntity.setSortLetters(getFirstLetter(cityEntity.getCityName()));
                cityEntities.add(cityEntity);
            }
        }
        // Collections.sort is stable, so cities sharing a letter keep their province-then-city
        // order from the response. Example: letters [B, #, A] have title indexes 1, 26 and 0, so
        // they sort to [A, B, #].
        Collections.sort(cityEntities,
                new Comparator<CityListBean.ProvinceEntity.CityEntity>() {
                    @Override
                    public int compare(CityListBean.ProvinceEntity.CityEntity o1, CityListBean.ProvinceEntity.CityEntity o2) {
                        return mAllStickyHeadTitles.indexOf(o1.getSortLetters()) - mAllStickyHeadTitles.indexOf(o2.getSortLetters());
                    }
                });
        // Must run after the sort, because the map stores indexes into the sorted list.
        initMap(cityEntities);
        return cityEntities;
    }

    private boolean isCityNameValid(String cityName){
        // Empty names, names containing either placeholder term, and the bare one-character county
        // name all count as invalid.
        return !TextUtils.isEmpty(cityName)&&!cityName.contains("市辖区")&&!cityName.contains("直辖县")
                && !"县".equals(cityName);
    }

    private String  getFirstLetter(String raw){
        String letter = STICKY_HEAD_OTHER_FLAG;
        if(!TextUtils.isEmpty(raw)){
            // Converts the whole name with no separator and keeps only the first character.
            // Example: a result starting with 'g' gives "G", while a first character that is still
            // not an upper-case letter after toUpperCase, such as a digit, falls back to "#".
            String pinyin = Pinyin.toPinyin(raw, "");
            char[] firstLetters = pinyin.toCharArray();
            letter =String.valueOf(firstLetters[0]).toUpperCase();
            if (!LdyRegexUtil.isUpperLetter(letter)){
                letter = STICKY_HEAD_OTHER_FLAG;
            }
        }
        return letter;
    }

    private void initMap(List<CityListBean.ProvinceEntity.CityEntity> cityEntities){
        int size = cityEntities.size();
        for(int i=0;i<size;++i){
            // Existing entries are not overwritten, so each letter keeps its first index. Example:
            // sorted letters [A, A, B, #] give A→0, B→2, #→3.
            if(mLetter2PositionMap.get(cityEntities.get(i).getSortLetters())==null){
                mLetter2PositionMap.put(cityEntities.get(i).getSortLetters(),i);
            }
        }
    }

    /**
     * @return  -1则表示无效
     */
    int getLetterPosition(String letter){
        // Any letter that was never mapped, including one touched before data loads, returns
        // INVALID_POSITION.
        return mLetter2PositionMap.get(letter)==null? INVALID_POSITION:mLetter2PositionMap.get(letter);
    }



}
