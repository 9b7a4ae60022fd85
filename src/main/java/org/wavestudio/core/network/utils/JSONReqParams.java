/*
 * Collects request parameters in a map through chained put calls and turns them into an OkHttp
 * JSON request body. buildRequestBody converts the map with generateJSONObject, which recurses
 * into nested HashMap values and wraps List values in a JSONArray, then sends the text with an
 * application/json media type.
 */
package org.wavestudio.core.network.utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONReqParams {

    /**
     * Holds every key put so far; a repeated key replaces its earlier value, and getMap returns
     * this same map, so changes made through it appear in the next built body.
     */
    private HashMap<String, Object> paramMap;

    private JSONReqParams() {
        paramMap = new HashMap<>();
    }

    public static JSONReqParams construct() {
        return new JSONReqParams();
    }

    /**
     * Returns this builder so calls chain, as in construct().put("id", 23).buildRequestBody().
     */
    public JSONReqParams put(String k, Object v) {
        paramMap.put(k, v);
        return this;
    }


    public HashMap<String, Object> getMap() {
        return paramMap;
    }


    /**
     * 生成请求所需 RequestBody
     *
     * @return RequestBody
     */
    public RequestBody buildRequestBody() {
        JSONObject jsonObject = generateJSONObject(paramMap);
        return RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
    }

    /**
     * 生成Body json string
     *
     * @param param Map<>
     * @return JSONObject
     */
    private JSONObject generateJSONObject(HashMap<String, Object> param) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (param != null) {
                for (Map.Entry<String, Object> mr : param.entrySet()) {
                    String k = mr.getKey();
                    Object v = mr.getValue();

                    // Only HashMap values are recursed into; other Map types fall through to the
                    // last branch.
                    if (v instanceof HashMap) {
                        jsonObject.put(k, generateJSONObject((HashMap<String, Object>) v));
                    } else if (v instanceof List) {
                        jsonObject.put(k, new JSONArray((List) v));
                    } else {
                        jsonObject.put(k, v);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
