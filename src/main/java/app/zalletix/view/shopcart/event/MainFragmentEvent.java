/*
 * Event carrying one public flag, true by default, otherwise taken from the constructor argument.
 */
package app.zalletix.view.shopcart.event;

public class MainFragmentEvent {

    public boolean toMainFlag = false;

    public MainFragmentEvent() {
        toMainFlag = true;
    }

    public MainFragmentEvent(boolean flag) {
        toMainFlag = flag;
    }
}
