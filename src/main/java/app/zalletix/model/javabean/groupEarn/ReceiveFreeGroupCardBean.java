/*
 * Holds two time values as Strings and an int count, each through a plain getter and setter. The
 * times stay null and soloNum stays 0 until set.
 */
package app.zalletix.model.javabean.groupEarn;

public class ReceiveFreeGroupCardBean {

    private String currentTime;
    private String countdownTime;
    private int soloNum;

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getCountdownTime() {
        return countdownTime;
    }

    public void setCountdownTime(String countdownTime) {
        this.countdownTime = countdownTime;
    }

    public int getSoloNum() {
        return soloNum;
    }

    public void setSoloNum(int soloNum) {
        this.soloNum = soloNum;
    }
}
