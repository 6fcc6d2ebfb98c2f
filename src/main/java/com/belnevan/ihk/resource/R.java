package com.belnevan.ihk.resource;

public final class R {
    private R(){}

    public static final class anim{
        public static final int slide_left_out=0x7f010039;
        public static final int slide_right_in=0x7f01003a;

        private anim() {
        }
    }
    public static final class array {
        public static final int chart_colors=0x7f030000;
        public static final int combos_type_array=0x7f030001;

        private array() {
        }
    }

    public static final class attr{
        public static final int amount=0x7f040031;
        public static final int count=0x7f040136;
        public static final int custom_title=0x7f04016a;
        public static final int hole=0x7f0401ff;
        public static final int max_number_of_bar=0x7f0402cf;
        public static final int order_sub_title=0x7f040323;
        public static final int red_pint_bg=0x7f040387;
        public static final int show_red_point=0x7f0403c8;
        public static final int status_color=0x7f04042d;
        public static final int status_text=0x7f04042e;
        public static final int subTitle=0x7f040432;
        public static final int title=0x7f0404ac;
        public static final int unit=0x7f0404d6;
        public static final int value=0x7f0404da;
        public static final int text_size=0x7f040493;
        public static final int text_content=0x7f040492;
        public static final int text_color=0x7f040491;
        public static final int tcv_title_hint=0x7f040463;
        public static final int tcv_title=0x7f040462;
        public static final int tcv_show_desc=0x7f040461;
        public static final int tcv_show_bottom_line=0x7f040460;
        public static final int tcv_desc_hint=0x7f04045f;
        public static final int tcv_desc=0x7f04045e;
        public static final int tcv_check=0x7f04045d;

        private attr() {
        }
    }

    public static final class color{
        public static final int agrb55000000=0x7f06001b;
        public static final int alpha_e01515=0x7f06001c;
        public static final int argb4cffffff=0x7f06001f;
        public static final int argb55000000=0x7f060020;
        public static final int argb7f999999=0x7f060021;
        public static final int argb_20000000=0x7f060022;
        public static final int argb_63000000=0x7f060023;
        public static final int b10a92=0x7f060024;
        public static final int background=0x7f060025;
        public static final int bcbcbc=0x7f06002a;
        public static final int befa3333=0x7f06002b;
        public static final int black=0x7f06002c;
        public static final int cfcfcf=0x7f060044;
        public static final int colorNext=0x7f060047;
        public static final int colorPrimary=0x7f060048;
        public static final int colorSecondary=0x7f060049;
        public static final int color_333333=0x7f06004a;
        public static final int color_4aa556=0x7f06004b;
        public static final int color_4d000000=0x7f06004c;
        public static final int color_666666=0x7f06004d;
        public static final int color_66BE74=0x7f06004e;
        public static final int color_66e3181f=0x7f06004f;
        public static final int color_777777=0x7f060050;
        public static final int color_9e6464=0x7f060052;
        public static final int color_aaaaaa=0x7f060053;
        public static final int color_area_option_bg=0x7f060054;
        public static final int color_area_option_bg_stroke=0x7f060055;
        public static final int color_area_option_text=0x7f060056;
        public static final int color_area_tab_bg=0x7f060057;
        public static final int color_b3000000=0x7f060058;
        public static final int color_bg_work_status=0x7f060059;
        public static final int color_button_bg_tint_gray=0x7f06005a;
        public static final int color_button_bg_tint_red=0x7f06005b;
        public static final int color_cccccc=0x7f06005c;
        public static final int color_dd000000=0x7f06005d;
        public static final int color_e5e6e7=0x7f06005e;
        public static final int color_e6e6e6=0x7f06005f;
        public static final int color_e9e9e9=0x7f060060;
        public static final int color_ee1c22=0x7f060061;
        public static final int color_f1f1f1=0x7f060062;
        public static final int color_f6f7f8=0x7f060063;
        public static final int color_fbc9ca=0x7f060064;
        public static final int color_ffdda42e=0x7f060065;
        public static final int color_hardware_area=0x7f060066;
        public static final int color_hardware_area_text=0x7f060067;
        public static final int color_member_level_bg=0x7f060068;
        public static final int color_member_level_text=0x7f060069;
        public static final int color_point_work_status=0x7f06006a;
        public static final int color_printer_state=0x7f06006b;
        public static final int color_radio_button_icon_tint=0x7f06006c;
        public static final int color_radio_button_text=0x7f06006d;
        public static final int color_sell_out_sort=0x7f06006e;
        public static final int color_tab=0x7f06006f;
        public static final int color_tab_item_bg=0x7f060070;
        public static final int color_tab_layout_item_bg=0x7f060071;
        public static final int color_tab_layout_item_text=0x7f060072;
        public static final int color_tab_text_view=0x7f060073;
        public static final int color_table_full=0x7f060074;
        public static final int color_table_normal=0x7f060075;
        public static final int core_ff79a517=0x7f060081;
        public static final int core_ff7d7e80=0x7f060082;
        public static final int dcdde0=0x7f060084;
        public static final int e17a19=0x7f0600b4;
        public static final int e2eeff=0x7f0600b5;
        public static final int e4e4e4=0x7f0600b6;
        public static final int e5e5e5=0x7f0600b7;
        public static final int e8e8ea=0x7f0600b8;
        public static final int ee1c22=0x7f0600b9;
        public static final int eeeeee=0x7f0600ba;
        public static final int ef591c=0x7f0600bb;
        public static final int f6ae00=0x7f0600bf;
        public static final int f92f3b=0x7f0600c0;
        public static final int fef4f4=0x7f0600c1;
        public static final int fefefe=0x7f0600c2;
        public static final int ff008AD9=0x7f0600c3;
        public static final int ff00cf76=0x7f0600c4;
        public static final int ff00d1ed=0x7f0600c5;
        public static final int ff00e8c8=0x7f0600c6;
        public static final int ff06aba9=0x7f0600c7;
        public static final int ff0ddad7=0x7f0600c8;
        public static final int ff10a6a4=0x7f0600c9;
        public static final int ff12a6a3=0x7f0600ca;
        public static final int ff14c0fa=0x7f0600cb;
        public static final int ff1cefa0=0x7f0600cc;
        public static final int ff323233=0x7f0600cd;
        public static final int ff333333=0x7f0600ce;
        public static final int ff3ab4fa=0x7f0600cf;
        public static final int ff404040=0x7f0600d0;
        public static final int ff4a00=0x7f0600d1;
        public static final int ff4c2509=0x7f0600d2;
        public static final int ff609dff=0x7f0600d3;
        public static final int ff61a1f6=0x7f0600d4;
        public static final int ff666666=0x7f0600d5;
        public static final int ff7478=0x7f0600d6;
        public static final int ff777777=0x7f0600d7;
        public static final int ff784b0b=0x7f0600d8;
        public static final int ff7a7a7a=0x7f0600d9;
        public static final int ff7d00=0x7f0600da;
        public static final int ff7f7976=0x7f0600db;
        public static final int ff806840=0x7f0600dc;
        public static final int ff939496=0x7f0600dd;
        public static final int ff999999=0x7f0600de;
        public static final int ff9c231b=0x7f0600df;
        public static final int ffa1a1a1=0x7f0600e0;
        public static final int ffaaaaaa=0x7f0600e1;
        public static final int ffafaeae=0x7f0600e2;
        public static final int ffba00=0x7f0600e3;
        public static final int ffc1c7d3=0x7f0600e4;
        public static final int ffc8c9cc=0x7f0600e5;
        public static final int ffc9c9=0x7f0600e6;
        public static final int ffcccccc=0x7f0600e7;
        public static final int ffd2d2d2=0x7f0600e8;
        public static final int ffd8d8d8=0x7f0600e9;
        public static final int ffd9d9d9=0x7f0600ea;
        public static final int ffda8d90=0x7f0600eb;
        public static final int ffdcdde0=0x7f0600ec;
        public static final int ffdedede=0x7f0600ed;
        public static final int ffdfdf=0x7f0600ee;
        public static final int ffdfdfdf=0x7f0600ef;
        public static final int ffe01515=0x7f0600f0;
        public static final int ffe1e1e1=0x7f0600f1;
        public static final int ffe3181f=0x7f0600f2;
        public static final int ffe4e4e4=0x7f0600f3;
        public static final int ffe5e5e5=0x7f0600f4;
        public static final int ffe6e6e6=0x7f0600f5;
        public static final int ffe6fff5=0x7f0600f6;
        public static final int ffe7e7e9=0x7f0600f7;
        public static final int ffeaeaea=0x7f0600f8;
        public static final int ffebebeb=0x7f0600f9;
        public static final int ffebedf0=0x7f0600fa;
        public static final int ffececec=0x7f0600fb;
        public static final int ffed6a0c=0x7f0600fc;
        public static final int ffededed=0x7f0600fd;
        public static final int ffee1c22=0x7f0600fe;
        public static final int ffeeeeee=0x7f0600ff;
        public static final int ffef591c=0x7f060100;
        public static final int fff0878a=0x7f060101;
        public static final int fff0f0f0=0x7f060102;
        public static final int fff1705e=0x7f060103;
        public static final int fff1f1f1=0x7f060104;
        public static final int fff3f3f3=0x7f060105;
        public static final int fff44348=0x7f060106;
        public static final int fff5a0a5=0x7f060107;
        public static final int fff5a928=0x7f060108;
        public static final int fff5f5f5=0x7f060109;
        public static final int fff5f8fa=0x7f06010a;
        public static final int fff6f6f6=0x7f06010b;
        public static final int fff6f7f8=0x7f06010c;
        public static final int fff7a393=0x7f06010d;
        public static final int fff7f7f7=0x7f06010e;
        public static final int fff7f8f9=0x7f06010f;
        public static final int fff7f8fa=0x7f060110;
        public static final int fff8f1f1=0x7f060111;
        public static final int fff8f8f8=0x7f060112;
        public static final int fff9f9f9=0x7f060113;
        public static final int fffa3333=0x7f060114;
        public static final int fffafafa=0x7f060115;
        public static final int fffbc9ca=0x7f060116;
        public static final int fffbe8=0x7f060117;
        public static final int fffbf4f4=0x7f060118;
        public static final int fffbfbfb=0x7f060119;
        public static final int fffd8759=0x7f06011a;
        public static final int fffd8d8d8=0x7f06011b;
        public static final int fffdead3=0x7f06011c;
        public static final int fffe6102=0x7f06011d;
        public static final int fffee21b=0x7f06011e;
        public static final int fffee7bf=0x7f06011f;
        public static final int fffeeaea=0x7f060120;
        public static final int fffef0ea=0x7f060121;
        public static final int fffef8ed=0x7f060122;
        public static final int ffff3838=0x7f060123;
        public static final int ffff4b28=0x7f060124;
        public static final int ffff7d00=0x7f060125;
        public static final int ffff8c8c=0x7f060126;
        public static final int ffffb9b9=0x7f060127;
        public static final int ffffc830=0x7f060128;
        public static final int ffffc9c9=0x7f060129;
        public static final int ffffdf80=0x7f06012a;
        public static final int ffffeaea=0x7f06012b;
        public static final int ffffecd6=0x7f06012c;
        public static final int fffff1f1=0x7f06012d;
        public static final int fffffbe8=0x7f06012e;
        public static final int fffffdfa=0x7f06012f;
        public static final int grey_26000000=0x7f060132;
        public static final int mainTheme=0x7f060135;
        public static final int order_ffa18668=0x7f060195;
        public static final int page_color=0x7f060196;
        public static final int pieChart_eatin=0x7f0601a4;
        public static final int pieChart_takeway=0x7f0601a5;
        public static final int purple_200=0x7f0601ae;
        public static final int purple_500=0x7f0601af;
        public static final int purple_700=0x7f0601b0;
        public static final int select_ffee1c22_fffbc9ca=0x7f0601b8;
        public static final int selector_color_check_box=0x7f0601b9;
        public static final int shadow_gray=0x7f0601ba;
        public static final int teal_200=0x7f0601c1;
        public static final int teal_700=0x7f0601c2;
        public static final int title_color_1=0x7f0601c5;
        public static final int toast_error_color=0x7f0601c6;
        public static final int toast_info_color=0x7f0601c7;
        public static final int toast_normal_tint_color=0x7f0601c8;
        public static final int toast_success_color=0x7f0601c9;
        public static final int toast_warning_color=0x7f0601ca;
        public static final int transparent=0x7f0601cd;
        public static final int white=0x7f0601ce;


        private color() {
        }
    }

}
