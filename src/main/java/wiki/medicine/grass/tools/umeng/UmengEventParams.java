/*
 * Collects an event's key-value parameters through chained put calls, where a repeated key keeps
 * its last value. build hands back the builder's own map, so later puts still change it.
 */
package wiki.medicine.grass.tools.umeng;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds an event's parameters: newParams().put(k, v)...build().
 */
public class UmengEventParams {
    private final Map<String, String> params = new HashMap<>();

    public static UmengEventParams newParams() {
        return new UmengEventParams();
    }

    public UmengEventParams put(String key, String value) {
        params.put(key, value);
        return this;
    }

    public Map<String, String> build() {
        return params;
    }
}
