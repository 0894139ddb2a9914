package app.zalletix.model.event;

/**
 * Posted when the customer picks another delivery address: the address text, the city phone code
 * the server returned and the coordinates, as text.
 */
public class SwitchAddressEvent {
    private String address;
    private String cityPhoneCode;
    private String longitude;
    private String latitude;

    public SwitchAddressEvent(String address, String cityPhoneCode, String longitude, String latitude) {
        this.address = address;
        this.cityPhoneCode = cityPhoneCode;
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
