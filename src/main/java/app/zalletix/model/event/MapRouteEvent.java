/*
 * Holds route steps for three travel modes. Walking and driving are flat StepInfoBean lists, and
 * bus is a list of lists. Each list starts null and is set on its own, so a receiver must
 * null-check whichever mode it reads.
 */
package app.zalletix.model.event;

import app.zalletix.model.javabean.found.StepInfoBean;

import java.util.List;

/**
 * 地图导航
 */

public class MapRouteEvent {
    private List<StepInfoBean> walkStepInfoBeen;
    private List<StepInfoBean> driveStepInfoBeen;
    /**
     * Has one more level of nesting than the walk and drive lists, so a receiver must iterate
     * twice to reach a StepInfoBean.
     */
    private List<List<StepInfoBean>> busStepInfos;

    public List<List<StepInfoBean>> getBusStepInfos() {
        return busStepInfos;
    }

    public void setBusStepInfos(List<List<StepInfoBean>> busStepInfos) {
        this.busStepInfos = busStepInfos;
    }

    public List<StepInfoBean> getDriveStepInfoBeen() {
        return driveStepInfoBeen;
    }

    public void setDriveStepInfoBeen(List<StepInfoBean> driveStepInfoBeen) {
        this.driveStepInfoBeen = driveStepInfoBeen;
    }

    public List<StepInfoBean> getWalkStepInfoBeen() {
        return walkStepInfoBeen;
    }

    public void setWalkStepInfoBeen(List<StepInfoBean> walkStepInfoBeen) {
        this.walkStepInfoBeen = walkStepInfoBeen;
    }
}
