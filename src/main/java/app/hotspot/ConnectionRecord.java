package app.hotspot;

/**
 * One saved connection row of tbl_Hist_Connect; latitude and longitude are stored as "0.0".
 */
public final class ConnectionRecord {
    public int id;
    public String wifiName, latitude, longitude, connectName, connectPassword, connectDate;
}
