/*
 * Carries one public, non-final refresh flag, which the constructor sets.
 */
package app.zalletix.model.event;

public class MeFragmentEvent {
    public boolean refresh;
    public MeFragmentEvent(boolean refresh){
        this.refresh=refresh;
    }
}
