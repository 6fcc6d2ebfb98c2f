/*
 * Maps an advertisement jump code to a screen and opens it from the given activity. Codes "0" to
 * "2" route through ARouter to the lite or the full main screen, depending on
 * UserDataManager.isLiteMode. Codes "3" to "5" open UniteFragmentTwoActivity with a menu code, but
 * only when the matching permission flag is true. Code "16" first asks a view model for a URL and
 * then opens it in WebViewActivity. The other listed codes start a fixed activity. Every Intent
 * built here carries back_type 1.
 */
package com.belnevan.ihk.ihkbusiness.machine.ui.ext

import android.app.Activity
import android.content.Intent

import com.alibaba.android.arouter.launcher.ARouter
import com.belnevan.ihk.common.user.UserDataManager
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.UniteFragmentTwoActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.devices.PrinterInfoActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.member.MemberCenterActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.money.CollectMoneyActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.plan.PlanDetailsActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.value.HardwareMallActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.value.MyAppletActivity
import com.belnevan.ihk.ihkbusiness.machine.ui.activity.store.value.MyInvoiceActivity
import com.belnevan.ihk.ihkbusiness.machine.vm.MainViewModel
import com.belnevan.ihk.ihkbusiness.machine.vm.PlaceOrderVM
import com.belnevan.mercer.core.ui.WebViewActivity

fun advertiseJump(
    activity: Activity,
    viewModel: MainViewModel? = null,
    placeOrderVM: PlaceOrderVM? = null,
    jumpTarget: String
) {
    // The when has no else branch, so any code not listed, such as "6" or "10", opens nothing.
    // Codes "0" to "5", "7" and "16" finish the calling activity after navigating. Codes "8", "9",
    // "11", "12", "13" and "17" leave it on the back stack.
    when (jumpTarget) {
        "0", "1" -> if (UserDataManager.isLiteMode) {
            val postcard = ARouter.getInstance().build("/order/LitePlaceOrderActivity")
            postcard.navigation()
            activity.finish()
        } else {
            val postcard = ARouter.getInstance().build("/main/MainActivity")
            postcard.navigation()
            activity.finish()
        }

        "2" -> {
            if (UserDataManager.isLiteMode) {
                val postcard = ARouter.getInstance().build("/order/LitePlaceOrderActivity")
                postcard.navigation()
                activity.finish()
            } else{
                val postcard = ARouter.getInstance().build("/main/MainActivity")
                postcard.navigation()
                activity.finish()
            }

        }

        "3" -> {
            // only opened when the permission is granted
            UserDataManager.hasBillPermission?.takeIf { it }?.let {

                // This branch runs only when the flag is true; a null or false flag starts nothing
                // and leaves the activity open. Menu code 301 selects the bill page.
                val i = Intent(activity, UniteFragmentTwoActivity::class.java)
                i.putExtra(
                    "main_menus_code",
                    301
                )
                i.putExtra(
                    "back_type", 1
                )
                activity.startActivity(i)
                activity.finish()
            }

        }
        "4" -> {
            // Same permission gate as "3", using the data-center flag and menu code 302.
            UserDataManager.hasDataCenterPermission?.takeIf { it }?.let {
                val i = Intent(activity, UniteFragmentTwoActivity::class.java)
                i.putExtra(
                    "main_menus_code",
                    302
                )
                i.putExtra(
                    "back_type", 1
                )
                activity.startActivity(i)
                activity.finish()
            }

        }
        "5" -> {
            // Same permission gate, using the store flag and menu code 303.
            UserDataManager.hasStorePermission?.takeIf { it }?.let {
                val i = Intent(activity, UniteFragmentTwoActivity::class.java)
                i.putExtra(
                    "main_menus_code",
                    303
                )
                i.putExtra(
                    "back_type", 1
                )
                activity.startActivity(i)
                activity.finish()
            }

        }
        "7" -> {
            // Unlike most fixed-screen codes, this one also finishes the caller after starting the
            // plan details.
            val intent = Intent(activity, PlanDetailsActivity::class.java)
            intent.putExtra(
                "back_type", 1
            )
            activity.startActivity(intent)
            activity.finish()
        }

        "8" -> {
            // Starts the screen without finishing, so back returns to the caller.
            val i = Intent(activity, MyInvoiceActivity::class.java)
            i.putExtra(
                "back_type", 1
            )
            activity.startActivity(i)
        }

        "9" -> {
            val i = Intent(activity, CollectMoneyActivity::class.java)
            i.putExtra(
                "back_type", 1
            )
            activity.startActivity(i)
        }
        "11" -> {
            val i = Intent(activity, MyAppletActivity::class.java)
            i.putExtra(
                "back_type", 1
            )
            activity.startActivity(i)
        }
        "12" -> {
            val i = Intent(activity, HardwareMallActivity::class.java)
            i.putExtra(
                "back_type", 1
            )
            activity.startActivity(i)
        }
        "13" -> {
            val i = Intent(activity, PrinterInfoActivity::class.java)
            i.putExtra(
                "back_type", 1
            )
            activity.startActivity(i)
        }
        "16" -> {
            // viewModel wins when both are given, and placeOrderVM is used only when viewModel is
            // null. If both are null, nothing happens. The activity starts and finishes only
            // inside the callback, which receives the URL put into the "url" extra.
            if (null != viewModel) {
                viewModel.requestThirdPartyDelivery {
                    val intent = Intent(activity, WebViewActivity::class.java)
                    intent.putExtra("url", it)
                    intent.putExtra("back_type", 1)
                    activity.startActivity(intent)
                    activity.finish()
                }
            } else if (null != placeOrderVM) {
                placeOrderVM.requestThirdPartyDelivery {
                    val intent = Intent(activity, WebViewActivity::class.java)
                    intent.putExtra("url", it)
                    intent.putExtra("back_type", 1)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }
        }
        "17" -> {
            val i = Intent(activity, MemberCenterActivity::class.java)
            i.putExtra(
                "back_type", 1
            )
            activity.startActivity(i)
        }
    }
}
