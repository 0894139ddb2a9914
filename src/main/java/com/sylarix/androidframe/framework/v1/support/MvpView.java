package com.sylarix.androidframe.framework.v1.support;

import com.sylarix.androidframe.framework.v1.support.mvp.BaseView;

/**
 * View side of the MVP contracts; each contract's View extends it.
 */
public interface MvpView extends BaseView {
}
