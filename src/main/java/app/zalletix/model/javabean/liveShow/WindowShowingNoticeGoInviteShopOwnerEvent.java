/*
 * Has no fields or methods, so the type alone carries its meaning.
 */
package app.zalletix.model.javabean.liveShow;

public class WindowShowingNoticeGoInviteShopOwnerEvent {
}
