package app.zalletix.view.video;

/**
 * Lifecycle calls a video view or video fragment gets from the screen that hosts it.
 */
public interface FragmentLifecycle {

    void onActivityPause();

    void onActivityResume();

    void onActivityDestroy();

    void onBackPressed();

    void onFragmentResume();

    void onFragmentPause();
}
