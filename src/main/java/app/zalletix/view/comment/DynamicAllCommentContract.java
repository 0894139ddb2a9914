/*
 * Declares the view callbacks for a post and its comments. They cover the post detail, a page of
 * comments with the total, and completion of deleting and submitting comments and replies.
 * Failures have separate callbacks for submitting a comment, submitting a reply, and a general
 * error.
 */
package app.zalletix.view.comment;

import app.zalletix.model.javabean.ReplyBean;
import app.zalletix.model.javabean.comment.CommentBean;
import app.zalletix.model.javabean.guiderTalking.DynamicDetailBean;

import com.sylarix.androidframe.framework.v1.support.MvpView;

import java.util.List;

/**
 * Contract of a guide's post (动态) with its comments and replies.
 */
public interface DynamicAllCommentContract {

    interface View extends MvpView {

        void getDynamicDetail(DynamicDetailBean bean);

        void getDynamicCommentList(boolean isRefresh, List<CommentBean> commentList, int total);

        void deleteDynamicComment();

        void deleteDynamicReply();

        void submitDynamicComment();

        void submitDynamicReply(ReplyBean replyBean);

        void onSubmitCommentError();

        void onSubmitReplyError();

        void onError();
    }
}
