package com.belnevan.mercer.authenticator.support

import android.content.Context
import com.belnevan.mercer.authenticator.model.AccUserBusinessVO
import com.belnevan.ihk.common.model.authenticator.FreightsRecord
import com.belnevan.ihk.common.model.authenticator.LoginRecord
import com.belnevan.ihk.common.model.authenticator.LoginResult
import com.belnevan.ihk.common.model.authenticator.PackingFee
import com.belnevan.ihk.common.model.authenticator.ProportionalFee
import com.belnevan.mercer.authenticator.model.TakeOutSettingsRecord
import com.belnevan.ihk.common.model.authenticator.TeaReceivingFee
import com.belnevan.mercer.authenticator.model.VerificationCode
import com.belnevan.mercer.authenticator.model.WorkStatus
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * 此为网络订阅发布的接口
 */
interface OnNetInteraction:OnNetInteractionCheck {

    /**
     * 查询店铺详情
     */
    fun queryStoreDetail() : Flow<AccUserBusinessVO>


    /**
     * 登陆接口
     * @param area Int
     * @param phone String
     * @param password String
     * @param verCode String
     * @param protocol Boolean
     * @param jpushId String
     * @return Flow<LoginRecord>
     */
    suspend fun login(
        area: Int,
        phone: String,
        password: String,
        verCode: String,
        protocol: Boolean,
        jpushId: String
    ): Flow<LoginRecord>

    /**
     * 请求验证码
     * @param value 发送验证码类型
     * @return [Flow]
     */
    fun requestVerificationCode(
        area: Int,
        phone: String,
        value: VerificationCode,
        job : Job? = null
    ): Flow<Any>

    /**
     * 重置密码
     */
    fun resetPwd(
        area: Int,
        phone: String,
        verCode: String,
        pwd: String,
        againPwd: String
    ): Flow<Any>


    /**
     * 注销登陆
     */
    suspend fun loginOut(context: Context):Flow<Any?>

    //修改密码
    fun editPassword(pwd: String, newPwd: String, newPwdAgain: String): Flow<Any>

    //店铺设置
    fun editStoreModel(
        groupDesk: Int,
        futurePay: Int,
        onlinePay: Int,
        makeUp: Int,
        discount: Int,
        discountRatio: BigDecimal
    ): Flow<LoginResult<Any>>

    //查询营业状态
    suspend fun queryStoreWorkStatus(force: Boolean): WorkStatus

    //修改营业时间
    fun editWorkTime(start: Long, stop: Long): Flow<Pair<Long, Long>>

    //修改店铺营业状态
    fun editStoreWorkStatus(status: Int): Flow<Boolean>

    //获取外送设置
    suspend fun queryTakeOutSettingsRecord(): TakeOutSettingsRecord

    //修改外送设置
    suspend fun editTakeOutSettings(
        isSelf: Int?,
        businessTakeout: Int?,
        autoOrder: Int?,
        platDelivery: Int?,
        businessDelivery: Int?,
        diningOutTime: Int?,
        freightsVO: List<FreightsRecord>?,
        isEditFreight: Int,
        freightMoney: Int?
    ): Boolean

    /**
     * 修改二次收费
     */
    suspend fun editSecondFees(
        proportionalFee: ProportionalFee,
        teaReceivingFee: TeaReceivingFee,
        packingFee: PackingFee
    ):Boolean

}
