package com.belnevan.ihk.ihkbusiness.machine.common;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int cancel_action = 2131361985;
        public static final int cancel_tv = 2131361989;
        public static final int cash_box_tv = 2131361993;
        public static final int confirm_button = 2131362054;
        public static final int confirm_group = 2131362056;
        public static final int confirm_tv = 2131362059;
        public static final int content = 2131362064;
        public static final int content_line = 2131362068;
        public static final int delivery_ihk_select_iv = 2131362123;
        public static final int delivery_ihk_tv = 2131362124;
        public static final int delivery_merchant_select_iv = 2131362127;
        public static final int delivery_merchant_tv = 2131362128;
        public static final int dine_edit = 2131362148;
        public static final int end_date_picker = 2131362243;
        public static final int iv = 2131362408;
        public static final int iv_close = 2131362417;
        public static final int line_bottom = 2131362496;
        public static final int line_top = 2131362502;
        public static final int line_view = 2131362504;
        public static final int manual_settlement_line = 2131362541;
        public static final int manual_settlement_tv = 2131362542;
        public static final int merchant_delivery_remark_tv = 2131362613;
        public static final int message_tv = 2131362618;
        public static final int pending_refund_amount_tv = 2131362751;
        public static final int pending_refund_tv = 2131362752;
        public static final int print_area_iv = 2131362773;
        public static final int print_area_name_tv = 2131362774;
        public static final int print_area_rv = 2131362775;
        public static final int re_refund_line = 2131362837;
        public static final int re_refund_tv = 2131362838;
        public static final int refund_error_msg_tv = 2131362845;
        public static final int refund_method_tv = 2131362847;
        public static final int refund_method_unit_tv = 2131362848;
        public static final int select_iv = 2131362932;
        public static final int start_date_picker = 2131362998;
        public static final int title_tv = 2131363122;
        public static final int toast_icon = 2131363123;
        public static final int toast_root = 2131363124;
        public static final int toast_text = 2131363125;
        public static final int tv_desc = 2131363214;
        public static final int tv_dialog_agree = 2131363216;
        public static final int tv_dialog_content = 2131363217;
        public static final int tv_dialog_do_not_agree = 2131363218;
        public static final int tv_dialog_title = 2131363219;
        public static final int tv_progress = 2131363350;
        public static final int tv_quit = 2131363355;
        public static final int tv_sure_text = 2131363412;
        public static final int tv_title = 2131363437;
        public static final int tv_update = 2131363458;
        public static final int tv_version_name = 2131363466;
        public static final int upgrade_content_tv = 2131363486;
        public static final int vertical_line = 2131363520;

        private id() {
        }
    }

    public static final class layout {
        public static final int core_dialog_refund_error = 2131558497;
        public static final int core_dialog_update_member_level = 2131558501;
        public static final int core_layout_xtoast = 2131558519;
        public static final int dialog_common_layout = 2131558543;
        public static final int dialog_confirm_change_back = 2131558545;
        public static final int dialog_delivery_method = 2131558546;
        public static final int dialog_permission_info = 2131558551;
        public static final int dialog_scan_hint = 2131558555;
        public static final int dialog_select_date = 2131558557;
        public static final int dialog_select_print_area = 2131558558;
        public static final int dialog_upgrade_version = 2131558569;
        public static final int item_print_area = 2131558639;
        public static final int layout_dine_number = 2131558676;

        private layout() {
        }
    }
}
