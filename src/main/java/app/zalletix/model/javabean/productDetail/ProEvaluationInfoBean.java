/*
 * Holds the evaluations shown on a product page, a tips text and the total count, all read-only.
 */
package app.zalletix.model.javabean.productDetail;

import app.zalletix.model.javabean.evaluate.ProEvaluationBean;

import java.io.Serializable;
import java.util.List;

/**
 * The evaluations shown on the product page and their count.
 */
public class ProEvaluationInfoBean implements Serializable {
    private List<ProEvaluationBean> evaluationList;
    private String evaluationTips;
    /**
     * evaluationTotal is stored apart from evaluationList; nothing here links the two.
     */
    private int evaluationTotal;

    public List<ProEvaluationBean> getEvaluationList() {
        return evaluationList;
    }

    public String getEvaluationTips() {
        return evaluationTips;
    }

    public int getEvaluationTotal() {
        return evaluationTotal;
    }
}
