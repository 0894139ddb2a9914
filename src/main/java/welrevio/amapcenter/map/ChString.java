/*
 * Holds the Chinese unit words for meter and kilometer.
 */
package welrevio.amapcenter.map;

public class ChString {
	public static final String Meter = "米";
	public static final String Kilometer = "公里";
}
