package wiki.medicine.grass.tools.umeng;

/**
 * Event ids sent to Umeng's statistics.
 */
public class UmengEventID {
    public static final String DEVICE_STATISTICS = "device_statistics";
    public static final String SHARE_NEWS = "share_news";
}
