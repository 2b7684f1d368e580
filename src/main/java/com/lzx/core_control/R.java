package com.lzx.core_control;

public final class R {

  private R() {
  }

  public static final class drawable {
    public static int control_bg_button = 2131230961;
    public static int control_bg_button_un = 2131230962;
    public static int control_bg_edittext = 2131230963;
    public static int control_button_blue_bg = 2131230964;
    public static int control_button_grey_bg = 2131230965;
    public static int control_click_drag = 2131230966;
    public static int control_click_left = 2131230967;
    public static int control_click_right = 2131230968;
    public static int control_content_background = 2131230969;
    public static int control_ic_auth_clear = 2131230970;
    public static int control_ic_bri_bright = 2131230971;
    public static int control_ic_bri_darkness = 2131230972;
    public static int control_ic_look_close = 2131230973;
    public static int control_ic_look_open = 2131230974;
    public static int control_ic_network = 2131230975;
    public static int control_ic_network_un = 2131230976;
    public static int control_ic_restart = 2131230977;
    public static int control_ic_setting = 2131230978;
    public static int control_ic_setting_floating_ball = 2131230979;
    public static int control_ic_shut_down = 2131230980;
    public static int control_ic_subscript = 2131230981;
    public static int control_ic_volume_plus = 2131230982;
    public static int control_ic_volume_reduce = 2131230983;
    public static int control_paw_show_hide = 2131230984;
    public static int control_progress_bar = 2131230985;
    public static int control_progress_thumb = 2131230986;
    public static int control_psw_hide = 2131230987;
    public static int control_psw_show = 2131230988;

    private drawable() {
    }
  }

  public static final class id {
    public static int a_tv_encoding = 2131361816;
    public static int a_tv_title = 2131361817;
    public static int c_btn_cancel = 2131361949;
    public static int c_btn_confirm = 2131361950;
    public static int c_tv_content = 2131361951;
    public static int c_tv_title = 2131361952;
    public static int container = 2131361999;
    public static int control_iv_function = 2131362006;
    public static int control_iv_left = 2131362007;
    public static int control_iv_right = 2131362008;
    public static int control_iv_sub = 2131362009;
    public static int control_tv_function = 2131362010;
    public static int et_control_content = 2131362077;
    public static int iv_control_clear = 2131362211;
    public static int iv_control_psw_show_hide = 2131362212;
    public static int keyboard = 2131362259;
    public static int layout_click = 2131362269;
    public static int scbv_network = 2131362487;
    public static int scbv_restart = 2131362488;
    public static int scbv_setting = 2131362489;
    public static int scbv_shut_down = 2131362490;
    public static int scsv_volume = 2131362497;
    public static int seekbar = 2131362509;
    public static int seekbar_view = 2131362510;
    public static int smdtControlAuthView = 2131362525;
    public static int smdtControlConfirmView = 2131362526;
    public static int textView1 = 2131362596;
    public static int tv_auth_item = 2131362644;
    public static int tv_control_describe = 2131362681;
    public static int vcc_container = 2131362814;

    private id() {
    }
  }

  public static final class layout {
    public static int smdt_popup_unlock = 2131558618;
    /**
     * 授权解锁
     */
    public static int smdt_view_control_auth = 2131558619;
    public static int smdt_view_control_auth_item = 2131558620;
    public static int smdt_view_control_click = 2131558621;
    /**
     * 确认视图
     */
    public static int smdt_view_control_confirm = 2131558622;
    public static int smdt_view_control_panel = 2131558623;
    public static int smdt_view_control_panel_button = 2131558624;
    public static int smdt_view_control_panel_seekbar = 2131558625;
    public static int smdt_view_control_slide = 2131558626;

    private layout() {
    }
  }

  public static final class string {
    public static int control_auth_des_close = 2131820629;
    public static int control_auth_title = 2131820630;

    private string() {
    }
  }
}
