/*
 * Turns a failed Retrofit response into one readable error string. parseResponseError asks
 * parseErrorBody for a message from the error body, then falls back to the HTTP status message,
 * and finally to a fixed default text. parseErrorBody reads the body once, tries a Gson mapping to
 * CommonApiResponse, and then tries the top-level "message" key.
 */
package app.data.repo;

import com.google.gson.Gson;
import com.dorvito.apollo.data.models.CommonApiResponse;

import okhttp3.ResponseBody;

import java.io.IOException;

import org.json.JSONObject;

import retrofit2.Response;

public class ErrorMessageParser {
    /**
     * Returned when neither the error body nor the status message gives any text.
     */
    private String defaultErrorMessage = "Invalid Server Response";

    /**
     * Tries parseErrorBody on errorBody(), then the non-empty string from message(), then the
     * default text. It never returns null. Any exception, including a null message(), ends at the
     * default.
     */
    public String parseResponseError(Response<?> response) {
        String apiMessage = null;
        try {
            if (response != null) {
                if (response.errorBody() != null){
                    apiMessage = parseErrorBody(response.errorBody());
                    if(apiMessage != null && !apiMessage.isEmpty()){
                        return "" + apiMessage;
                    }
                }
                if (!response.message().isEmpty()) {
                    return response.message();
                }
            }
        } catch (Exception e) {
        }
        return "" + defaultErrorMessage;
    }

    /**
     * Returns null for a null body, a read failure, or when neither parse finds a message.
     */
    public String parseErrorBody(ResponseBody body) {
        if (body == null)
            return null;
        try {
            // OkHttp bodies can be consumed only once, so the text is read here and shared by both
            // parse attempts.
            String json = body.string();
            CommonApiResponse apiResponse = null;
            try {
                apiResponse = new Gson().fromJson(json, CommonApiResponse.class);
            }catch (Exception e){

            }
            if (apiResponse != null && apiResponse.getMessage() != null && !apiResponse.getMessage().isEmpty()){
                return apiResponse.getMessage();
            }
            // fall back to reading the "message" field directly
            try{
                JSONObject jsonObject = new JSONObject(json);
                // A missing key throws and ends at null; a non-string value comes back through
                // toString.
                return jsonObject.get("message").toString();
            } catch (Exception e){

            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
