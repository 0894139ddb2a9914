/*
 * Callback a view implements to receive the raw reply to an identity lookup.
 */
package app.zalletix.presenter.collect;

import com.sylarix.module.common.BaseAnalysis;

public interface IdentityContract {
    void getIdentitySuccess(BaseAnalysis baseAnalysis);
}
