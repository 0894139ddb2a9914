/*
 * Wraps one page of product evaluations together with the total count and the count of evaluations
 * with pictures; both counts are stored as strings and returned as ints.
 */
package app.zalletix.model.javabean.evaluate;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

public class ProEvalutionListBean implements Serializable{

    private List<ProEvaluationBean> evaluationList;
    private String evaluationTotal;

    private String picEvaluationTotal;

    public List<ProEvaluationBean> getEvaluationList() {
        return evaluationList;
    }

    public void setEvaluationList(List<ProEvaluationBean> evaluationList) {
        this.evaluationList = evaluationList;
    }

    /**
     * Uses the two-argument BaseParser.parseInt with 0 as its first argument, unlike the
     * one-argument form used by the group beans.
     */
    public int getEvaluationTotal() {
        return BaseParser.parseInt(0,evaluationTotal);
    }

    public void setEvaluationTotal(String evaluationTotal) {
        this.evaluationTotal = evaluationTotal;
    }

    public int getPicEvaluationTotal() {
        return BaseParser.parseInt(0,picEvaluationTotal);
    }

    public void setPicEvaluationTotal(String picEvaluationTotal) {
        this.picEvaluationTotal = picEvaluationTotal;
    }
}
