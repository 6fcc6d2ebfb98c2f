/*
 * Serves the checkout calls of BillApi by forwarding each one to a Retrofit-built BillServiceApi
 * and, for the suspend methods, awaiting the Deferred it returns. The companion caches one
 * instance per url string. Each instance builds its service proxy lazily on the first call,
 * through the Watermelon holder, keyed by the trimmed url. printCheckout is the only method that
 * packs its arguments into a map and turns that map into a request-body string through a per-type
 * converter; the others pass their arguments or body beans straight through. paymentResultAsync
 * returns the Deferred itself, so the caller decides when to await it.
 */
package com.belnevan.mercer.core.net

import com.belnevan.ihk.common.model.bill.MemberPay
import com.belnevan.ihk.common.model.bill.MemberPayResult
import com.belnevan.ihk.common.model.bill.Payment
import com.belnevan.ihk.common.model.core.NetResult
import com.belnevan.ihk.common.model.data.DailyReport
import com.belnevan.ihk.common.model.order.DineBill
import com.belnevan.ihk.common.model.order.ScanPayBean
import com.belnevan.ihk.common.model.order.ScanPayResult
import com.belnevan.ihk.common.model.order.TakeAwayBill
import com.belnevan.ihk.common.model.print.PrintAreaRecord
import com.belnevan.mercer.core.OnAdaptiveRetrofit
import com.belnevan.mercer.core.ParameterValueConverter
import com.belnevan.mercer.core.ParameterValueConverterImpl
import com.belnevan.mercer.core.Watermelon
import kotlinx.coroutines.Deferred
import java.math.BigDecimal

internal class BillApiImpl private constructor(private val url: String) : OnAdaptiveRetrofit,
  BillApi {
  companion object {

    /**
     * Keyed by the url exactly as passed, not trimmed, so " a" and "a" produce two instances that
     * still share the trimmed service key "a".
     */
    private val CACHE_MAP: MutableMap<String, BillApi> by lazy { hashMapOf() }

    @JvmStatic
    operator fun invoke(): BillApi {
      // When no url is given, this falls back to a fixed default key string.
      return invoke("结账API")
    }

    @JvmStatic
    operator fun invoke(url: String): BillApi {
      // An empty or whitespace-only url throws NullPointerException before anything is cached;
      // otherwise ifBlank returns the url and the result is ignored.
      url.ifBlank { throw NullPointerException("url can not be null or blank") }
      return CACHE_MAP[url] ?: BillApiImpl(url).also { CACHE_MAP[url] = it }
    }
  }

  /**
   * Built only on first access, so the Retrofit lookup and proxy creation happen during the first
   * API call rather than in invoke.
   */
  private val api: BillServiceApi by lazy {
    //优先复用 Watermelon 中已缓存的服务实例，没有则新建并缓存
    val watermelon = Watermelon.invoke()
    val key = url.trim()
    watermelon.cache[key] as? BillServiceApi
      ?: watermelon.getRetrofit(key).create(BillServiceApi::class.java).also {
        // The new proxy is stored in Watermelon.maps, while the lookup above reads
        // watermelon.cache; both use the trimmed url as the key.
        Watermelon.maps[key] = it
      }
  }

  private val converters: MutableMap<String, ParameterValueConverter> by lazy { hashMapOf() }

  //按转换器类型缓存转换器，将参数转换为请求体字符串
  private inline fun <reified T : ParameterValueConverter> converter(primeval: Any): String {
    // canonicalName is null for local or anonymous classes, so the !! would throw
    // NullPointerException for such a T.
    val canonicalName = T::class.java.canonicalName!!
    val converter = converters[canonicalName]
      ?: ParameterValueConverterImpl().also { converters[canonicalName] = it }
    return converter.convert(primeval)
  }

  //获取支付方式
  override suspend fun queryPayMethod(): NetResult<List<Payment>>{
    return api.queryPayMethod().await()
  }

  override suspend fun printCheckout(
    orderId: Long,
    areaId: Long,
    discountAmount: BigDecimal?,
    teaTotalAmount: BigDecimal,
    totalServiceAmount: BigDecimal,
    balance: BigDecimal,
    nowAmount: BigDecimal?
  ): NetResult<String> {
    // All seven keys are always put, so a null discountAmount or nowAmount stays in the map as a
    // null value before conversion.
    val map = hashMapOf<String, Any?>()
    map["orderId"] = orderId
    map["areaId"] = areaId
    map["discountAmount"] = discountAmount
    map["teaTotalAmount"] = teaTotalAmount
    map["totalServiceAmount"] = totalServiceAmount
    map["balance"] = balance
    map["nowAmount"] = nowAmount
    return api.printCheckout(converter<ParameterValueConverterImpl>(map)).await()
  }

  override suspend fun confirmPayment(dineBill: DineBill): NetResult<String> {
    return api.confirmPayment(dineBill).await()
  }

  override suspend fun openCashBox(
    busId: Long,
    seatId: Long?
  ): NetResult<String> {
    return api.openCashBox(busId,seatId).await()
  }

  /**
   * This single-argument overload calls the endpoint whose path has no seat segment.
   */
  override suspend fun openCashBox(
    busId: Long
  ): NetResult<String> {
    return api.openCashBox(busId).await()
  }

  override suspend fun queryPrintArea(fatherArea: Int, isArea: Int): NetResult<List<PrintAreaRecord>> {
    return api.queryPrintArea(fatherArea,isArea).await()
  }

  override suspend fun takeAwayBill(takeAwayBill: TakeAwayBill): NetResult<String> {
    return api.takeAwayBill(takeAwayBill).await()
  }

  override suspend fun queryDailyReport(startTime: Long, endTime: Long): NetResult<DailyReport> {
    return api.queryDailyReport(startTime,endTime).await()
  }

  override suspend fun scanPay(scanPayBean: ScanPayBean): NetResult<ScanPayResult> {
    return api.scanPay(scanPayBean).await()
  }

  /**
   * Not suspend: it returns the request's Deferred directly, while queryPaymentResult calls the
   * same endpoint and awaits it.
   */
  override fun paymentResultAsync(orderId: Long): Deferred<NetResult<ScanPayResult>> {
    return api.paymentResultAsync(orderId)
  }

  override suspend fun queryPaymentResult(orderId: Long): NetResult<ScanPayResult> {
    return api.queryPaymentResult(orderId).await()
  }

  override suspend fun printDailyReport(
    startTime: Long,
    endTime: Long
  ): NetResult<String> {
    return api.printDailyReport(startTime,endTime).await()
  }

  override suspend fun memberPay(member: MemberPay): NetResult<MemberPayResult>{
    return api.memberPay(member).await()
  }


}
