package app.hotspot;

/**
 * One speed test result, one field per tbl_HistoryConnection column. Type "1" is Wi-Fi.
 */
public final class ResultRecord {
    public String type;
    public String connectionName;
    public String speed;
    public String ping;
    public String upload;
    public String download;
    public String date;
    public String time;
}
