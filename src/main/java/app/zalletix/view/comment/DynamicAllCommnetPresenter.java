/*
 * Serves a post's detail and comment screen. It loads the post detail, pages through its comments,
 * and submits or deletes comments and replies for the current customer. Each method makes one
 * request and reports success to DynamicAllCommentContract.View through the matching callback.
 * Paging state comes from the base presenter, and only a refreshing comment request resets it.
 */
package app.zalletix.view.comment;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.ReplyBean;
import app.zalletix.model.javabean.comment.CommentBean;
import app.zalletix.model.javabean.guiderTalking.DynamicDetailBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DynamicAllCommnetPresenter extends MvpBasePresenter<DynamicAllCommentContract.View> {

    private Context mContext;

    public DynamicAllCommnetPresenter(Context context) {
        super(context);
        this.mContext = context;
    }


    //获取动态详情
    public void getDynamicDetail(String dynamicId) {
        Map<String, String> params = new HashMap<>();
        // The customer id is sent as a string under these exact keys.
        params.put("CustomerId", String.valueOf(Constants.getCustomerId()));
        params.put("DynamicId", dynamicId);

        RequestApi.getInstance().getDynamicDetail(params, new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                DynamicDetailBean bean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), DynamicDetailBean.class);
                getView().getDynamicDetail(bean);
            }

            @Override
            public void onError(int errorCode) {
                getView().onError();
            }
        });


    }

    //获取评论列表
    public void getDynamicCommentList(final boolean isRefresh, String dynamicId) {
        if (isRefresh) {
            resetPage();
        }
        RequestApi.getInstance().getDynamicCommentList(Constants.getCustomerId() + "", getPageSize(), getIndexPage(), dynamicId, new StandardCallback(mContext) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                // The page advances before the list is parsed and handed on, so every successful
                // response moves paging forward.
                addPage();
                String commentList = analysis.getStringFromResult("commentList");
                List<CommentBean> commentBeanList = JsonAnalysis.getInstance().listFromJson(commentList, CommentBean.class);
                // isRefresh goes back to the view so it knows whether to replace or append the
                // comments.
                getView().getDynamicCommentList(isRefresh, commentBeanList, analysis.getTotal());
            }

            @Override
            public void onError(int errorCode) {
                getView().onError();
            }
        });
    }

    //提交评论
    public void submitDynamicComment(String dynamicId, String commentContent) {
        RequestApi.getInstance().submitDynamicComment(Constants.getCustomerId() + "",
                dynamicId, commentContent, new StandardCallback(mContext, false, false) {
                    @Override
                    public void onResult(BaseAnalysis analysis) throws Exception {
                        // A successful submit carries no data back to the view.
                        getView().submitDynamicComment();
                    }

                    @Override
                    public void onError(int errorCode) {
                        getView().onSubmitCommentError();
                    }
                });
    }

    //删除评论
    public void deleteDynamicComment(String commentID) {

        RequestApi.getInstance().deleteDynamicComment(Constants.getCustomerId() + "", commentID, new StandardCallback(mContext, true) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                getView().deleteDynamicComment();
            }

            // Failed deletes are not passed on; for both comments and replies, the view hears only
            // of success.
            @Override
            public void onError(int errorCode) {

            }
        });

    }

    //删除回复
    public void deleteDynamicReply(String replyID) {

        RequestApi.getInstance().deleteDynamicReply(Constants.getCustomerId() + "", replyID, new StandardCallback(mContext, true) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                getView().deleteDynamicReply();
            }

            @Override
            public void onError(int errorCode) {

            }
        });
    }

    //提交回复
    public void submitDynamicReply(long ID, int type, String content) {

        // The ID, type and content are forwarded unchanged with the customer id.
        RequestApi.getInstance().submitDynamicReply(Constants.getCustomerId() + "", ID, type, content, new StandardCallback(mContext, true) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {
                // The created reply is parsed from the result and handed to the view.
                ReplyBean bean = JsonAnalysis.getInstance().fromJson(analysis.getResult(), ReplyBean.class);
                getView().submitDynamicReply(bean);
            }

            @Override
            public void onError(int errorCode) {
                getView().onSubmitReplyError();
            }
        });

    }


    @Override
    public void destroy() {

    }
}
