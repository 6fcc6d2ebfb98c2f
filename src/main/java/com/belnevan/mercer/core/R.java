package com.belnevan.mercer.core;

public final class R {
    private R() {}

    public static final class anim {
        public static final int bottom_slide_enter = 2130771994;

        public static final int bottom_slide_exit = 2130771995;

        public static final int core_popup_enter = 2130772008;

        public static final int core_popup_exit = 2130772009;

        private anim() {}
    }

    public static final class attr {
        public static final int all_text_size = 2130968620;

        public static final int RadiusImageViewStyle = 2130968576;

        public static final int avatar = 2130968654;

        public static final int border_color = 2130968709;

        public static final int border_width = 2130968710;

        public static final int centerText = 2130968760;

        public static final int centerTextColor = 2130968761;

        public static final int color = 2130968821;

        public static final int core_illustrate_color = 2130968871;

        public static final int core_xui_tip_popup_padding_left = 2130968872;

        public static final int core_xui_tip_popup_padding_top = 2130968873;

        public static final int cornersRadius = 2130968885;

        public static final int desc = 2130968949;

        public static final int desc_color = 2130968950;

        public static final int desc_hint = 2130968951;

        public static final int desc_hint_color = 2130968952;

        public static final int desc_text_size = 2130968953;

        public static final int desc_text_style = 2130968954;

        public static final int desc_weight = 2130968955;

        public static final int field_font_is_bold = 2130969029;

        public static final int field_font_size = 2130969030;

        public static final int field_str = 2130969031;

        public static final int illustrate_str = 2130969103;

        public static final int leftSrc = 2130969229;

        public static final int leftSrcTint = 2130969230;

        public static final int leftVisibility = 2130969231;

        public static final int next_pic = 2130969369;

        public static final int rightSrc = 2130969485;

        public static final int rightSrcPadding = 2130969486;

        public static final int rightSrcPaddingBottom = 2130969487;

        public static final int rightSrcPaddingLeft = 2130969488;

        public static final int rightSrcPaddingRight = 2130969489;

        public static final int rightSrcPaddingTop = 2130969490;

        public static final int rightSrcTint = 2130969491;

        public static final int rightText = 2130969492;

        public static final int rightTextBackground = 2130969493;

        public static final int rightTextColor = 2130969494;

        public static final int rightTextPadding = 2130969495;

        public static final int rightTextPaddingHorizontal = 2130969496;

        public static final int rightTextPaddingVertical = 2130969497;

        public static final int right_style = 2130969498;

        public static final int riv_border_color = 2130969500;

        public static final int riv_border_width = 2130969501;

        public static final int riv_corner_radius = 2130969502;

        public static final int riv_is_circle = 2130969503;

        public static final int riv_is_oval = 2130969504;

        public static final int riv_is_touch_select_mode_enabled = 2130969505;

        public static final int riv_selected_border_color = 2130969506;

        public static final int riv_selected_border_width = 2130969507;

        public static final int riv_selected_mask_color = 2130969508;

        public static final int show_avatar = 2130969541;

        public static final int show_bottom_line = 2130969542;

        public static final int show_next = 2130969543;

        public static final int show_right_icon = 2130969545;

        public static final int show_tips_icon = 2130969546;

        public static final int squareColor = 2130969567;

        public static final int squareSize = 2130969568;

        public static final int squareSpacing = 2130969569;

        public static final int textLength = 2130969737;

        public static final int textType = 2130969744;

        public static final int value = 2130969818;

        public static final int value_color = 2130969819;

        public static final int value_hint = 2130969820;

        public static final int value_hint_color = 2130969821;

        public static final int value_text_size = 2130969822;

        public static final int value_text_style = 2130969823;

        public static final int value_weight = 2130969824;

        public static final int view_vertical_gravity = 2130969832;

        private attr() {}
    }

    public static final class color {
        public static final int transparent = 2131100109;

        private color() {}
    }

    public static final class dimen {
        public static final int fragment_horizontal_margin = 2131165739;

        public static final int fragment_vertical_margin = 2131165740;

        private dimen() {}
    }

    public static final class drawable {
        public static final int round_spinner = 2131231072;

        public static final int shape_rectangle_55000000_c10 = 2131231109;

        private drawable() {}
    }

    public static final class fraction {
        public static final int wheelview_line_spacing_multiplier = 2131296256;

        private fraction() {}
    }

    public static final class id {
        public static final int amount_tv = 2131361901;

        public static final int avatar_iv = 2131361916;

        public static final int barrier = 2131361932;

        public static final int bgaqrcode_camera_preview = 2131361942;

        public static final int bottom = 2131361954;

        public static final int center = 2131361994;

        public static final int cl_heavy_meal = 2131362019;

        public static final int cl_light_meal = 2131362020;

        public static final int ciphertext = 2131362013;

        public static final int close_iv = 2131362036;

        public static final int confirm_button = 2131362054;

        public static final int container = 2131362063;

        public static final int content = 2131362064;

        public static final int count_tv = 2131362073;

        public static final int custom_title_tv = 2131362093;

        public static final int et_content = 2131362262;

        public static final int et_password = 2131362271;

        public static final int field_tv = 2131362293;

        public static final int fl_back = 2131362305;

        public static final int gone = 2131362321;

        public static final int goodssetting_img_exp = 2131362340;

        public static final int horizontal = 2131362370;

        public static final int illustrate_tv = 2131362381;

        public static final int image = 2131362382;

        public static final int imageview_progress_spinner = 2131362383;

        public static final int information_rv = 2131362398;

        public static final int invisible = 2131362401;

        public static final int iv = 2131362408;

        public static final int iv_cancel = 2131362415;

        public static final int iv_close = 2131362417;

        public static final int iv_delete = 2131362420;

        public static final int iv_left = 2131362426;

        public static final int iv_right = 2131362442;

        public static final int iv_right_icon = 2131362443;

        public static final int iv_select = 2131362446;

        public static final int iv_status = 2131362450;

        public static final int iv_tips_icon = 2131362464;

        public static final int line = 2131362493;

        public static final int next_iv = 2131362672;

        public static final int none = 2131362679;

        public static final int pb = 2131362749;

        public static final int plaintext = 2131362760;

        public static final int pwv = 2131362820;

        public static final int radio_group = 2131362830;

        public static final int root_layout = 2131362863;

        public static final int rv = 2131362869;

        public static final int shape_stop_min = 2131362943;

        public static final int space = 2131362965;

        public static final int srl = 2131362983;

        public static final int suffix = 2131363022;

        public static final int text = 2131363090;

        public static final int textview_message = 2131363108;

        public static final int title = 2131363114;

        public static final int title_tv = 2131363122;

        public static final int toast_icon = 2131363123;

        public static final int toast_root = 2131363124;

        public static final int toast_text = 2131363125;

        public static final int top = 2131363127;

        public static final int tv = 2131363147;

        public static final int tv_action = 2131363150;

        public static final int tv_area_name = 2131363162;

        public static final int tv_area_prefix = 2131363163;

        public static final int tv_arrived_account_amount = 2131363164;

        public static final int tv_arrived_account_title = 2131363165;

        public static final int tv_cancel = 2131363184;

        public static final int tv_center = 2131363187;

        public static final int tv_complete = 2131363195;

        public static final int tv_confirm = 2131363196;

        public static final int tv_content = 2131363201;

        public static final int tv_desc = 2131363214;

        public static final int tv_handling_fee_amount = 2131363236;

        public static final int tv_handling_fee_title = 2131363237;

        public static final int tv_heavy = 2131363242;

        public static final int tv_heavy_meal_current_using = 2131363243;

        public static final int tv_left = 2131363256;

        public static final int tv_light = 2131363260;

        public static final int tv_light_meal_current_using = 2131363261;

        public static final int tv_message = 2131363273;

        public static final int tv_num = 2131363288;

        public static final int tv_ok = 2131363294;

        public static final int tv_pay_amount = 2131363320;

        public static final int tv_pay_amount_unit = 2131363321;

        public static final int tv_phone_number = 2131363329;

        public static final int tv_retry = 2131363370;

        public static final int tv_right = 2131363371;

        public static final int tv_role_name = 2131363372;

        public static final int tv_status = 2131363402;

        public static final int tv_title = 2131363437;

        public static final int tv_try = 2131363453;

        public static final int tv_value = 2131363464;

        public static final int tv_withdraw_amount = 2131363469;

        public static final int tv_withdraw_amount_pirce = 2131363470;

        public static final int v = 2131363497;

        public static final int v_line_bottom = 2131363510;

        public static final int vertical = 2131363519;

        public static final int visible = 2131363534;

        public static final int wheel_hour = 2131363540;

        public static final int wheel_min = 2131363541;

        public static final int wheel_run_hour = 2131363542;

        public static final int wheel_run_min = 2131363543;

        public static final int wheel_stop_hour = 2131363544;

        public static final int wheel_stop_min = 2131363545;

        public static final int widget_top_navigation = 2131363547;

        public static final int wv_end_day = 2131363557;

        public static final int wv_end_month = 2131363558;

        public static final int wv_end_year = 2131363559;

        public static final int wv_start_day = 2131363560;

        public static final int wv_start_month = 2131363561;

        public static final int wv_start_year = 2131363562;

        private id() {}
    }

    public static final class layout {
        public static final int core_activity_preview_photo = 2131558481;

        public static final int core_desc_text_view = 2131558483;

        public static final int core_dialog_bottom_list_choose = 2131558484;

        public static final int core_dialog_bottom_tips = 2131558485;

        public static final int core_dialog_call_phone = 2131558486;

        public static final int core_dialog_center_list = 2131558487;

        public static final int core_dialog_common_hours_minute = 2131558488;

        public static final int core_dialog_confirm_information = 2131558489;

        public static final int core_dialog_explain = 2131558490;

        public static final int core_dialog_fragment_common_edit = 2131558491;

        public static final int core_dialog_fragment_pay = 2131558492;

        public static final int core_dialog_fragment_phone_prefix = 2131558493;

        public static final int core_dialog_hours_minute = 2131558494;

        public static final int core_dialog_information = 2131558495;

        public static final int core_dialog_light_meal = 2131558496;

        public static final int core_dialog_single_choose = 2131558498;

        public static final int core_dialog_single_choose_radio_item = 2131558499;

        public static final int core_dialog_tip_information = 2131558500;

        public static final int core_fragment_bottom_select_navigation = 2131558502;

        public static final int core_fragment_date_section = 2131558503;

        public static final int core_fragment_loading = 2131558504;

        public static final int core_fragment_with_draw_dialog = 2131558505;

        public static final int core_item_audit_progress = 2131558506;

        public static final int core_item_center_list = 2131558507;

        public static final int core_item_phone_prefix = 2131558508;

        public static final int core_layout_custom_text_view = 2131558509;

        public static final int core_layout_empty = 2131558510;

        public static final int core_layout_load_status = 2131558511;

        public static final int core_layout_loadsir_blank = 2131558512;

        public static final int core_layout_loadsir_empty = 2131558513;

        public static final int core_layout_loadsir_loading = 2131558514;

        public static final int core_layout_loadsir_throwable = 2131558515;

        public static final int core_layout_paging_empty = 2131558516;

        public static final int core_layout_paging_loadmore = 2131558517;

        public static final int core_layout_paging_refresh_throwable = 2131558518;

        public static final int core_layout_xtoast = 2131558519;

        public static final int core_top_navigation_view = 2131558520;

        public static final int core_weidget_top_navigation_view = 2131558521;

        public static final int dialog_confirm = 2131558544;

        public static final int dialog_progress = 2131558553;

        public static final int dialog_tip_information = 2131558559;

        public static final int item_bottom_choose_dialog = 2131558607;

        public static final int layout_adapter_footer = 2131558654;

        public static final int layout_next_image_text_view = 2131558682;

        public static final int line_e6e6e6 = 2131558689;

        public static final int line_f8f8f8 = 2131558690;

        public static final int line_horizontal_large = 2131558691;

        public static final int line_horizontal_small = 2131558692;

        public static final int line_horizontal_small2 = 2131558693;

        public static final int space = 2131558788;

        public static final int tools_top_navigation_view = 2131558825;

        public static final int user_activity_web_view = 2131558826;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_arrow_left = 2131689486;

        public static final int spinner_round_00 = 2131689641;

        public static final int spinner_round_01 = 2131689642;

        public static final int spinner_round_02 = 2131689643;

        public static final int spinner_round_03 = 2131689644;

        public static final int spinner_round_04 = 2131689645;

        public static final int spinner_round_05 = 2131689646;

        public static final int spinner_round_06 = 2131689647;

        public static final int spinner_round_07 = 2131689648;

        public static final int spinner_round_08 = 2131689649;

        public static final int spinner_round_09 = 2131689650;

        public static final int spinner_round_10 = 2131689651;

        public static final int spinner_round_11 = 2131689652;

        private mipmap() {}
    }

    public static final class raw {
        public static final int loading = 2131820544;

        private raw() {}
    }

    public static final class string {
        public static final int api_data_parse_error = 2131886142;

        public static final int hello_blank_fragment = 2131886695;

        public static final int network_connection_failed = 2131886981;

        public static final int network_request_timeout = 2131886982;

        public static final int qingxuanze_s = 2131887462;

        public static final int s_buguifan = 2131887586;

        public static final int s_bunengweikong = 2131887587;

        public static final int tianxieyouwu_s = 2131887932;

        public static final int weitianxie_s = 2131888100;

        private string() {}
    }

    public static final class style {
        public static final int CoreCustomBottomSheetDialogTheme = 2131951856;

        public static final int CoreSheetStyle2 = 2131951857;

        public static final int bottom_slide = 2131952417;

        public static final int commom_dialog = 2131952419;

        public static final int core_popup_animation = 2131952420;

        public static final int core_translucent_dialog = 2131952421;

        private style() {}
    }

    public static final class styleable {
        public static final int[] CircularImage = {2130968709, 2130968710
        };

        public static final int CircularImage_border_color = 0;

        public static final int CircularImage_border_width = 1;

        public static final int[] DescTextView = {2130968620, 2130968949, 2130968950
        , 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130969542
        , 2130969545, 2130969546, 2130969818, 2130969819, 2130969820, 2130969821
        , 2130969822, 2130969823, 2130969824, 2130969832
        };

        public static final int DescTextView_all_text_size = 0;

        public static final int DescTextView_desc = 1;

        public static final int DescTextView_desc_color = 2;

        public static final int DescTextView_desc_hint = 3;

        public static final int DescTextView_desc_hint_color = 4;

        public static final int DescTextView_desc_text_size = 5;

        public static final int DescTextView_desc_text_style = 6;

        public static final int DescTextView_desc_weight = 7;

        public static final int DescTextView_show_bottom_line = 8;

        public static final int DescTextView_show_right_icon = 9;

        public static final int DescTextView_show_tips_icon = 10;

        public static final int DescTextView_value = 11;

        public static final int DescTextView_value_color = 12;

        public static final int DescTextView_value_hint = 13;

        public static final int DescTextView_value_hint_color = 14;

        public static final int DescTextView_value_text_size = 15;

        public static final int DescTextView_value_text_style = 16;

        public static final int DescTextView_value_weight = 17;

        public static final int DescTextView_view_vertical_gravity = 18;

        public static final int[] RadiusImageView = {2130969500, 2130969501, 2130969502
        , 2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508
        };

        public static final int RadiusImageView_riv_border_color = 0;

        public static final int RadiusImageView_riv_border_width = 1;

        public static final int RadiusImageView_riv_corner_radius = 2;

        public static final int RadiusImageView_riv_is_circle = 3;

        public static final int RadiusImageView_riv_is_oval = 4;

        public static final int RadiusImageView_riv_is_touch_select_mode_enabled = 5;

        public static final int RadiusImageView_riv_selected_border_color = 6;

        public static final int RadiusImageView_riv_selected_border_width = 7;

        public static final int RadiusImageView_riv_selected_mask_color = 8;

        public static final int[] SquareEditText = {2130968885, 2130969567, 2130969568
        , 2130969569, 2130969737, 2130969744
        };

        public static final int SquareEditText_cornersRadius = 0;

        public static final int SquareEditText_squareColor = 1;

        public static final int SquareEditText_squareSize = 2;

        public static final int SquareEditText_squareSpacing = 3;

        public static final int SquareEditText_textLength = 4;

        public static final int SquareEditText_textType = 5;

        public static final int[] TopNavigationView = {2130968760, 2130968761, 2130968821
        , 2130969229, 2130969230, 2130969231, 2130969485, 2130969486, 2130969487
        , 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493
        , 2130969494, 2130969495, 2130969496, 2130969497, 2130969498
        };

        public static final int TopNavigationView_centerText = 0;

        public static final int TopNavigationView_centerTextColor = 1;

        public static final int TopNavigationView_color = 2;

        public static final int TopNavigationView_leftSrc = 3;

        public static final int TopNavigationView_leftSrcTint = 4;

        public static final int TopNavigationView_leftVisibility = 5;

        public static final int TopNavigationView_rightSrc = 6;

        public static final int TopNavigationView_rightSrcPadding = 7;

        public static final int TopNavigationView_rightSrcPaddingBottom = 8;

        public static final int TopNavigationView_rightSrcPaddingLeft = 9;

        public static final int TopNavigationView_rightSrcPaddingRight = 10;

        public static final int TopNavigationView_rightSrcPaddingTop = 11;

        public static final int TopNavigationView_rightSrcTint = 12;

        public static final int TopNavigationView_rightText = 13;

        public static final int TopNavigationView_rightTextBackground = 14;

        public static final int TopNavigationView_rightTextColor = 15;

        public static final int TopNavigationView_rightTextPadding = 16;

        public static final int TopNavigationView_rightTextPaddingHorizontal = 17;

        public static final int TopNavigationView_rightTextPaddingVertical = 18;

        public static final int TopNavigationView_right_style = 19;

        public static final int[] next_image_text_view_style = {2130968654, 2130968871
        , 2130969029, 2130969030, 2130969031, 2130969103, 2130969369, 2130969541
        , 2130969543
        };

        public static final int next_image_text_view_style_avatar = 0;

        public static final int next_image_text_view_style_core_illustrate_color = 1;

        public static final int next_image_text_view_style_field_font_is_bold = 2;

        public static final int next_image_text_view_style_field_font_size = 3;

        public static final int next_image_text_view_style_field_str = 4;

        public static final int next_image_text_view_style_illustrate_str = 5;

        public static final int next_image_text_view_style_next_pic = 6;

        public static final int next_image_text_view_style_show_avatar = 7;

        public static final int next_image_text_view_style_show_next = 8;

        private styleable() {}
    }

    public static final class xml {
        public static final int filepaths = 2132082691;

        private xml() {}
    }
}
