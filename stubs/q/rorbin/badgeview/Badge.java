// Stand-in for badgeview (q.rorbin)'s Badge: a number badge drawn over a target view.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge setBadgeNumber(int badgeNum);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgeGravity(int gravity);

    void hide(boolean animate);

    Badge bindTarget(View view);
}
