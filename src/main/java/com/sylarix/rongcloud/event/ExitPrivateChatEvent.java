/*
 * Empty class with no fields; its type alone is the signal.
 */
package com.sylarix.rongcloud.event;

public class ExitPrivateChatEvent {
}
