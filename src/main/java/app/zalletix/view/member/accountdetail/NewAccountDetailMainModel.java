/*
 * Supplies the account-detail tab titles from a fixed two-item list, with no server call; the
 * error hook does nothing.
 */
package app.zalletix.view.member.accountdetail;

import java.util.Arrays;
import java.util.List;

public class NewAccountDetailMainModel implements NewAccountDetailMainContract.Model {
    /**
     * Arrays.asList gives a fixed-size list; the same instance is returned every time, so adding
     * to it or removing from it throws.
     */
    private static final List<String> DEFAULT_TAB_TITLES = Arrays.asList("消费", "充值与入账");

    @Override
    public List<String> getTabTitlesFormServer() {
        return DEFAULT_TAB_TITLES;
    }

    @Override
    public void getDataError() {

    }
}
