/*
 * Maps an area code to a "city.area" display name by reading and parsing city.json from assets on
 * every call. The first city whose items hold the code is used.
 */
package com.belnevan.ihk.core.util

import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belnevan.ihk.core.model.AreaRecord
import com.belnevan.ihk.core.model.CityRecord
import com.belnevan.ihk.resource.R
import com.belnevan.mercer.authenticator.authenticator

fun queryCityAddress(code: String): String {
    val cityJson = ResourceUtils.readAssets2String("city.json")
    val cities: List<CityRecord> = Gson().fromJson(cityJson, object : TypeToken<List<CityRecord?>?>() {}.type)
    val city = cities.firstOrNull { record -> record.items?.any { it.areaCode == code } == true }
    val area = city?.items?.firstOrNull { it.areaCode == code }
    // A code found in no city returns a fixed string resource. Language "zh" picks the Sc names
    // and any other language the Tc names.
    return when {
        city == null -> StringUtils.getString(R.string.xianggang)
        authenticator.language() == "zh" -> "${city.citySc}.${area?.areaSc}"
        else -> "${city.cityTc}.${area?.areaTc}"
    }
}
