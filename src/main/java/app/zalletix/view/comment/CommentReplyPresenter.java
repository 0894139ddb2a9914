/*
 * Loads the current customer's comment-reply list page by page for CommentReplyContract.View. A
 * refresh resets paging first. Each successful response parses the "commentReplyList" array, hands
 * it with the total to the view, and moves to the next page.
 */
package app.zalletix.view.comment;

import android.content.Context;

import app.zalletix.api.RequestApi;
import app.zalletix.core.Constants;
import app.zalletix.model.javabean.comment.CommenReplyBean;

import com.sylarix.androidframe.framework.v1.support.impl.MvpBasePresenter;
import com.sylarix.androidframe.utils.json.JsonAnalysis;
import com.sylarix.module.common.BaseAnalysis;
import com.sylarix.module.common.StandardCallback;

import java.util.List;

/**
 * 评价，回复列表 Presenter
 */

public class CommentReplyPresenter extends MvpBasePresenter<CommentReplyContract.View> {
    public CommentReplyPresenter(Context context) {
        super(context);
    }


    public void getCommentReplyList(final boolean isRefresh) {

        if (isRefresh) {
            resetPage();
        }
        // Sends the customer id as a string, followed by the page index and then the page size.
        RequestApi.getInstance().getCommentReplyList(Constants.getCustomerId() + "", getIndexPage(), getPageSize(), new StandardCallback(mContext, true, true) {
            @Override
            public void onResult(BaseAnalysis analysis) throws Exception {

                List<CommenReplyBean> list = JsonAnalysis.getInstance().listFromJson(analysis.getStringFromResult("commentReplyList"), CommenReplyBean.class);
                getView().getCommentReplyList(list, analysis.getTotal(), isRefresh);
                // The page moves on only after a successful result, so a failed load-more asks for
                // the same page again.
                addPage();

            }

            @Override
            public void onError(BaseAnalysis analysis) {
                super.onError(analysis);
                // Both error paths reach onRequestError so the view can stop its refresh and
                // load-more indicators.
                getView().onRequestError(analysis.msg());
            }

            // An error reported by code alone is passed on to the view as well.
            @Override
            public void onError(int errorCode) {
                getView().onRequestError(String.valueOf(errorCode));
            }
        });

    }

    @Override
    public void destroy() {

    }
}
