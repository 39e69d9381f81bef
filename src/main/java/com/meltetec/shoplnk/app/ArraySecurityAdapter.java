/*
 * Gson deserializer for List values: a JSON array is parsed to the requested type, while any other
 * JSON value, such as an object or a string, becomes an empty list.
 */
package com.meltetec.shoplnk.app;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class ArraySecurityAdapter implements JsonDeserializer<List<Object>> {

  @Override public List<Object> deserialize(JsonElement json, Type typeOfT,
                                            JsonDeserializationContext context)
      throws JsonParseException {
    if(json.isJsonArray()){
      return new Gson().fromJson(json,typeOfT);
    }else {
      return Collections.emptyList();
    }

  }
}
