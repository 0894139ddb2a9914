/*
 * Hosts the news categories as tabs over a pager, with a search field above them. On creation it
 * drops any old sticky search, asks the presenter for the category list, and connects an adapter
 * that starts empty to the pager and tabs. The list arrives in getActiveInfomationTypeListSuccess
 * and fills that adapter. Changing tab, submitting a search and clearing the field each post a
 * sticky StoreHotNewsSeachEvent with the selected category id and keyword, which the category
 * fragments pick up.
 */
package app.zalletix.view.homepage.storehotnews.reconstruction;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.model.event.StoreHotNewsSeachEvent;
import app.zalletix.model.javabean.homepage.StoreHotNewsType;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sylarix.androidframe.common.system.KeyBoardUtils;
import com.sylarix.androidframe.customView.ClearEditText;
import com.sylarix.androidframe.customView.NoScrollViewPager;
import com.sylarix.module.common.Debug;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StoreHotNewsReconstructionActivity extends LdyBaseMvpActivity<StoreHotNewsReconstructionContract.ViewReconstruction, StoreHotNewsReconstructionPresenter> implements StoreHotNewsReconstructionContract.ViewReconstruction {

    @BindView(R.id.store_hot_news_tl)
    TabLayout mTabLayout;
    @BindView(R.id.store_hot_news_noscrollvp)
    NoScrollViewPager mNoscrollViewPager;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.title_search_cet_news)
    ClearEditText titleSearchCet;

    private String TAG = "StoreHotNewsReconstructionActivity";
    StoreHotNewsFragmentPageStateAdapter mAdapter;
    /**
     * Starts empty and is replaced by the loaded list. postEventData reads it, so it must stay the
     * same list the adapter shows.
     */
    private List<StoreHotNewsType.StoreHotNewsItemType> itemTypeList = new ArrayList<>();
    /**
     * Index of the selected tab, used to look up the category id to send.
     */
    private int currentSelectedIndex = 0;
    /**
     * Keyword shared across tabs: switching tabs posts it again for the newly selected category.
     */
    private String searchWord = "";

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_store_hot_news_reconstruction;
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        setU1cityBaseToolBar(mToolbar, "热讯专题");
        // The search event is sticky: drop the one a previous visit left, or its keyword filters this one
        EventBus.getDefault().removeStickyEvent(StoreHotNewsSeachEvent.class);
        // Starts loading the category list; the tabs stay empty until it arrives.
        testDemoData();
        initData();
        initEvent();
    }

    private void initEvent() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentSelectedIndex = tab.getPosition();
                // Read here only for the log line below; postEventData looks the id up again
                // itself.
                String newsTypeId = itemTypeList.get(currentSelectedIndex).getNewsTypeId();

                //点击之后我们立马发送事件数据
                postEventData();

                Debug.e(TAG, "currentSelectedIndex = " + currentSelectedIndex + " newsTypeId= " + newsTypeId + " searchWord = " + searchWord);
                KeyBoardUtils.closeKeybord(titleSearchCet, StoreHotNewsReconstructionActivity.this);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        titleSearchCet.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Fires on the send action or on an Enter key event. keyEvent is null for plain
                // IME actions, hence the null check.
                if (i == EditorInfo.IME_ACTION_SEND
                        || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The typed text becomes the keyword for the current tab and for any tab
                    // selected later.
                    searchWord = titleSearchCet.getText().toString();

                    //点击之后我们立马发送事件数据
                    postEventData();

                    KeyBoardUtils.closeKeybord(titleSearchCet, StoreHotNewsReconstructionActivity.this);
                }
                // Returning false leaves the event to the field's default handling.
                return false;
            }
        });

        titleSearchCet.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // The field becomes focusable on press, and returning false lets the EditText
                    // still handle that same touch.
                    titleSearchCet.setFocusableInTouchMode(true);
                    titleSearchCet.setFocusable(true);
                }
                return false;
            }
        });

        titleSearchCet.setOnClearListener(new ClearEditText.OnClearListener() {
            @Override
            public void onClear() {
                // Clearing resets the keyword, so the current category reloads unfiltered.
                searchWord = "";
                //点击之后我们立马发送事件数据
                postEventData();
                KeyBoardUtils.closeKeybord(titleSearchCet, StoreHotNewsReconstructionActivity.this);
            }
        });

    }

    private void postEventData() {
        // 分类列表尚未加载时没有可发送的分类
        if (currentSelectedIndex >= itemTypeList.size()) {
            return;
        }
        StoreHotNewsSeachEvent eventData = new StoreHotNewsSeachEvent();
        eventData.setCurrentIndex(currentSelectedIndex);
        eventData.setKeyWord(searchWord);
        eventData.setNewsTypeId(itemTypeList.get(currentSelectedIndex).getNewsTypeId());
        // Posted sticky so that a fragment which registers later, such as one the pager creates on
        // a tab switch, still receives the latest search.
        EventBus.getDefault().postSticky(eventData);
    }

    private void initData() {
        mAdapter = new StoreHotNewsFragmentPageStateAdapter(getSupportFragmentManager(), itemTypeList);
        mNoscrollViewPager.setAdapter(mAdapter);
        // Linking the tabs to the pager makes the tab titles come from the adapter's page titles.
        mTabLayout.setupWithViewPager(mNoscrollViewPager);
    }

    @Override
    public void getActiveInfomationTypeListSuccess(StoreHotNewsType storeHotNewsType) {
        // A null or empty response keeps the current tabs, which may be none.
        if (storeHotNewsType != null && storeHotNewsType.getNewsTypeList() != null && storeHotNewsType.getNewsTypeList().size() > 0) {
            itemTypeList = storeHotNewsType.getNewsTypeList();
            mAdapter.setDataSource(itemTypeList);
        }
    }

    @Override
    public void getActiveInfomationTypeListFail() {

    }

    @Override
    public StoreHotNewsReconstructionPresenter createPresenter() {
        // The presenter casts its context to RxAppCompatActivity, so the activity passes itself.
        return new StoreHotNewsReconstructionPresenter(this);
    }


    private void testDemoData() {
        getPresenter().getActiveInfomationTypeList();
    }

}
