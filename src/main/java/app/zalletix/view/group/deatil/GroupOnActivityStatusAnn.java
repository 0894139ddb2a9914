package app.zalletix.view.group.deatil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 描述：拼团活动状态，0：未开始；1：正常；2：商家中止；3：到期自动结束
 */
@Retention(RetentionPolicy.SOURCE)
public @interface GroupOnActivityStatusAnn {
    /**
     * 未开始
     */
    int TO_START = 0;
    /**
     * 正常
     */
    int NORMAL = 1;
    /**
     * 商家中止
     */
    int TERMINATED_BY_SELLER = 2;
    /**
     * 到期自动结束
     */
    int END_AUTO = 3;
}
