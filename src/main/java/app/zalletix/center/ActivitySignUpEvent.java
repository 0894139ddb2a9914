/*
 * Event carrying an int type; CLOSE_SIGN_UP_ACTIVITY (0) is the one named value.
 */
package app.zalletix.center;

public class ActivitySignUpEvent {

    public static final int CLOSE_SIGN_UP_ACTIVITY = 0;


    int mType;

    public ActivitySignUpEvent(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }
}
