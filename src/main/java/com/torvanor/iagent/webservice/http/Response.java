/*
 * Static helpers that read JSON fields without throwing. A missing or mistyped key is logged, and
 * each helper returns its own fallback: null for objects, an empty array for arrays, and an empty
 * string for strings.
 */
package com.torvanor.iagent.webservice.http;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Response  implements Serializable {

    /**
     * The call passes isHidden as false, so a missing key is logged.
     */
    public static String getStringWithLog(String name, JSONObject jsonObject) {
      return getString(name,jsonObject, false);
    }

    /**
     * A missing key yields null, so callers must null-check before use.
     */
    public static JSONObject getJsonObject(String name, JSONObject jsonObject){

        JSONObject result = null;
        try {
            result = jsonObject.getJSONObject(name);
        }
        catch (JSONException ex){
            Log.d("iAGENT-SDK - Log", "Cannot find key '" + name + "' in json object");
        }
        return result;
    }

   /**
    * A missing key yields an empty array rather than null, so callers can iterate without
    * checking.
    */
   public static JSONArray getJsonArray(String name, JSONObject jsonObject){

        JSONArray result = new JSONArray();
        try {
            result = jsonObject.getJSONArray(name);
        }
        catch (JSONException ex){
            Log.d("iAGENT-SDK - Log", "Cannot find key '" + name + "' in json object");
        }
        return result;
    }

    /**
     * A missing key yields "". isHidden true suppresses the log line.
     */
    public static String getString(String name, JSONObject jsonObject, Boolean isHidden) {

      String result = "";
      try {
          result = jsonObject.getString(name);
      }
      catch (JSONException ex){
          if(isHidden == false)
          {Log.d("iAGENT-SDK - Log", "Cannot find key '" + name + "' in json object");}
      }
      return result;
    }

    /**
     * Any parse failure yields null, so a null result is the only error signal.
     */
    public static JSONObject parseJson(String jsonString){
        JSONObject result = null;

        try {
            result = new JSONObject(jsonString);

        }
        catch (Exception ex) {
            Log.d("iAGENT-SDK - Log","Cannot parse json file");
        }
        return result;
    }
}
