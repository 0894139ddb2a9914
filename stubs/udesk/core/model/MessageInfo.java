// Stand-in for the Udesk SDK's MessageInfo: one chat message. No chat service is behind the
// stand-ins, so none is ever received.
package udesk.core.model;

public class MessageInfo {
}
