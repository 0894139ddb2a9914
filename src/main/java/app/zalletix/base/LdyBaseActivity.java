package app.zalletix.base;

import butterknife.ButterKnife;

import com.sylarix.androidframe.framework.v1.BaseActivity;

/**
 * Base for the app's screens. Views are bound with ButterKnife once the layout from
 * setLayoutResId is set, before the onCreate() hook runs.
 */
public abstract class LdyBaseActivity extends BaseActivity {

    @Override
    protected void butterKnifeBind() {
        ButterKnife.bind(this);
    }
}
