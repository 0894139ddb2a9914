/*
 * Lists points tasks in a recycler view and reloads them when either of two broadcast actions
 * arrives. onCreateMvp sets up the toolbar, requests the list through onDataPrepare (only when
 * logged in), builds the adapter, and registers the two actions; onReceiveBroadCast calls
 * onDataPrepare again. The presenter answers through getPointNumTaskListFinish, which reorders the
 * tasks and passes downLoadPointNum to the adapter. Page start and end are reported to StatService
 * from onResume and onPause.
 */
package app.zalletix.view.integral;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zalletix.R;
import app.zalletix.base.LdyBaseMvpActivity;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.integral.IntegralTaskListBean;
import app.zalletix.presenter.integral.IntegralTaskContract;
import app.zalletix.presenter.integral.IntegralTaskPresenter;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.sylarix.androidframe.common.baseData.ListUtils;
import com.sylarix.androidframe.common.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分任务
 */
public class IntegralTaskActivity extends LdyBaseMvpActivity<IntegralTaskContract.View, IntegralTaskPresenter>
        implements IntegralTaskContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    IntegralTaskAdapter mAdapter;

    @Override
    protected int setLayoutResId() {
        return R.layout.activity_simple_recycleview;
    }

    @Override
    public void setImmersion() {
        getImmersion().setImmersionDarkFont(mToolbar, true);
    }

    @Override
    protected void onCreateMvp() {
        setImmersion();
        initTitle();
        // The request goes out before initRecyclerView creates mAdapter; the finish callback uses
        // mAdapter, so the answer has to arrive after setup completes.
        onDataPrepare();
        initRecyclerView();

        IntentFilter intentFilter = new IntentFilter();
        // These are the two actions that onReceiveBroadCast reacts to.
        intentFilter.addAction("ACTION_SIGNINSUCCESS_REFRESH");
        intentFilter.addAction("ACTION_REFRESH_INTEGRAL_TASK");
        setIntentFilter(intentFilter);
    }

    private void initTitle() {
        mToolbarTitle.setText("积分任务");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 页面刚开始的地方调用此函数
        StatService.onPageStart(this, "积分任务");
    }


    @Override
    public void onPause() {
        super.onPause();
        // 所有的页面结束的地方调用此函数
        StatService.onPageEnd(this, "积分任务");
    }

    private boolean isDrawDown = true;
    /**
     * Copied from every non-null response and passed to the adapter together with the task list.
     */
    private int downLoadPointNum;

    @Override
    public void getPointNumTaskListFinish(IntegralTaskListBean bean) {
        if (bean != null && !StringUtils.isEmpty(bean.getDownLoadPointNum() + "")){
            downLoadPointNum = bean.getDownLoadPointNum();
        }
        if (bean != null && bean.getPointNumTaskList() != null) {
            List<IntegralTaskListBean.PointNumTask> taskList = new ArrayList<>();
            List<IntegralTaskListBean.PointNumTask> taskList1 = new ArrayList<>();
            List<IntegralTaskListBean.PointNumTask> taskList2 = new ArrayList<>();
            List<IntegralTaskListBean.PointNumTask> taskList3 = new ArrayList<>();

            int size = bean.getPointNumTaskList().size();
            for (int i = 0; i < size; i++) {
                // Task types 3 to 6 go to the last group whatever their completion. Other
                // completed tasks come after the incomplete ones. For example, [A type 1 done, B
                // type 4, C type 2 not done] becomes C, A, B.
                if (bean.getPointNumTaskList().get(i).getTaskType() >= 3 && bean.getPointNumTaskList().get(i).getTaskType() <= 6) {
                    taskList2.add(bean.getPointNumTaskList().get(i));
                } else if (bean.getPointNumTaskList().get(i).getIsCompleted() == 1) {
                    //完成然后放到列表末
                    taskList1.add(bean.getPointNumTaskList().get(i));
                } else {
                    taskList.add(bean.getPointNumTaskList().get(i));
                }

            }
            if (!ListUtils.isEmpty(taskList1)) {
                taskList.addAll(taskList1);
            }
            taskList3.addAll(taskList);
            taskList3.addAll(taskList2);
            // An empty result only turns on the empty view and leaves the adapter's existing rows
            // in place; a null bean or task list changes nothing.
            if (ListUtils.notEmpty(taskList3)) {
                mAdapter.setDownLoadPointNum(downLoadPointNum);
                mAdapter.setNewData(taskList3);
            } else {
                mAdapter.isUseEmpty(true);
            }
        }
    }

    @Override
    public IntegralTaskPresenter createPresenter() {
        return new IntegralTaskPresenter(this);
    }

    private void initRecyclerView() {
        mAdapter = new IntegralTaskAdapter(R.layout.item_integral_task_list, this);
        mAdapter.openLoadAnimation();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration1 = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration1.setDrawable(mContext.getResources().getDrawable(R.drawable.bg_divider_1_dark));
        mRecyclerView.addItemDecoration(dividerItemDecoration1);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.layout_empty_view);
        // The empty view stays hidden until a response arrives that has no tasks.
        mAdapter.isUseEmpty(false);
    }


    protected void onDataPrepare() {
        // When logged out no request is sent, so the list keeps whatever it already shows.
        if (!Constants.hasLogined()) {
            return;
        }
        getPresenter().getPointNumTaskList();
    }


    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        String action = intent.getAction();
        // Both actions rerun the same login-gated request.
        if (action.equals("ACTION_SIGNINSUCCESS_REFRESH")
                || action.equals("ACTION_REFRESH_INTEGRAL_TASK")) {
            onDataPrepare();
        }
    }
}
