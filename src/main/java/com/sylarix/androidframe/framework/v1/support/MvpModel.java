package com.sylarix.androidframe.framework.v1.support;

/**
 * Model side of the MVP contracts; onDestroy releases what the model holds.
 */
public interface MvpModel {

    void onDestroy();
}
