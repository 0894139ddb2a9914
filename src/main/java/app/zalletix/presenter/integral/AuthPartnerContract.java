/*
 * Callback through which the result of a partner-authorization check reaches its listener.
 */
package app.zalletix.presenter.integral;

import com.sylarix.module.common.BaseAnalysis;

public interface AuthPartnerContract {

  void checkIsPartnerAuthSuccess(BaseAnalysis analysis);

}
