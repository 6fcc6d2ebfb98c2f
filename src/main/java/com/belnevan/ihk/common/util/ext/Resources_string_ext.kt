/*
 * Formats money, head counts, fee ratios and distances into text by passing a computed value into
 * a format-string resource through string(). Amounts go through valueNumber() and toFormat("0.00")
 * first, so 5 shows as 5.00. Distances come from UserDataManager, which computes them from
 * latitude and longitude strings.
 */
package com.belnevan.ihk.common.util.ext

import com.belnevan.ihk.common.tool.getIntString
import com.belnevan.ihk.common.tool.toFormat
import com.belnevan.ihk.common.tool.valueNumber
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.common.util.string
import com.belnevan.ihk.resource.R
import java.math.BigDecimal

fun rmbString(amount: Number?): String {
    return string(R.string.hkd_d, amount.valueNumber().toFormat("0.00"))
}

@JvmName("rmbStringOf")
fun Number?.rmbString() = rmbString(this)

fun personCountText(personCount: Int): String {
    return string(R.string.s_ren, personCount)
}

fun teaPersonFee(amount: Number): String {
    return string(R.string.chaweifei_ren_2, amount.valueNumber().toFormat("0.00"))
}

fun serviceRatioText(serviceRation: BigDecimal): String {
    return string(R.string.fuwufei_percent_2, serviceRation.getIntString())
}



/**
 * formatStr lets a caller use another format resource, as long as it takes the single value that
 * the distance calculation returns.
 */
fun distance(latitude: String,longitude: String,formatStr:Int = R.string.distance_s_km) :String{
    return string(formatStr,  UserDataManager.calculationToShopDistance(latitude,longitude))
}


/**
 * Measures from the delivery point to the user's position, where distance measures from the user
 * to the shop.
 */
fun distanceUser(deliveryLatitude: String,
                 deliveryLongitude: String,
                 userLatitude: String,userLongitude: String,formatStr:Int = R.string.distance_s_km) :String{
    return string(formatStr,  UserDataManager.calculationDistance(deliveryLatitude,deliveryLongitude,userLatitude,userLongitude))
}
