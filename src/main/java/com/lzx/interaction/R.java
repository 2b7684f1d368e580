package com.lzx.interaction;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int backgroundColor = 0x7f040054;
    public static int bufferSize = 0x7f040097;
    public static int lineWidth = 0x7f0402f2;
    public static int maxValue = 0x7f04035f;
    public static int pointStep = 0x7f0403e5;
    public static int waveColor = 0x7f04057b;
  }

  public static final class color {
    private color() {}

    public static int black = 0x7f060021;
    public static int face_color_face_animator_circle = 0x7f060071;
    public static int face_color_face_animator_circle_bg = 0x7f060072;
    public static int login_sub_theme_color = 0x7f060079;
    public static int login_theme_color = 0x7f06007a;
    public static int purple_200 = 0x7f0602f6;
    public static int purple_500 = 0x7f0602f7;
    public static int purple_700 = 0x7f0602f8;
    public static int teal_200 = 0x7f060305;
    public static int teal_700 = 0x7f060306;
    public static int white = 0x7f060315;
  }

  public static final class dimen {
    private dimen() {}

    public static int face_dimen_circle_interval = 0x7f070217;
    public static int face_dimen_face_stroke_width = 0x7f070218;
    public static int face_style_prompt_icon_margins = 0x7f070219;
  }

  public static final class drawable {
    private drawable() {}

    public static int app_bg = 0x7f08007e;
    public static int bg_button_game = 0x7f080084;
    public static int bg_cursor = 0x7f080088;
    public static int bg_ellipse_ebedfe_10 = 0x7f080089;
    public static int bg_ellipse_f6f7ff_10 = 0x7f08008a;
    public static int bg_ellipse_ffffff_10_frame_9c79ff_3 = 0x7f08008b;
    public static int bg_elliptical_border_5 = 0x7f08008c;
    public static int bg_evaluation_list_item = 0x7f080091;
    public static int bg_fillet_frame_ffffff_10 = 0x7f080092;
    public static int bg_fillet_white_10 = 0x7f080093;
    public static int bg_fillet_white_5 = 0x7f080094;
    public static int bg_game_category = 0x7f080095;
    public static int bg_game_login_cancel = 0x7f080096;
    public static int bg_hover_button = 0x7f080099;
    public static int bg_login = 0x7f0800a1;
    public static int bg_login_gradual = 0x7f0800a2;
    public static int bg_oxmeter = 0x7f0800a5;
    public static int bg_oxmeter_view = 0x7f0800a6;
    public static int bg_popup_remider = 0x7f0800ab;
    public static int bg_popup_remider_content = 0x7f0800ac;
    public static int bg_register_tv_up = 0x7f0800ae;
    public static int bg_register_view = 0x7f0800af;
    public static int bluetooth_connection_status = 0x7f0800c1;
    public static int bluetooth_connection_status_drag = 0x7f0800c3;
    public static int bluetooth_connection_status_left = 0x7f0800c4;
    public static int bluetooth_connection_status_right = 0x7f0800c5;
    public static int circle_border_ff7482ff = 0x7f0800dd;
    public static int ellipse_33ffffff_10_frame_ff_2 = 0x7f080113;
    public static int ellipse_gradient_13_5ea8ff_9c79ff = 0x7f080115;
    public static int ic_evaluation_item_go = 0x7f08012d;
    public static int ic_launcher_background = 0x7f080135;
    public static int ic_test = 0x7f080142;
    public static int login_bg = 0x7f080156;
    public static int login_button_bg = 0x7f080157;
    public static int login_edittext_bg = 0x7f080158;
    public static int main_top_bg = 0x7f080165;
    public static int skeleton_template = 0x7f0801a8;
  }

  public static final class font {
    private font() {}

    public static int alibaba_pu_hui_ti_55_regular = 0x7f090000;
    public static int alibaba_pu_hui_ti_85_bold = 0x7f090003;
    public static int douyin_sans_bold = 0x7f090005;
  }

  public static final class id {
    private id() {}

    public static int blContainer = 0x7f0a006d;
    public static int btn_next = 0x7f0a0087;
    public static int cl_bluetooth = 0x7f0a00b6;
    public static int compat = 0x7f0a00c3;
    public static int compat114 = 0x7f0a00c6;
    public static int container = 0x7f0a00cf;
    public static int et_account = 0x7f0a0118;
    public static int et_item_content = 0x7f0a011f;
    public static int et_mobile = 0x7f0a0122;
    public static int et_nickname = 0x7f0a0125;
    public static int et_password = 0x7f0a0127;
    public static int et_password2 = 0x7f0a0128;
    public static int et_ver_code = 0x7f0a012f;
    public static int evaluationControlView = 0x7f0a0130;
    public static int evaluationView = 0x7f0a0131;
    public static int faceView = 0x7f0a0136;
    public static int forgetPasswordView = 0x7f0a014d;
    public static int guideOpenView = 0x7f0a015c;
    public static int include_index_describe = 0x7f0a017b;
    public static int itemCompat = 0x7f0a0184;
    public static int iv_bg_dashboard = 0x7f0a018d;
    public static int iv_bluetooth = 0x7f0a018e;
    public static int iv_bluetooth_icon = 0x7f0a018f;
    public static int iv_bluetooth_status = 0x7f0a0190;
    public static int iv_bo_icon = 0x7f0a0191;
    public static int iv_btn_back = 0x7f0a0192;
    public static int iv_btn_back2 = 0x7f0a0193;
    public static int iv_camp_base = 0x7f0a0198;
    public static int iv_camp_model = 0x7f0a0199;
    public static int iv_camp_pointer = 0x7f0a019a;
    public static int iv_camp_rl = 0x7f0a019b;
    public static int iv_camp_target = 0x7f0a019c;
    public static int iv_camp_xl = 0x7f0a019d;
    public static int iv_camp_xy = 0x7f0a019e;
    public static int iv_cover = 0x7f0a01a5;
    public static int iv_face_btn_back = 0x7f0a01aa;
    public static int iv_illustration = 0x7f0a01b2;
    public static int iv_item_tag = 0x7f0a01b7;
    public static int iv_linkStatus = 0x7f0a01b9;
    public static int iv_platform = 0x7f0a01c0;
    public static int iv_thumbnail = 0x7f0a01cb;
    public static int iv_wp_logo = 0x7f0a01d0;
    public static int loginView = 0x7f0a01fd;
    public static int personalCenterView = 0x7f0a0279;
    public static int popup_bluetooth = 0x7f0a027c;
    public static int rc_title = 0x7f0a0289;
    public static int recyclerView = 0x7f0a028c;
    public static int refreshView = 0x7f0a0291;
    public static int ri_rv_index = 0x7f0a0296;
    public static int ri_rv_table = 0x7f0a0297;
    public static int ri_title = 0x7f0a0298;
    public static int ru_compat_age = 0x7f0a02a4;
    public static int ru_compat_crate_time = 0x7f0a02a5;
    public static int ru_compat_department = 0x7f0a02a6;
    public static int ru_compat_mobile = 0x7f0a02a7;
    public static int ru_compat_name = 0x7f0a02a8;
    public static int ru_title = 0x7f0a02a9;
    public static int ru_tv_age = 0x7f0a02aa;
    public static int ru_tv_create_time = 0x7f0a02ab;
    public static int ru_tv_department = 0x7f0a02ac;
    public static int ru_tv_mobile = 0x7f0a02ad;
    public static int ru_tv_name = 0x7f0a02ae;
    public static int rv_bluetooth_status = 0x7f0a02af;
    public static int smallWindowBloodOxygenView = 0x7f0a02dc;
    public static int textView1 = 0x7f0a0324;
    public static int textView2 = 0x7f0a0326;
    public static int textView3 = 0x7f0a0327;
    public static int textureView = 0x7f0a0333;
    public static int tv_app_name = 0x7f0a0351;
    public static int tv_bluetooth_bind = 0x7f0a035b;
    public static int tv_bluetooth_connect = 0x7f0a035c;
    public static int tv_bluetooth_des = 0x7f0a035d;
    public static int tv_bluetooth_mac = 0x7f0a035e;
    public static int tv_bluetooth_name = 0x7f0a035f;
    public static int tv_bluetooth_status = 0x7f0a0360;
    public static int tv_bluetooth_tag = 0x7f0a0361;
    public static int tv_btn_binding = 0x7f0a0363;
    public static int tv_btn_birth = 0x7f0a0364;
    public static int tv_btn_close = 0x7f0a0366;
    public static int tv_btn_confirm = 0x7f0a0367;
    public static int tv_btn_gender = 0x7f0a0369;
    public static int tv_btn_get_ver_code = 0x7f0a036a;
    public static int tv_btn_reset = 0x7f0a036f;
    public static int tv_btn_search = 0x7f0a0371;
    public static int tv_btn_start = 0x7f0a0372;
    public static int tv_calorie = 0x7f0a0375;
    public static int tv_direction = 0x7f0a037f;
    public static int tv_evaluation_title = 0x7f0a0386;
    public static int tv_heart_rate = 0x7f0a0393;
    public static int tv_heartbeat = 0x7f0a0394;
    public static int tv_item_content = 0x7f0a039e;
    public static int tv_item_describe = 0x7f0a039f;
    public static int tv_item_name = 0x7f0a03a0;
    public static int tv_item_title = 0x7f0a03a1;
    public static int tv_linkStatus = 0x7f0a03a5;
    public static int tv_message = 0x7f0a03aa;
    public static int tv_name = 0x7f0a03ab;
    public static int tv_number = 0x7f0a03ad;
    public static int tv_pulse_rate = 0x7f0a03bc;
    public static int tv_remider_content = 0x7f0a03c0;
    public static int tv_report_create_time = 0x7f0a03c2;
    public static int tv_report_title = 0x7f0a03c3;
    public static int tv_sp02 = 0x7f0a03d1;
    public static int tv_spo2 = 0x7f0a03d3;
    public static int tv_step1 = 0x7f0a03d4;
    public static int tv_step2 = 0x7f0a03d5;
    public static int tv_step3 = 0x7f0a03d6;
    public static int tv_title = 0x7f0a03e0;
    public static int tv_title_name = 0x7f0a03e2;
    public static int tv_view_report = 0x7f0a03e7;
    public static int updatePasswordView = 0x7f0a03ee;
    public static int userCustomUserInfoView = 0x7f0a03f1;
    public static int v_anchor = 0x7f0a03f9;
    public static int v_line1 = 0x7f0a03fa;
    public static int v_line2 = 0x7f0a03fb;
    public static int v_line3 = 0x7f0a03fc;
    public static int v_progress = 0x7f0a03fd;
    public static int view_container = 0x7f0a040a;
  }

  public static final class layout {
    private layout() {}

    public static int activity_base_top = 0x7f0d001c;
    public static int activity_bluetooth_binding = 0x7f0d001d;
    public static int activity_evaluation = 0x7f0d0020;
    public static int activity_evaluation_list = 0x7f0d0021;
    public static int activity_evaluation_report_details = 0x7f0d0022;
    public static int activity_evaluation_report_list = 0x7f0d0023;
    public static int activity_face = 0x7f0d0024;
    public static int activity_forget_password = 0x7f0d0025;
    public static int activity_game_category = 0x7f0d0026;
    public static int activity_login = 0x7f0d0029;
    public static int activity_main = 0x7f0d002a;
    public static int activity_personal_center = 0x7f0d002d;
    public static int activity_register = 0x7f0d002f;
    public static int activity_traning_camp = 0x7f0d0032;
    public static int activity_update_password = 0x7f0d0033;
    public static int bluetooth_item_status = 0x7f0d0038;
    public static int bluetooth_view_status = 0x7f0d003c;
    public static int fragment_account = 0x7f0d005f;
    public static int fragment_basic_info = 0x7f0d0060;
    public static int fragment_role = 0x7f0d0061;
    public static int item_bluetooth_binding = 0x7f0d006d;
    public static int item_bluetooth_device = 0x7f0d006e;
    public static int item_bluetooth_popup = 0x7f0d006f;
    public static int item_evaluation_list = 0x7f0d0075;
    public static int item_evaluation_report_list = 0x7f0d0076;
    public static int item_game_category = 0x7f0d0077;
    public static int item_main_3 = 0x7f0d0079;
    public static int item_main_4 = 0x7f0d007a;
    public static int item_report_content = 0x7f0d007c;
    public static int item_report_index = 0x7f0d007d;
    public static int item_report_index_describe = 0x7f0d007e;
    public static int item_selection_box = 0x7f0d007f;
    public static int item_somat_image = 0x7f0d0080;
    public static int me_floating_camerax = 0x7f0d00a3;
    public static int popup_bluetooth = 0x7f0d00cc;
    public static int popup_hover_button = 0x7f0d00ce;
    public static int popup_login = 0x7f0d00cf;
    public static int popup_remider = 0x7f0d00d0;
    public static int view_camera_somat = 0x7f0d0106;
    public static int view_collector = 0x7f0d0107;
    public static int view_evaluation_control = 0x7f0d010c;
    public static int view_evaluation_report_control = 0x7f0d010d;
    public static int view_register_step = 0x7f0d0113;
    public static int view_report_content = 0x7f0d0114;
    public static int view_report_index = 0x7f0d0115;
    public static int view_report_title = 0x7f0d0116;
    public static int view_report_user_info = 0x7f0d0117;
    public static int view_reset_password = 0x7f0d0118;
    public static int view_small_window_blood_oxygen = 0x7f0d0119;
    public static int view_window_oxmeter = 0x7f0d011d;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int bg_game_category_platform = 0x7f0f000f;
    public static int ic_back = 0x7f0f0017;
    public static int ic_connected = 0x7f0f001d;
    public static int ic_end = 0x7f0f0022;
    public static int ic_evaluation_logo = 0x7f0f0023;
    public static int ic_heart_rate = 0x7f0f0027;
    public static int ic_launcher = 0x7f0f002a;
    public static int ic_launcher_round = 0x7f0f002b;
    public static int ic_main_jd = 0x7f0f003d;
    public static int ic_main_mb = 0x7f0f003e;
    public static int ic_main_nh = 0x7f0f003f;
    public static int ic_main_sr = 0x7f0f0040;
    public static int ic_main_tg = 0x7f0f0041;
    public static int ic_popup_remider_illustration = 0x7f0f0047;
    public static int ic_r_age = 0x7f0f004c;
    public static int ic_r_create_time = 0x7f0f004d;
    public static int ic_r_department = 0x7f0f004e;
    public static int ic_r_mobile = 0x7f0f004f;
    public static int ic_r_name = 0x7f0f0050;
    public static int ic_ununited = 0x7f0f0058;
    public static int icon_back_2 = 0x7f0f0060;
    public static int icon_bar_bluetooth_connect = 0x7f0f0061;
    public static int icon_bar_bluetooth_connect_un = 0x7f0f0062;
    public static int icon_bar_h = 0x7f0f0063;
    public static int icon_bar_h_electric_100 = 0x7f0f0064;
    public static int icon_bar_h_electric_20 = 0x7f0f0065;
    public static int icon_bar_h_electric_50 = 0x7f0f0066;
    public static int icon_bar_o = 0x7f0f0067;
    public static int icon_bar_o_heart_rate = 0x7f0f0068;
    public static int icon_bar_o_spo2 = 0x7f0f0069;
    public static int icon_bluetooth = 0x7f0f006a;
    public static int icon_btn_back = 0x7f0f006b;
    public static int icon_btn_setting = 0x7f0f006c;
    public static int icon_camp_base = 0x7f0f006d;
    public static int icon_camp_dashboard = 0x7f0f006e;
    public static int icon_camp_model_left = 0x7f0f006f;
    public static int icon_camp_model_right = 0x7f0f0070;
    public static int icon_camp_pointer = 0x7f0f0071;
    public static int icon_camp_rl = 0x7f0f0072;
    public static int icon_camp_target = 0x7f0f0073;
    public static int icon_camp_xl = 0x7f0f0074;
    public static int icon_camp_xy = 0x7f0f0075;
    public static int icon_device_head = 0x7f0f0076;
    public static int icon_heartbeat = 0x7f0f0077;
    public static int icon_login_logo = 0x7f0f0078;
    public static int icon_login_logo2 = 0x7f0f0079;
    public static int icon_login_password = 0x7f0f007a;
    public static int icon_login_user = 0x7f0f007b;
    public static int icon_logo = 0x7f0f007c;
    public static int icon_logo_teacher_female = 0x7f0f007d;
    public static int icon_logo_teacher_male = 0x7f0f007e;
    public static int icon_main_setting = 0x7f0f007f;
    public static int icon_setting_ble = 0x7f0f0081;
    public static int icon_setting_face = 0x7f0f0082;
    public static int icon_setting_outlogin = 0x7f0f0083;
    public static int icon_setting_upd_password = 0x7f0f0084;
    public static int icon_traning_camp_bg = 0x7f0f0085;
    public static int icon_wp_logo = 0x7f0f0086;
    public static int iocn_sp02 = 0x7f0f0087;
    public static int ml_test = 0x7f0f008a;
    public static int user_ic_user_edit = 0x7f0f00a3;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f11001e;
    public static int game_view_content_description = 0x7f110071;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f12000c;
    public static int Theme_Catharsis = 0x7f12022b;
    public static int Theme_Catharsis_AppBarOverlay = 0x7f12022c;
    public static int Theme_Catharsis_PopupOverlay = 0x7f12022d;
    public static int face_style_preview = 0x7f12047b;
    public static int face_style_prompt_icon = 0x7f12047c;
    public static int face_style_prompt_text = 0x7f12047d;
    public static int face_style_setting = 0x7f12047e;
    public static int face_style_status = 0x7f12047f;
    public static int style_auxiliary_content = 0x7f120480;
    public static int style_important_content = 0x7f120481;
    public static int style_secondary_content = 0x7f120482;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] WaveformView = { 0x7f040054, 0x7f040097, 0x7f0402f2, 0x7f04035f, 0x7f0403e5, 0x7f04057b };
    public static int WaveformView_backgroundColor = 0;
    public static int WaveformView_bufferSize = 1;
    public static int WaveformView_lineWidth = 2;
    public static int WaveformView_maxValue = 3;
    public static int WaveformView_pointStep = 4;
    public static int WaveformView_waveColor = 5;
  }
}
