/*
 * Private Gson type token whose captured generic type is JsonObject.
 */
package com.belnevan.jpush.support.impl

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

private class JsonObjectToken1 : TypeToken<JsonObject>()
