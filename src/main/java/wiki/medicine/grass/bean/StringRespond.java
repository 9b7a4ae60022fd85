package wiki.medicine.grass.bean;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The API's reply envelope {"code":200,"msg":"...","data":...}. data stays JSON text (null when
 * absent) for the caller to parse into its own bean.
 */
public class StringRespond {
    public int code;
    public String msg;
    public String data;

    public static StringRespond parseFromJsonString(String json) {
        JsonObject object = new JsonParser().parse(json).getAsJsonObject();
        StringRespond respond = new StringRespond();
        respond.code = object.get("code").getAsInt();
        JsonElement msg = object.get("msg");
        respond.msg = msg == null || msg.isJsonNull() ? null : msg.getAsString();
        JsonElement data = object.get("data");
        respond.data = data == null || data.isJsonNull() ? null : data.toString();
        return respond;
    }

    public boolean isOK() {
        return code == 200;
    }
}
