/*
 * Builds the entry lists shown in each function section of the store, where each entry pairs an id
 * with a string resource and an icon. Some entries depend on the current user's role and mode,
 * read from UserDataManager on each call. Every obtain method builds a new list, so a caller that
 * changes a returned list does not affect later calls. The nested objects hold the ids. Values
 * repeat across groups: 10 is both Work.TABLE_CODE_MANAGE and ValueAdded.MY_PLAN. An id therefore
 * only has meaning together with the group it came from.
 */
package com.belnevan.ihk.ihkbusiness.machine.help

import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.resource.R

object StoreFunctionEntry {


    /**
     * 工作设置入口
     */
    fun obtainWorkSetting(): MutableList<FunctionEntry> {
        // The boss flag is read once and decides the staff entry below. The lite-mode flag is read
        // inline.
        val boss = UserDataManager.isBoss
        val list = ArrayList<FunctionEntry>()
        list.apply {
            add(FunctionEntry(Work.GOODS_MANAGE, R.string.shangpinguanli, R.mipmap.ic_tools_goods_manage))
            // Table management is only added outside lite mode, so lite-mode users get one entry
            // fewer.
            if (UserDataManager.isLiteMode.not()) {
                add(FunctionEntry(Work.TABLE_MANAGE, R.string.canzhuoguanli, R.mipmap.ic_table_manage))
            }
            add(FunctionEntry(Work.STORE_MANAGE, R.string.dianpuguanli, R.mipmap.ic_setting_store_manage))
            add(FunctionEntry(Work.TAKE_OUT_MANAGE, R.string.waimaiguanli, R.mipmap.ic_setting_takeout))
            add(FunctionEntry(Work.THIRD_TAKE_OUT_MANAGE, R.string.third_party_delivery, R.mipmap.ic_value_thirdparty_takeout))
            add(FunctionEntry(Work.PRINTER_INFO, R.string.dayingguanli, R.mipmap.ic_setting_printer_info))
            // Staff management is only added for the boss. A boss outside lite mode gets all 8
            // entries, while a non-boss in lite mode gets 6.
            if (boss) {
                add(FunctionEntry(Work.STAFF_MANAGE, R.string.yuangongguanli, R.mipmap.ic_tools_staff_manage))
            }
            add(FunctionEntry(Work.BAI_WANG, R.string.audit_billing, R.mipmap.ic_setting_invoices))
        }
        return list
    }

    /**
     * Gives the same six entries to every user, in the order listed, as a new mutable list on each
     * call.
     */
    fun obtainValueAdded(): MutableList<FunctionEntry> {
        return mutableListOf(
            FunctionEntry(ValueAdded.MY_INVOICE, R.string.my_invoice, R.mipmap.ic_value_invoice),
            FunctionEntry(ValueAdded.MY_COLLECT_MONEY, R.string.my_collect_money, R.mipmap.ic_value_collect_money),
            FunctionEntry(ValueAdded.MY_APPLET, R.string.my_applet, R.mipmap.ic_value_applets),
            FunctionEntry(ValueAdded.ACCESSORY_PLATFORM, R.string.yingjianshangcheng, R.mipmap.ic_value_hardware),
            FunctionEntry(ValueAdded.MINE_ORDER, R.string.my_orders, R.mipmap.ic_tools_order),
            FunctionEntry(ValueAdded.MY_PLAN, R.string.my_combo, R.mipmap.ic_value_my_plan)
        )
    }

    /**
     * 其他工具入口
     */
    fun obtainOthersTools(): List<FunctionEntry> {
        // A non-boss gets three entries. The boss also gets member management, placed second, for
        // four in total. Unlike the other obtain methods, this returns a read-only List type.
        return if (UserDataManager.isBoss.not()) {
            listOf(
                FunctionEntry(OthersTools.COUPON_MANAGE, R.string.coupon_manage, R.mipmap.ic_tools_discount_manage),
                FunctionEntry(OthersTools.EVENT_MANAGE, R.string.event_management, R.mipmap.ic_tools_event_manage),
                FunctionEntry(OthersTools.STORE_PROMOTE, R.string.store_promotion, R.mipmap.ic_tools_store_promote)
            )
        } else {
            listOf(
                FunctionEntry(OthersTools.COUPON_MANAGE, R.string.coupon_manage, R.mipmap.ic_tools_discount_manage),
                FunctionEntry(OthersTools.MEMBER_MANAGE, R.string.member_center, R.mipmap.ic_setting_member_center),
                FunctionEntry(OthersTools.EVENT_MANAGE, R.string.event_management, R.mipmap.ic_tools_event_manage),
                FunctionEntry(OthersTools.STORE_PROMOTE, R.string.store_promotion, R.mipmap.ic_tools_store_promote)
            )
        }
    }

    /**
     * A single online-service entry that uses MoreTools.ONLINE_SERVICE (30), not
     * ValueAdded.ONLINE_SERVICE (17).
     */
    fun obtainMoreTools(): MutableList<FunctionEntry> {
        return ArrayList<FunctionEntry>().apply {
            add(FunctionEntry(MoreTools.ONLINE_SERVICE, R.string.online_service, R.mipmap.ic_value_online_service))
        }
    }

    /**
     * Ids for the work-setting group. Each value from 0 to 10 appears once within this group.
     */
    object Work {
        /**
         * 外卖管理
         */
        const val TAKE_OUT_MANAGE = 0

        /**
         * 数据中心
         */
        const val DATA_CENTER = 2

        /**
         * 门店管理
         */
        const val STORE_MANAGE = 1

        /**
         * 打印信息
         */
        const val PRINTER_INFO = 3

        /**
         * 拜网(开票系统)
         */
        const val BAI_WANG = 4

        const val MEMBER_CENTER = 5

        const val GOODS_MANAGE = 6

        const val TABLE_MANAGE = 7
        const val TABLE_CODE_MANAGE = 10

        const val THIRD_TAKE_OUT_MANAGE = 8

        const val STAFF_MANAGE = 9
    }

    /**
     * Ids for the other-tools group, from 20 to 28. They do not overlap with Work ids:
     * GOODS_MANAGE is 6 there and 20 here.
     */
    object OthersTools {
        const val GOODS_MANAGE = 20

        const val TABLE_MANAGE = 21

        const val COUPON_MANAGE = 22

        const val PRINT_MANAGE = 23

        const val EVENT_MANAGE = 24

        const val STORE_PROMOTE = 25

        const val STAFF_MANAGE = 26

        const val MY_ORDERS = 27

        const val MEMBER_MANAGE = 28

    }

    object ValueAdded {
        const val MY_INVOICE = 11
        const val MY_COLLECT_MONEY = 12
        const val MY_APPLET = 13
        const val MINE_ORDER = 18
        const val MY_PLAN = 10
        const val ONLINE_SERVICE = 17
        const val ACCESSORY_PLATFORM = 16

        const val THIRD_PARTY_DELIVERY = 15
    }

    /**
     * A group with the single id 30, which lies outside every other group's values.
     */
    object MoreTools {
        const val ONLINE_SERVICE = 30
    }
}
