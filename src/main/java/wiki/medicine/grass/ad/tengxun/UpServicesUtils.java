/*
 * Sends two ad-service requests through Retrofit with JSON bodies built by JSONReqParams.
 * getServiceApp asks for one app id's configuration and, on success, stores the whole response
 * body through GetAppParmManager for AdDataUtils to parse later; UpData reports an ad code with
 * the configured "app_id" code id. Both calls are asynchronous and only log failures.
 */
package wiki.medicine.grass.ad.tengxun;

import android.util.Log;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpServicesUtils {
    public static String Tag = "UpServicesUtils";

    public static void getServiceApp(int appname) {
        RequestBody authRequest = JSONReqParams.construct()
                .put("id", appname)
                .buildRequestBody();
        AdApi adApi = RetrofitManager.getInstance().getRetrofit().create(AdApi.class);
        adApi.getServiceData(authRequest).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Storing needs both HTTP 200 and a "code" field of 200; toString gives the
                // field's JSON text, so a numeric 200 matches but a string "200" comes out quoted
                // and does not.
                if (response.code() == 200) {
                    JsonObject body = response.body();
                    if (body.get("code").toString().equals("200")) {
                        GetAppParmManager.getInstance().setAppData(body.toString());
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.i(Tag, t.getMessage());
            }
        });
    }

    public static void UpData(String ad) {

        RequestBody authRequest = JSONReqParams.construct()
                .put("appid", AdDataUtils.getInstance().getAdDataByString("app_id").getCodeId())
                .put("code", ad)
                .buildRequestBody();
        AdApi adApi = RetrofitManager.getInstance().getRetrofit().create(AdApi.class);
        adApi.setServiceData(authRequest).enqueue(new Callback<ResponseBean>() {
            @Override
            public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                if (response.code() == 200) {
                    ResponseBean bean = response.body();
                    if (bean.getCode() == 200) {
                        Log.i(Tag, ad + "上报服务器成功");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBean> call, Throwable t) {
                Log.i(Tag, t.getMessage());
            }
        });
    }
}
