package app.zalletix.view.storeService.order;

/**
 * Carries one int type, 0 by default, set through a chainable setter; TYPE_TAB_0 to TYPE_TAB_4
 * give the values 0 to 4.
 */
public class ServiceOrderEvent {

    public static final int TYPE_TAB_0 = 0;
    public static final int TYPE_TAB_1 = 1;
    public static final int TYPE_TAB_2 = 2;
    public static final int TYPE_TAB_3 = 3;
    public static final int TYPE_TAB_4 = 4;
    int type = 0;

    public int getType() {
        return type;
    }

    /**
     * Returns this so the event can be made and typed in one expression.
     */
    public ServiceOrderEvent setType(int type) {
        this.type = type;
        return this;
    }
}
