package app.hotspot;

    /**
     * Plain holder; every field stays null until the caller assigns it.
     */
    public final class WifiInfo2 {
        public String ssid;
        public String ipAddress;
        public String password;
        public String macAddress;
    }
