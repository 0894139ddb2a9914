package app.zalletix.model.javabean.groupEarn;

import java.io.Serializable;

/**
 * A member of a group-earn. No field of it is read by the app.
 */
public class SponMemberBean implements Serializable {
}
