/*
 * Holds a read-only list of goods to evaluate, along with counts, point amounts and switches,
 * every one of them kept as text.
 */
package app.zalletix.model.javabean.evaluate;

import java.io.Serializable;
import java.util.List;

/**
 * The goods of the customer's orders waiting for or having an evaluation, with the points an
 * evaluation earns.
 */
public class OrderEvaluateList implements Serializable {
    /**
     * Counts, point amounts and switches are all strings, so a caller must parse them before using
     * them as numbers or flags.
     */
    private String alreadyEvaluationItemNum;
    private String commentPointNum;
    private String isEnabledEvaluation;
    private String isOpenPicComment;
    /**
     * Null until set; an empty page may come as null rather than as an empty list.
     */
    private List<OrderEvaluateBean> itemOrderEvaluationList;
    private String picCommentPointNum;
    private String total;

    public String getAlreadyEvaluationItemNum() {
        return alreadyEvaluationItemNum;
    }

    public String getCommentPointNum() {
        return commentPointNum;
    }

    public String getIsEnabledEvaluation() {
        return isEnabledEvaluation;
    }

    public String getIsOpenPicComment() {
        return isOpenPicComment;
    }

    public List<OrderEvaluateBean> getItemOrderEvaluationList() {
        return itemOrderEvaluationList;
    }

    public String getPicCommentPointNum() {
        return picCommentPointNum;
    }

    public String getTotal() {
        return total;
    }
}
