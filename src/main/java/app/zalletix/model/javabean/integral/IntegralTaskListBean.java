/*
 * Holds the point task list: a set-top switch and a download point count, plus a list of
 * PointNumTask entries that is kept and returned by reference. The switch and the count are stored
 * as Strings, and their getters parse them to int through BaseParser.parseInt on each call. Each
 * PointNumTask is a plain holder whose task type, completion flag and point reward are ints stored
 * without parsing.
 */
package app.zalletix.model.javabean.integral;

import com.sylarix.androidframe.common.baseData.BaseParser;

import java.io.Serializable;
import java.util.List;

public class IntegralTaskListBean implements Serializable {
    private String isSetTop;
    private String  downLoadPointNum;
    private List<PointNumTask> pointNumTaskList;

    public int getIsSetTop() {
        return BaseParser.parseInt(isSetTop);
    }

    public void setIsSetTop(String isSetTop) {
        this.isSetTop = isSetTop;
    }

    public List<PointNumTask> getPointNumTaskList() {
        return pointNumTaskList;
    }

    public void setPointNumTaskList(List<PointNumTask> pointNumTaskList) {
        this.pointNumTaskList = pointNumTaskList;
    }

    public int getDownLoadPointNum() {
        return BaseParser.parseInt(downLoadPointNum);
    }

    public void setDownLoadPointNum(String downLoadPointNum) {
        this.downLoadPointNum = downLoadPointNum;
    }

    /**
     * PointNumTask is a non-static inner class, so each instance carries a reference to an
     * enclosing IntegralTaskListBean. Creating one needs an outer instance, and serializing it
     * also writes the outer object.
     */
    public class PointNumTask implements Serializable{
        private String subTitle;
        private String title;
        private int taskType;
        /**
         * An int that is 0 when not set; the bean gives no meaning to its values.
         */
        private int isCompleted;
        private String picUrl;
        private int sendPointNum;

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getSendPointNum() {
            return sendPointNum;
        }

        public void setSendPointNum(int sendPointNum) {
            this.sendPointNum = sendPointNum;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public int getIsCompleted() {
            return isCompleted;
        }

        public void setIsCompleted(int isCompleted) {
            this.isCompleted = isCompleted;
        }
    }
}
