/*
 * Holds positions at three list levels plus a flag for whether the left item changed. Each is set
 * through a plain void setter.
 */
package app.zalletix.model.event;

public class TakeAwayLevelIdEvent {
    /**
     * Sentinel for positions, but no field starts with it: all three are 0 by default. A sender
     * must therefore set UNVALID explicitly for a level that does not apply, or 0 will read as a
     * real position.
     */
    public static final int UNVALID = -1;
    private int firstLevelPosition;
    private int secondLevelPosition;
    private int thirdLevelPosition;
    /**
     * Is false until setLeftItemChange is called.
     */
    private boolean isLeftItemChange;

    public int getFirstLevelPosition() {
        return firstLevelPosition;
    }

    public void setFirstLevelPosition(int firstLevelPosition) {
        this.firstLevelPosition = firstLevelPosition;
    }

    public int getSecondLevelPosition() {
        return secondLevelPosition;
    }

    public void setSecondLevelPosition(int secondLevelPosition) {
        this.secondLevelPosition = secondLevelPosition;
    }

    public int getThirdLevelPosition() {
        return thirdLevelPosition;
    }

    public void setThirdLevelPosition(int thirdLevelPosition) {
        this.thirdLevelPosition = thirdLevelPosition;
    }

    public boolean isLeftItemChange() {
        return isLeftItemChange;
    }

    public void setLeftItemChange(boolean leftItemChange) {
        isLeftItemChange = leftItemChange;
    }
}
