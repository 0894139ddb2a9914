/*
 * Declares the view callbacks for a comment's replies: either a page of CommenReplyBean items with
 * the total count and a refresh flag, or an error message.
 */
package app.zalletix.view.comment;

import app.zalletix.model.javabean.comment.CommenReplyBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

/**
 * MVP contract of CommentReplyActivity.
 */
public interface CommentReplyContract {
    interface View extends MvpView {

        void getCommentReplyList(List<CommenReplyBean> reList, int total, boolean isRefresh);

        void onRequestError(String msg);
    }
}
