package com.game.sdk;

public final class R {
	private R() {
	}

	public static final class color {
		public static int huo_sdk_black2a = 0x7f05003e;
		public static int huo_sdk_blues = 0x7f05003f;
		public static int huo_sdk_gray7f = 0x7f050040;
		public static int huo_sdk_gray_d8 = 0x7f050041;
		public static int huo_sdk_grayc3 = 0x7f050042;
		public static int huo_sdk_graycc = 0x7f050043;
		public static int huo_sdk_login_bg_translucence_black = 0x7f050044;
		public static int huo_sdk_orange = 0x7f050045;
		public static int huo_sdk_text_blacks = 0x7f050046;
		public static int huo_sdk_white = 0x7f050047;
		public static int huosdk_float_bg = 0x7f050048;

		private color() {
		}
	}

	public static final class dimen {
		public static int huo_sdk_activity_horizontal_margin = 0x7f060061;
		public static int huo_sdk_float_btn_height = 0x7f060062;
		public static int huo_sdk_float_btn_up_padding = 0x7f060063;
		public static int huo_sdk_float_list_line_height = 0x7f060064;
		public static int huo_sdk_float_marin_padding = 0x7f060065;
		public static int huo_sdk_float_max_font = 0x7f060066;
		public static int huo_sdk_float_min_font = 0x7f060067;
		public static int huo_sdk_float_normal_font = 0x7f060068;
		public static int huo_sdk_float_normal_two_font = 0x7f060069;
		public static int huo_sdk_float_version_padding_top_bottom = 0x7f06006a;
		public static int huo_sdk_float_view_height = 0x7f06006b;
		public static int huo_sdk_text_list_control_font = 0x7f06006c;
		public static int huo_sdk_text_list_font = 0x7f06006d;

		private dimen() {
		}
	}

	public static final class drawable {
		public static int floater_hide_tips_02 = 0x7f070076;
		public static int floater_hide_tips_03 = 0x7f070077;
		public static int huo_sdk_checkbox_gouxuan = 0x7f07007a;
		public static int huo_sdk_code_log = 0x7f07007b;
		public static int huo_sdk_fload = 0x7f07007c;
		public static int huo_sdk_float_bbs_bg = 0x7f07007d;
		public static int huo_sdk_float_body_bg = 0x7f07007e;
		public static int huo_sdk_float_foot_bg = 0x7f07007f;
		public static int huo_sdk_float_gift_bg = 0x7f070080;
		public static int huo_sdk_float_hide_acitve = 0x7f070081;
		public static int huo_sdk_float_hide_anim = 0x7f070082;
		public static int huo_sdk_float_hide_normal = 0x7f070083;
		public static int huo_sdk_float_ic_action_cancel = 0x7f070084;
		public static int huo_sdk_float_ic_back = 0x7f070085;
		public static int huo_sdk_float_server_bg = 0x7f070086;
		public static int huo_sdk_float_user_bg = 0x7f070087;
		public static int huo_sdk_floating_view_back_left = 0x7f070088;
		public static int huo_sdk_ic_launcher = 0x7f070089;
		public static int huo_sdk_ic_login_arrows_down = 0x7f07008a;
		public static int huo_sdk_ic_login_lock = 0x7f07008b;
		public static int huo_sdk_ic_login_mobile = 0x7f07008c;
		public static int huo_sdk_ic_logo = 0x7f07008d;
		public static int huo_sdk_ic_qq = 0x7f07008e;
		public static int huo_sdk_ic_qq_l2 = 0x7f07008f;
		public static int huo_sdk_ic_renzheng = 0x7f070090;
		public static int huo_sdk_ic_weibo = 0x7f070091;
		public static int huo_sdk_ic_weibo_l2 = 0x7f070092;
		public static int huo_sdk_ic_weixin = 0x7f070093;
		public static int huo_sdk_ic_weixin_l2 = 0x7f070094;
		public static int huo_sdk_login_arrows_right = 0x7f070095;
		public static int huo_sdk_pull_left = 0x7f070096;
		public static int huo_sdk_pull_right = 0x7f070097;
		public static int huo_sdk_pwd_log = 0x7f070098;
		public static int huo_sdk_sdk_bg_edit_two = 0x7f070099;
		public static int huo_sdk_sdk_btn_stroke = 0x7f07009a;
		public static int huo_sdk_sdk_edit_three_bg = 0x7f07009b;
		public static int huo_sdk_sdk_login_in = 0x7f07009c;
		public static int huo_sdk_sdk_spalns_login = 0x7f07009d;
		public static int huo_sdk_sdk_yanjing = 0x7f07009e;
		public static int huo_sdk_shape_circle_rect_oringe = 0x7f07009f;
		public static int huo_sdk_shape_circle_rect_top_oringe = 0x7f0700a0;
		public static int huo_sdk_shape_circle_rect_white = 0x7f0700a1;
		public static int huo_sdk_shape_rect_gray = 0x7f0700a2;
		public static int huo_sdk_ttw_delete = 0x7f0700a3;
		public static int huo_sdk_ttw_loading = 0x7f0700a4;
		public static int huo_sdk_ttw_quilogin_bg = 0x7f0700a5;
		public static int huo_sdk_user_register_demo = 0x7f0700a6;
		public static int huo_sdk_user_touxian_two = 0x7f0700a7;
		public static int huo_sdk_xs_loading = 0x7f0700a8;
		public static int huosdk_gouxuan = 0x7f0700a9;
		public static int huosdk_gouxuan2 = 0x7f0700aa;
		public static int huosdk_qj_into = 0x7f0700ab;
		public static int huosdk_qj_wen = 0x7f0700ac;
		public static int huosdk_qj_wen_02 = 0x7f0700ad;
		public static int huosdk_round_10_gray = 0x7f0700ae;
		public static int huosdk_round_top_10_white = 0x7f0700af;

		private drawable() {
		}
	}

	public static final class id {
		public static int cb_select_account = 0x7f080061;
		public static int huo_rl_mRegisterPwd = 0x7f080081;
		public static int huo_sdk_auth_view = 0x7f080082;
		public static int huo_sdk_btn_cancel = 0x7f080083;
		public static int huo_sdk_btn_confirm = 0x7f080084;
		public static int huo_sdk_btn_install = 0x7f080085;
		public static int huo_sdk_btn_loginSubmit = 0x7f080086;
		public static int huo_sdk_btn_loginSubmitForgetPwd = 0x7f080087;
		public static int huo_sdk_btn_mLoginSubmit = 0x7f080088;
		public static int huo_sdk_btn_mRegisterSendCode = 0x7f080089;
		public static int huo_sdk_btn_mRegisterSubmit = 0x7f08008a;
		public static int huo_sdk_btn_mSendCode = 0x7f08008b;
		public static int huo_sdk_btn_submit = 0x7f08008c;
		public static int huo_sdk_btn_uRegisterSubmit = 0x7f08008d;
		public static int huo_sdk_cancel_tv = 0x7f08008e;
		public static int huo_sdk_confirm_tv = 0x7f08008f;
		public static int huo_sdk_content_et = 0x7f080090;
		public static int huo_sdk_content_text = 0x7f080091;
		public static int huo_sdk_et_loginAccount = 0x7f080092;
		public static int huo_sdk_et_loginPwd = 0x7f080093;
		public static int huo_sdk_et_mInvitationCode = 0x7f080094;
		public static int huo_sdk_et_mLoginAccount = 0x7f080095;
		public static int huo_sdk_et_mLoginSmsCode = 0x7f080096;
		public static int huo_sdk_et_mRegisterAccount = 0x7f080097;
		public static int huo_sdk_et_mRegisterCode = 0x7f080098;
		public static int huo_sdk_et_mRegisterPwd = 0x7f080099;
		public static int huo_sdk_et_uInvitationCode = 0x7f08009a;
		public static int huo_sdk_et_uRegisterAccount = 0x7f08009b;
		public static int huo_sdk_et_uRegisterPwd = 0x7f08009c;
		public static int huo_sdk_fastLoginView = 0x7f08009d;
		public static int huo_sdk_float_item_bbs_lay = 0x7f08009e;
		public static int huo_sdk_float_item_gift_lay = 0x7f08009f;
		public static int huo_sdk_float_item_id = 0x7f0800a0;
		public static int huo_sdk_float_item_identify_lay = 0x7f0800a1;
		public static int huo_sdk_float_item_server_lay = 0x7f0800a2;
		public static int huo_sdk_float_item_user_lay = 0x7f0800a3;
		public static int huo_sdk_hide_area = 0x7f0800a4;
		public static int huo_sdk_huoBindPhoneView = 0x7f0800a5;
		public static int huo_sdk_huoSelectAccountView = 0x7f0800a6;
		public static int huo_sdk_img_pwd_log = 0x7f0800a7;
		public static int huo_sdk_img_show_pwd = 0x7f0800a8;
		public static int huo_sdk_item_lay = 0x7f0800a9;
		public static int huo_sdk_iv_ask = 0x7f0800aa;
		public static int huo_sdk_iv_cancel = 0x7f0800ab;
		public static int huo_sdk_iv_circle = 0x7f0800ac;
		public static int huo_sdk_iv_code = 0x7f0800ad;
		public static int huo_sdk_iv_delete = 0x7f0800ae;
		public static int huo_sdk_iv_fastLoading = 0x7f0800af;
		public static int huo_sdk_iv_float = 0x7f0800b0;
		public static int huo_sdk_iv_hide = 0x7f0800b1;
		public static int huo_sdk_iv_hide_anim = 0x7f0800b2;
		public static int huo_sdk_iv_invitationCode = 0x7f0800b3;
		public static int huo_sdk_iv_loginQq = 0x7f0800b4;
		public static int huo_sdk_iv_loginUserSelect = 0x7f0800b5;
		public static int huo_sdk_iv_loginWb = 0x7f0800b6;
		public static int huo_sdk_iv_loginWx = 0x7f0800b7;
		public static int huo_sdk_iv_logo = 0x7f0800b8;
		public static int huo_sdk_iv_mRegisterLogo = 0x7f0800b9;
		public static int huo_sdk_iv_mobile = 0x7f0800ba;
		public static int huo_sdk_iv_pwd = 0x7f0800bb;
		public static int huo_sdk_iv_return = 0x7f0800bc;
		public static int huo_sdk_iv_uRegisterInput = 0x7f0800bd;
		public static int huo_sdk_iv_uRegisterLogo = 0x7f0800be;
		public static int huo_sdk_layout_dialog = 0x7f0800bf;
		public static int huo_sdk_ll_fast_login = 0x7f0800c0;
		public static int huo_sdk_ll_loginByThird = 0x7f0800c1;
		public static int huo_sdk_ll_loginInput = 0x7f0800c2;
		public static int huo_sdk_ll_loginLogo = 0x7f0800c3;
		public static int huo_sdk_ll_loginRegister = 0x7f0800c4;
		public static int huo_sdk_ll_mLoginGotoLogin = 0x7f0800c5;
		public static int huo_sdk_ll_mRegisterFastRegister = 0x7f0800c6;
		public static int huo_sdk_ll_mRegisterGotoLogin = 0x7f0800c7;
		public static int huo_sdk_ll_mRegisterInput = 0x7f0800c8;
		public static int huo_sdk_ll_mRegisterLogo = 0x7f0800c9;
		public static int huo_sdk_ll_mRegisterUserNameRegister = 0x7f0800ca;
		public static int huo_sdk_ll_pw = 0x7f0800cb;
		public static int huo_sdk_ll_uRegisterAccount = 0x7f0800cc;
		public static int huo_sdk_ll_uRegisterLogo = 0x7f0800cd;
		public static int huo_sdk_loginView = 0x7f0800ce;
		public static int huo_sdk_lv_account_list = 0x7f0800cf;
		public static int huo_sdk_lv_pw = 0x7f0800d0;
		public static int huo_sdk_menu_item = 0x7f0800d1;
		public static int huo_sdk_pay_webview = 0x7f0800d2;
		public static int huo_sdk_registerView = 0x7f0800d3;
		public static int huo_sdk_rl_login = 0x7f0800d4;
		public static int huo_sdk_rl_loginAccount = 0x7f0800d5;
		public static int huo_sdk_rl_mInvitationCode = 0x7f0800d6;
		public static int huo_sdk_rl_mRegister = 0x7f0800d7;
		public static int huo_sdk_rl_mRegisterAccount = 0x7f0800d8;
		public static int huo_sdk_rl_mRegisterCode = 0x7f0800d9;
		public static int huo_sdk_rl_top = 0x7f0800da;
		public static int huo_sdk_rl_uInvitationCode = 0x7f0800db;
		public static int huo_sdk_rl_uRegisterBackLogin = 0x7f0800dc;
		public static int huo_sdk_selectAccountView = 0x7f0800dd;
		public static int huo_sdk_time_text = 0x7f0800de;
		public static int huo_sdk_title_text = 0x7f0800df;
		public static int huo_sdk_tv_account = 0x7f0800e0;
		public static int huo_sdk_tv_add = 0x7f0800e1;
		public static int huo_sdk_tv_back = 0x7f0800e2;
		public static int huo_sdk_tv_charge_title = 0x7f0800e3;
		public static int huo_sdk_tv_divline = 0x7f0800e4;
		public static int huo_sdk_tv_fastChangeCount = 0x7f0800e5;
		public static int huo_sdk_tv_fastUserName = 0x7f0800e6;
		public static int huo_sdk_tv_line2 = 0x7f0800e7;
		public static int huo_sdk_tv_line3 = 0x7f0800e8;
		public static int huo_sdk_tv_line4 = 0x7f0800e9;
		public static int huo_sdk_tv_loginByThird = 0x7f0800ea;
		public static int huo_sdk_tv_logout = 0x7f0800eb;
		public static int huo_sdk_tv_msg = 0x7f0800ec;
		public static int huo_sdk_tv_notice = 0x7f0800ed;
		public static int huo_sdk_tv_uRegisterTitle = 0x7f0800ee;
		public static int huo_sdk_tv_username = 0x7f0800ef;
		public static int huo_sdk_union_tv_line1 = 0x7f0800f0;
		public static int huo_sdk_userNameRegisterView = 0x7f0800f1;
		public static int huo_sdk_web_auth = 0x7f0800f2;
		public static int huo_sdk_wv_content = 0x7f0800f3;
		public static int textView = 0x7f080160;
		public static int tv_account_num_hint = 0x7f08016b;
		public static int tv_login_account = 0x7f08018e;

		private id() {
		}
	}

	public static final class layout {
		public static int huo_sdk_activity_float_web = 0x7f0b0020;
		public static int huo_sdk_activity_huo_login = 0x7f0b0021;
		public static int huo_sdk_activity_web_pay = 0x7f0b0022;
		public static int huo_sdk_dialog_about_account = 0x7f0b0023;
		public static int huo_sdk_dialog_add_account = 0x7f0b0024;
		public static int huo_sdk_dialog_loading = 0x7f0b0025;
		public static int huo_sdk_dialog_notice = 0x7f0b0026;
		public static int huo_sdk_dialog_open_float = 0x7f0b0027;
		public static int huo_sdk_float_bottom = 0x7f0b0028;
		public static int huo_sdk_float_hide_dialog = 0x7f0b0029;
		public static int huo_sdk_float_layout = 0x7f0b002a;
		public static int huo_sdk_hint_install_wxpay = 0x7f0b002b;
		public static int huo_sdk_include_auth = 0x7f0b002c;
		public static int huo_sdk_include_choose_account = 0x7f0b002d;
		public static int huo_sdk_include_fast_login = 0x7f0b002e;
		public static int huo_sdk_include_login = 0x7f0b002f;
		public static int huo_sdk_include_mobile_bind = 0x7f0b0030;
		public static int huo_sdk_include_mobile_login = 0x7f0b0031;
		public static int huo_sdk_include_user_register = 0x7f0b0032;
		public static int huo_sdk_inlude_mobile_register = 0x7f0b0033;
		public static int huo_sdk_item_account_list = 0x7f0b0034;
		public static int huo_sdk_notice_float_layout = 0x7f0b0035;
		public static int huo_sdk_pop_record_account = 0x7f0b0036;
		public static int huo_sdk_pop_record_account_list_item = 0x7f0b0037;
		public static int huo_sdk_view_select_account = 0x7f0b0038;
		public static int huosdk_item_select_account = 0x7f0b0039;

		private layout() {
		}
	}

	public static final class string {
		public static int huo_sdk_btn_bbs = 0x7f0e0031;
		public static int huo_sdk_btn_gift = 0x7f0e0032;
		public static int huo_sdk_btn_identify = 0x7f0e0033;
		public static int huo_sdk_btn_server = 0x7f0e0034;
		public static int huo_sdk_btn_user = 0x7f0e0035;

		private string() {
		}
	}

	public static final class style {
		public static int AppBaseTheme = 0x7f0f0005;
		public static int huo_sdk_AppTheme = 0x7f0f016a;
		public static int huo_sdk_FullscreenTheme = 0x7f0f016b;
		public static int huo_sdk_Translucent_FullscreenTheme = 0x7f0f016c;
		public static int huo_sdk_customDialog = 0x7f0f016d;
		public static int huo_sdk_dialog_bg_style = 0x7f0f016e;

		private style() {
		}
	}

	public static final class xml {
		public static int huosdk_file_paths_public = 0x7f110001;
		public static int huosdk_network_security_config = 0x7f110002;

		private xml() {
		}
	}
}
