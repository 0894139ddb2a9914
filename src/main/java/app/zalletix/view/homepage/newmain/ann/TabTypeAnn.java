/*
 * Defines integer constants 1 to 5 naming tab types.
 */
package app.zalletix.view.homepage.newmain.ann;

public @interface TabTypeAnn {
    int HOME = 1;
    int GOODS = 2;
    int SERVER = 3;
    int GUIDE = 4;
    int ME = 5;
}
