package cn.dorrarel.xxt2;

public final class R {
	public static final class styleable {
		public static final int[] FitImageView = { 0x7f010001, 0x7f010002,
				0x7f010003 };
		public static final int FitImageView_emojiconSize = 0;
		public static final int FitImageView_FitImageView_scaleH = 2;

		public static final int FitImageView_FitImageView_scaleW = 1;

		public static final int[] MultiDirectionSlidingDrawer = { 0x7f010000,
				0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f01000a,
				0x7f01000b };
		public static final int MultiDirectionSlidingDrawer_allowSingleTap = 3;
		public static final int MultiDirectionSlidingDrawer_animateOnClick = 4;
		public static final int MultiDirectionSlidingDrawer_bottomOffset = 1;
		public static final int MultiDirectionSlidingDrawer_content = 6;
		public static final int MultiDirectionSlidingDrawer_direction = 0;
		public static final int MultiDirectionSlidingDrawer_handle = 5;
		public static final int MultiDirectionSlidingDrawer_topOffset = 2;

		public static final int[] Panel = { 0x7f010008, 0x7f010009, 0x7f01000a,
				0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f };
		public static final int Panel_animationDuration = 0;
		public static final int Panel_closedHandle = 7;
		public static final int Panel_content = 3;
		public static final int Panel_handle = 2;
		public static final int Panel_linearFlying = 4;
		public static final int Panel_openedHandle = 6;
		public static final int Panel_position = 1;
		public static final int Panel_weight = 5;

		public static final int[] PasswordInputView = { 0x7f010010, 0x7f010011,
				0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016 };
		public static final int PasswordInputView_pivBorderColor = 0;
		public static final int PasswordInputView_pivBorderRadius = 2;
		public static final int PasswordInputView_pivBorderWidth = 1;
		public static final int PasswordInputView_pivPasswordColor = 3;
		public static final int PasswordInputView_pivPasswordLength = 6;
		public static final int PasswordInputView_pivPasswordRadius = 5;
		public static final int PasswordInputView_pivPasswordWidth = 4;

		public static final int[] PullToRefresh = { 0x7f010017, 0x7f010018,
				0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d,
				0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022,
				0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027,
				0x7f010028, 0x7f010029 };
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		public static final int PullToRefresh_ptrDrawable = 6;
		public static final int PullToRefresh_ptrDrawableBottom = 18;
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		public static final int PullToRefresh_ptrDrawableStart = 7;
		public static final int PullToRefresh_ptrDrawableTop = 17;
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		public static final int PullToRefresh_ptrMode = 4;
		public static final int PullToRefresh_ptrOverScroll = 9;
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		public static final int PullToRefresh_ptrShowIndicator = 5;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;

		public static final int[] RoundProgressBar = { 0x7f01002a, 0x7f01002b,
				0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030,
				0x7f010031 };
		public static final int RoundProgressBar_max = 5;
		public static final int RoundProgressBar_roundColor = 0;
		public static final int RoundProgressBar_roundProgressColor = 1;
		public static final int RoundProgressBar_roundWidth = 2;
		public static final int RoundProgressBar_style = 7;
		public static final int RoundProgressBar_textColor = 3;
		public static final int RoundProgressBar_textIsDisplayable = 6;
		public static final int RoundProgressBar_textSize = 4;

		public static final int[] RoundedImageView = { 0x0101011d, 0x7f010032,
				0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037,
				0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c,
				0x7f01003d };
		public static final int RoundedImageView_android_scaleType = 0;
		public static final int RoundedImageView_riv_border_color = 7;
		public static final int RoundedImageView_riv_border_width = 6;
		public static final int RoundedImageView_riv_corner_radius = 1;
		public static final int RoundedImageView_riv_corner_radius_bottom_left = 4;
		public static final int RoundedImageView_riv_corner_radius_bottom_right = 5;
		public static final int RoundedImageView_riv_corner_radius_top_left = 2;
		public static final int RoundedImageView_riv_corner_radius_top_right = 3;
		public static final int RoundedImageView_riv_mutate_background = 8;
		public static final int RoundedImageView_riv_oval = 9;
		public static final int RoundedImageView_riv_tile_mode = 10;
		public static final int RoundedImageView_riv_tile_mode_x = 11;
		public static final int RoundedImageView_riv_tile_mode_y = 12;

		public static final int[] ShapedImageView = { 0x7f01003e, 0x7f01003f,
				0x7f010040, 0x7f010041, 0x7f010042 };
		public static final int ShapedImageView_ysf_siv_border_color = 1;
		public static final int ShapedImageView_ysf_siv_border_overlay = 2;
		public static final int ShapedImageView_ysf_siv_border_width = 0;
		public static final int ShapedImageView_ysf_siv_fill_color = 3;
		public static final int ShapedImageView_ysf_siv_shape = 4;

		public static final int[] com_myapps_widget_Pager = { 0x7f010043 };
		public static final int com_myapps_widget_Pager_pageWidth = 0;

		public static final int[] com_myapps_widget_PagerBar = { 0x7f010044,
				0x7f010045, 0x7f010046, 0x7f010047 };
		public static final int com_myapps_widget_PagerBar_barColor = 0;
		public static final int com_myapps_widget_PagerBar_fadeDuration = 2;
		public static final int com_myapps_widget_PagerBar_highlightColor = 1;
		public static final int com_myapps_widget_PagerBar_roundRectRadius = 3;

		public static final int[] emoji = { 0x7f010048, 0x7f010049 };
		public static final int emoji_emojiSize = 0;
		public static final int emoji_maxlines = 1;

		public static final int[] iphoneContactEditText = { 0x7f01004a,
				0x7f01004b, 0x7f01004c, 0x7f01004d, 0x7f01004e, 0x7f01004f,
				0x7f010050, 0x7f010051, 0x7f010052, 0x7f010053, 0x7f010054,
				0x7f010055 };
		public static final int iphoneContactEditText_contactDeleteButtonMarginRight = 9;
		public static final int iphoneContactEditText_contactDeleteButtonMarginTop = 8;
		public static final int iphoneContactEditText_contactEdtBg = 0;
		public static final int iphoneContactEditText_contactEdtHint = 5;
		public static final int iphoneContactEditText_contactEdtTextColor = 4;
		public static final int iphoneContactEditText_contactEdtTextMarginLeft = 6;
		public static final int iphoneContactEditText_contactEdtTextMarginTop = 7;
		public static final int iphoneContactEditText_contactEdtTextSize = 3;
		public static final int iphoneContactEditText_contactWidth = 2;
		public static final int iphoneContactEditText_deleteButton = 1;
		public static final int iphoneContactEditText_focusable = 10;
		public static final int iphoneContactEditText_showCursor = 11;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f090000;
		public static final int AppTheme = 0x7f090001;
		public static final int Black = 0x7f090002;
		public static final int Black_Large = 0x7f090003;
		public static final int Black_Normal = 0x7f090004;
		public static final int Black_Small = 0x7f090005;
		public static final int BottomInActivityTheme = 0x7f090006;
		public static final int BottomNotiDialog = 0x7f090007;
		public static final int BottomTopAnimTheme = 0x7f090008;
		public static final int CustomDialog = 0x7f090009;
		public static final int CustomProgressDialog = 0x7f09000a;
		public static final int CustomTabPageIndicator_Text = 0x7f09000b;
		public static final int Dialog_Fullscreen = 0x7f09000c;
		public static final int DisplayWhiteTheme = 0x7f09000d;
		public static final int LeftAndRightTheme = 0x7f09000e;
		public static final int LeftRightAnimTheme = 0x7f09000f;
		public static final int MyCheckBox = 0x7f090010;
		public static final int MyCheckBox2 = 0x7f090011;
		public static final int NotiDialog = 0x7f090012;
		public static final int NotificationText = 0x7f090013;
		public static final int NotificationTitle = 0x7f090014;
		public static final int Notitle_Fullscreen = 0x7f090015;
		public static final int PullToRefresh = 0x7f090016;
		public static final int PullToRefresh_Message = 0x7f090017;
		public static final int PullToRefresh_Time = 0x7f090018;
		public static final int Shadow = 0x7f090019;
		public static final int Shadow_White = 0x7f09001a;
		public static final int Shadow_White_ImageText = 0x7f09001b;
		public static final int Theme_UMDefault = 0x7f09001c;
		public static final int Theme_UMDialog = 0x7f09001d;
		public static final int VideoFocusDistance = 0x7f09001e;
		public static final int VideoUploadProgressBar = 0x7f09001f;
		public static final int WindowAnimationPreview = 0x7f090020;
		public static final int animbottom = 0x7f090021;
		public static final int beans_content_bg = 0x7f090022;
		public static final int beans_size = 0x7f090023;
		public static final int cancel_dialog_style = 0x7f090024;
		public static final int common_bg = 0x7f090025;
		public static final int common_bottom = 0x7f090026;
		public static final int common_btn_blue = 0x7f090027;
		public static final int common_btn_green = 0x7f090028;
		public static final int common_btn_orange_red = 0x7f090029;
		public static final int common_btn_text = 0x7f09002a;
		public static final int common_btn_text_shadow = 0x7f09002b;
		public static final int common_content = 0x7f09002c;
		public static final int common_content_big_text = 0x7f09002d;
		public static final int common_content_litter_big_text = 0x7f09002e;
		public static final int common_edit_hint = 0x7f09002f;
		public static final int common_head = 0x7f090030;
		public static final int common_shadow = 0x7f090031;
		public static final int common_title_text = 0x7f090032;
		public static final int dialog_animation_left = 0x7f090033;
		public static final int dialog_animation_right = 0x7f090034;
		public static final int dialog_animation_top = 0x7f090035;
		public static final int dialog_animation_top_in_top_out = 0x7f090036;
		public static final int display_photo_pop = 0x7f090037;
		public static final int divider_line = 0x7f090038;
		public static final int input_hint = 0x7f090039;
		public static final int input_hint_login = 0x7f09003a;
		public static final int lan_DialogWindowAnim = 0x7f09003b;
		public static final int list_item_hit_title = 0x7f09003c;
		public static final int login_other_dialog = 0x7f09003d;
		public static final int main_tab_bottom = 0x7f09003e;
		public static final int mbasedialog_style = 0x7f09003f;
		public static final int mbasedialog_style_50 = 0x7f090040;
		public static final int mbasewaitdialog_animation = 0x7f090041;
		public static final int me_edit_view = 0x7f090042;
		public static final int me_lines = 0x7f090043;
		public static final int me_lines_left = 0x7f090044;
		public static final int me_lines_left2 = 0x7f090045;
		public static final int me_lines_left3 = 0x7f090046;
		public static final int me_lines_top = 0x7f090047;
		public static final int me_right_arr = 0x7f090048;
		public static final int me_select = 0x7f090049;
		public static final int me_select_content = 0x7f09004a;
		public static final int me_select_icon = 0x7f09004b;
		public static final int me_select_photo = 0x7f09004c;
		public static final int normal_dialog = 0x7f09004d;
		public static final int notitleDialog = 0x7f09004e;
		public static final int photo_dialog = 0x7f09004f;
		public static final int progress_blue = 0x7f090050;
		public static final int progress_white = 0x7f090051;
		public static final int record_dialog = 0x7f090052;
		public static final int record_pop_anim = 0x7f090053;
		public static final int scrshot_dlg_style = 0x7f090054;
		public static final int share_dialog = 0x7f090055;
		public static final int share_style = 0x7f090056;
		public static final int show_name_tag_pop = 0x7f090057;
		public static final int snapshotDialogWindowAnim = 0x7f090058;
		public static final int umeng_socialize_action_bar_item_im = 0x7f090059;
		public static final int umeng_socialize_action_bar_item_tv = 0x7f09005a;
		public static final int umeng_socialize_action_bar_itemlayout = 0x7f09005b;
		public static final int umeng_socialize_dialog_anim_fade = 0x7f09005c;
		public static final int umeng_socialize_dialog_animations = 0x7f09005d;
		public static final int umeng_socialize_divider = 0x7f09005e;
		public static final int umeng_socialize_edit_padding = 0x7f09005f;
		public static final int umeng_socialize_list_item = 0x7f090060;
		public static final int umeng_socialize_popup_dialog = 0x7f090061;
		public static final int umeng_socialize_popup_dialog_anim = 0x7f090062;
		public static final int umeng_socialize_shareboard_animation = 0x7f090063;
		public static final int ysf_custom_dialog_message_text_style = 0x7f090064;
		public static final int ysf_dialog_button_text_style = 0x7f090065;
		public static final int ysf_dialog_default_style = 0x7f090066;
		public static final int ysf_dialog_message_text_style = 0x7f090067;
		public static final int ysf_dialog_title_text_style = 0x7f090068;
		public static final int ysf_dialog_window_animation_style = 0x7f090069;
		public static final int ysf_horizontal_light_thin_divider = 0x7f09006a;
		public static final int ysf_list_view = 0x7f09006b;
		public static final int ysf_title_bar_background = 0x7f09006c;
		public static final int ysf_window_theme = 0x7f09006d;
		public static final int zae_button = 0x7f09006e;
	}

	public static final class string {
		public static final int Article_inexistence = 0x7f0b0000;
		public static final int Cancel_Concern_defeated = 0x7f0b0001;
		public static final int Cancel_Concern_success = 0x7f0b0002;
		public static final int Concern_defeated = 0x7f0b0003;
		public static final int Concern_success = 0x7f0b0004;
		public static final int about = 0x7f0b0005;
		public static final int about_app = 0x7f0b0006;
		public static final int about_no_version_update = 0x7f0b0007;
		public static final int add = 0x7f0b0008;
		public static final int add_bank_card = 0x7f0b0009;
		public static final int add_child = 0x7f0b000a;
		public static final int add_failed = 0x7f0b000b;
		public static final int add_participant_colon = 0x7f0b000c;
		public static final int add_question = 0x7f0b000d;
		public static final int add_success = 0x7f0b000e;
		public static final int add_vote_range = 0x7f0b000f;
		public static final int add_voter = 0x7f0b0010;
		public static final int advance_setting = 0x7f0b0011;
		public static final int and_family = 0x7f0b0012;
		public static final int anonymous_mode = 0x7f0b0013;
		public static final int app_name = 0x7f0b0014;
		public static final int assign_Point_release_explain = 0x7f0b0015;
		public static final int assign_food_explain = 0x7f0b0016;
		public static final int assign_food_release_explain = 0x7f0b0017;
		public static final int assign_homework_explain = 0x7f0b0018;
		public static final int assign_mychild_explain = 0x7f0b0019;
		public static final int assign_syallbus_explain = 0x7f0b001a;
		public static final int assign_video_explain = 0x7f0b001b;
		public static final int atten_child_mobile = 0x7f0b001c;
		public static final int atten_child_success = 0x7f0b001d;
		public static final int attendance = 0x7f0b001e;
		public static final int attendance_for_day = 0x7f0b001f;
		public static final int attendance_for_moon = 0x7f0b0020;
		public static final int authcode_error = 0x7f0b0021;
		public static final int authcode_out_of_die = 0x7f0b0022;
		public static final int back = 0x7f0b0023;
		public static final int bank_card_tail = 0x7f0b0024;
		public static final int base_info = 0x7f0b0025;
		public static final int beans_size = 0x7f0b0026;
		public static final int bind_mobile = 0x7f0b0027;
		public static final int bind_qq = 0x7f0b0028;
		public static final int bind_tip1 = 0x7f0b0029;
		public static final int bind_wechat = 0x7f0b002a;
		public static final int birth_data = 0x7f0b002b;
		public static final int blank_space = 0x7f0b002c;
		public static final int building_child_now = 0x7f0b002d;
		public static final int camera_unable = 0x7f0b002e;
		public static final int cancel = 0x7f0b002f;
		public static final int cancel_atten = 0x7f0b0030;
		public static final int cancel_atten_hint = 0x7f0b0031;
		public static final int cancel_middle_blank = 0x7f0b0032;
		public static final int captcha_code = 0x7f0b0033;
		public static final int captcha_code_context = 0x7f0b0034;
		public static final int captcha_password = 0x7f0b0035;
		public static final int captcha_password_context = 0x7f0b0036;
		public static final int car_location = 0x7f0b0037;
		public static final int certain = 0x7f0b0038;
		public static final int certain_nums = 0x7f0b0039;
		public static final int chat_group = 0x7f0b003a;
		public static final int check_setting = 0x7f0b003b;
		public static final int child_add_focus_failure_tips = 0x7f0b003c;
		public static final int child_add_focus_limit_tips = 0x7f0b003d;
		public static final int child_add_focus_title = 0x7f0b003e;
		public static final int child_focus_share_content = 0x7f0b003f;
		public static final int child_focus_share_title = 0x7f0b0040;
		public static final int child_info_classes_num_tips = 0x7f0b0041;
		public static final int child_info_focus_remove_tips = 0x7f0b0042;
		public static final int child_info_focus_title = 0x7f0b0043;
		public static final int child_info_keeper_num_tips = 0x7f0b0044;
		public static final int classfee_due_in_time = 0x7f0b0045;
		public static final int classfee_due_in_tips = 0x7f0b0046;
		public static final int classfee_manage = 0x7f0b0047;
		public static final int classfee_manage_jiaona = 0x7f0b0048;
		public static final int classfee_manage_money = 0x7f0b0049;
		public static final int clea_public_number = 0x7f0b004a;
		public static final int clear = 0x7f0b004b;
		public static final int clear_all_his = 0x7f0b004c;
		public static final int click_reload = 0x7f0b004d;
		public static final int click_start_record = 0x7f0b004e;
		public static final int click_to_reload = 0x7f0b004f;
		public static final int close = 0x7f0b0050;
		public static final int com_facebook_choose_friends = 0x7f0b0051;
		public static final int com_facebook_dialogloginactivity_ok_button = 0x7f0b0052;
		public static final int com_facebook_internet_permission_error_message = 0x7f0b0053;
		public static final int com_facebook_internet_permission_error_title = 0x7f0b0054;
		public static final int com_facebook_loading = 0x7f0b0055;
		public static final int com_facebook_loginview_cancel_action = 0x7f0b0056;
		public static final int com_facebook_loginview_log_in_button = 0x7f0b0057;
		public static final int com_facebook_loginview_log_out_action = 0x7f0b0058;
		public static final int com_facebook_loginview_log_out_button = 0x7f0b0059;
		public static final int com_facebook_loginview_logged_in_as = 0x7f0b005a;
		public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f0b005b;
		public static final int com_facebook_logo_content_description = 0x7f0b005c;
		public static final int com_facebook_nearby = 0x7f0b005d;
		public static final int com_facebook_picker_done_button_text = 0x7f0b005e;
		public static final int com_facebook_placepicker_subtitle_catetory_only_format = 0x7f0b005f;
		public static final int com_facebook_placepicker_subtitle_format = 0x7f0b0060;
		public static final int com_facebook_placepicker_subtitle_were_here_only_format = 0x7f0b0061;
		public static final int com_facebook_requesterror_password_changed = 0x7f0b0062;
		public static final int com_facebook_requesterror_permissions = 0x7f0b0063;
		public static final int com_facebook_requesterror_reconnect = 0x7f0b0064;
		public static final int com_facebook_requesterror_relogin = 0x7f0b0065;
		public static final int com_facebook_requesterror_web_login = 0x7f0b0066;
		public static final int com_facebook_usersettingsfragment_log_in_button = 0x7f0b0067;
		public static final int com_facebook_usersettingsfragment_logged_in = 0x7f0b0068;
		public static final int com_facebook_usersettingsfragment_not_logged_in = 0x7f0b0069;
		public static final int comm_back = 0x7f0b006a;
		public static final int comm_cancel = 0x7f0b006b;
		public static final int comm_comfirm = 0x7f0b006c;
		public static final int comm_commit = 0x7f0b006d;
		public static final int comm_delete = 0x7f0b006e;
		public static final int comm_exception_text = 0x7f0b006f;
		public static final int comm_know = 0x7f0b0070;
		public static final int comm_noNetwork_available = 0x7f0b0071;
		public static final int comm_noNetwork_text = 0x7f0b0072;
		public static final int comm_notice = 0x7f0b0073;
		public static final int comm_play = 0x7f0b0074;
		public static final int comm_save = 0x7f0b0075;
		public static final int comm_success = 0x7f0b0076;
		public static final int comment = 0x7f0b0077;
		public static final int commwork = 0x7f0b0078;
		public static final int complete = 0x7f0b0079;
		public static final int confirem_new_password = 0x7f0b007a;
		public static final int contact_group_mananger = 0x7f0b007b;
		public static final int contact_info = 0x7f0b007c;
		public static final int contacts = 0x7f0b007d;
		public static final int contacts_filter_hint = 0x7f0b007e;
		public static final int contast_t = 0x7f0b007f;
		public static final int create_child_date_tips = 0x7f0b0080;
		public static final int create_child_fail = 0x7f0b0081;
		public static final int create_child_modify_name_title = 0x7f0b0082;
		public static final int create_child_name_hint = 0x7f0b0083;
		public static final int create_child_name_title = 0x7f0b0084;
		public static final int create_child_rela_hint = 0x7f0b0085;
		public static final int create_child_relation_hint = 0x7f0b0086;
		public static final int create_child_relation_title = 0x7f0b0087;
		public static final int custom = 0x7f0b0088;
		public static final int day = 0x7f0b0089;
		public static final int declaration = 0x7f0b008a;
		public static final int declaration2 = 0x7f0b008b;
		public static final int delete = 0x7f0b008c;
		public static final int delete_child_hint = 0x7f0b008d;
		public static final int delete_failure = 0x7f0b008e;
		public static final int delete_msg = 0x7f0b008f;
		public static final int descr_image = 0x7f0b0090;
		public static final int detail = 0x7f0b0091;
		public static final int dial_msg = 0x7f0b0092;
		public static final int dial_number = 0x7f0b0093;
		public static final int discovery_card_del_tips = 0x7f0b0094;
		public static final int discovery_card_hot_tips = 0x7f0b0095;
		public static final int discovery_card_new_tips = 0x7f0b0096;
		public static final int discovery_card_praise_tips = 0x7f0b0097;
		public static final int discovery_comment_edit_hint = 0x7f0b0098;
		public static final int discovery_not_publish_tips = 0x7f0b0099;
		public static final int discovery_photo_del_title = 0x7f0b009a;
		public static final int discovery_photo_folder = 0x7f0b009b;
		public static final int discovery_photo_select_tips = 0x7f0b009c;
		public static final int discovery_praise_list_tips = 0x7f0b009d;
		public static final int discovery_publish = 0x7f0b009e;
		public static final int discovery_publish_hint = 0x7f0b009f;
		public static final int discovery_report_commit = 0x7f0b00a0;
		public static final int discovery_report_hint = 0x7f0b00a1;
		public static final int discovery_report_success_tips = 0x7f0b00a2;
		public static final int discovery_share_image_title = 0x7f0b00a3;
		public static final int discovery_share_num_pre_tips01 = 0x7f0b00a4;
		public static final int discovery_share_num_pre_tips02 = 0x7f0b00a5;
		public static final int discovery_share_pre_tips = 0x7f0b00a6;
		public static final int discovery_title = 0x7f0b00a7;
		public static final int discovery_topic_report = 0x7f0b00a8;
		public static final int discovery_video_error_sever_exce = 0x7f0b00a9;
		public static final int discovery_video_error_timeout = 0x7f0b00aa;
		public static final int discovery_video_error_unknown = 0x7f0b00ab;
    /**
     * 所有的String字符资源id常量
     */
	    /**
	     * @string withdraw_money_usage_tips
	     */
	    public static final int withdraw_money_usage_tips = 0x7f0b0276;
	    /**
	     * @string withdraw_teacher_auth_tips01
	     */
	    public static final int withdraw_teacher_auth_tips01 = 0x7f0b0277;
	    /**
	     * @string withdraw_teacher_no_auth_tips
	     */
	    public static final int withdraw_teacher_no_auth_tips = 0x7f0b0278;
	    /**
	     * @string word_num
	     */
	    public static final int word_num = 0x7f0b0279;
	    /**
	     * @string write_bank_info
	     */
	    public static final int write_bank_info = 0x7f0b027a;
	    /**
	     * @string xlistview_footer_hint_normal
	     */
	    public static final int xlistview_footer_hint_normal = 0x7f0b027b;
	    /**
	     * @string xlistview_footer_hint_ready
	     */
	    public static final int xlistview_footer_hint_ready = 0x7f0b027c;
	    /**
	     * @string xlistview_footer_no_more
	     */
	    public static final int xlistview_footer_no_more = 0x7f0b027d;
	    /**
	     * @string xlistview_footer_normal
	     */
	    public static final int xlistview_footer_normal = 0x7f0b027e;
	    /**
	     * @string xlistview_header_hint_loading
	     */
	    public static final int xlistview_header_hint_loading = 0x7f0b027f;
	    /**
	     * @string xlistview_header_hint_normal
	     */
	    public static final int xlistview_header_hint_normal = 0x7f0b0280;
	    /**
	     * @string xlistview_header_hint_ready
	     */
	    public static final int xlistview_header_hint_ready = 0x7f0b0281;
	    /**
	     * @string xlistview_header_last_time
	     */
	    public static final int xlistview_header_last_time = 0x7f0b0282;
	    /**
	     * @string ynote_content
	     */
	    public static final int ynote_content = 0x7f0b0283;
	    /**
	     * @string ynote_no_client
	     */
	    public static final int ynote_no_client = 0x7f0b0284;
	    /**
	     * @string ynote_no_content
	     */
	    public static final int ynote_no_content = 0x7f0b0285;
	    /**
	     * @string ynote_showword
	     */
	    public static final int ynote_showword = 0x7f0b0286;
	    /**
	     * @string ysf_audio_current_mode_is_earphone
	     */
	    public static final int ysf_audio_current_mode_is_earphone = 0x7f0b0287;
	    /**
	     * @string ysf_audio_current_mode_is_speaker
	     */
	    public static final int ysf_audio_current_mode_is_speaker = 0x7f0b0288;
	    /**
	     * @string ysf_audio_is_playing_by_earphone
	     */
	    public static final int ysf_audio_is_playing_by_earphone = 0x7f0b0289;
	    /**
	     * @string ysf_audio_play_by_earphone
	     */
	    public static final int ysf_audio_play_by_earphone = 0x7f0b028a;
	    /**
	     * @string ysf_audio_play_by_speaker
	     */
	    public static final int ysf_audio_play_by_speaker = 0x7f0b028b;
	    /**
	     * @string ysf_audio_record_cancel_tip
	     */
	    public static final int ysf_audio_record_cancel_tip = 0x7f0b028c;
	    /**
	     * @string ysf_audio_record_error
	     */
	    public static final int ysf_audio_record_error = 0x7f0b028d;
	    /**
	     * @string ysf_audio_record_init_failed
	     */
	    public static final int ysf_audio_record_init_failed = 0x7f0b028e;
	    /**
	     * @string ysf_audio_record_move_up_to_cancel
	     */
	    public static final int ysf_audio_record_move_up_to_cancel = 0x7f0b028f;
	    /**
	     * @string ysf_audio_record_reach_max_duration
	     */
	    public static final int ysf_audio_record_reach_max_duration = 0x7f0b0290;
	    /**
	     * @string ysf_audio_record_sdcard_not_exist_error
	     */
	    public static final int ysf_audio_record_sdcard_not_exist_error = 0x7f0b0291;
	    /**
	     * @string ysf_audio_record_time_is_up_tips
	     */
	    public static final int ysf_audio_record_time_is_up_tips = 0x7f0b0292;
	    /**
	     * @string ysf_audio_record_timer_default
	     */
	    public static final int ysf_audio_record_timer_default = 0x7f0b0293;
	    /**
	     * @string ysf_audio_record_touch_to_record
	     */
	    public static final int ysf_audio_record_touch_to_record = 0x7f0b0294;
	    /**
	     * @string ysf_audio_record_up_to_complete
	     */
	    public static final int ysf_audio_record_up_to_complete = 0x7f0b0295;
	    /**
	     * @string ysf_audio_switch_to_earphone
	     */
	    public static final int ysf_audio_switch_to_earphone = 0x7f0b0296;
	    /**
	     * @string ysf_audio_switch_to_speaker
	     */
	    public static final int ysf_audio_switch_to_speaker = 0x7f0b0297;
	    /**
	     * @string ysf_cancel
	     */
	    public static final int ysf_cancel = 0x7f0b0298;
	    /**
	     * @string ysf_compatible_image_format_tips
	     */
	    public static final int ysf_compatible_image_format_tips = 0x7f0b0299;
	    /**
	     * @string ysf_copy_has_blank
	     */
	    public static final int ysf_copy_has_blank = 0x7f0b029a;
	    /**
	     * @string ysf_delete_has_blank
	     */
	    public static final int ysf_delete_has_blank = 0x7f0b029b;
	    /**
	     * @string ysf_empty
	     */
	    public static final int ysf_empty = 0x7f0b029c;
	    /**
	     * @string ysf_evaluation
	     */
	    public static final int ysf_evaluation = 0x7f0b029d;
	    /**
	     * @string ysf_evaluation_btn_submit
	     */
	    public static final int ysf_evaluation_btn_submit = 0x7f0b029e;
	    /**
	     * @string ysf_evaluation_common
	     */
	    public static final int ysf_evaluation_common = 0x7f0b029f;
	    /**
	     * @string ysf_evaluation_complete
	     */
	    public static final int ysf_evaluation_complete = 0x7f0b02a0;
	    /**
	     * @string ysf_evaluation_complete_tips
	     */
	    public static final int ysf_evaluation_complete_tips = 0x7f0b02a1;
	    /**
	     * @string ysf_evaluation_dialog_et_hint_remark
	     */
	    public static final int ysf_evaluation_dialog_et_hint_remark = 0x7f0b02a2;
	    /**
	     * @string ysf_evaluation_dialog_message
	     */
	    public static final int ysf_evaluation_dialog_message = 0x7f0b02a3;
	    /**
	     * @string ysf_evaluation_dissatisfied
	     */
	    public static final int ysf_evaluation_dissatisfied = 0x7f0b02a4;
	    /**
	     * @string ysf_evaluation_message_item_btn
	     */
	    public static final int ysf_evaluation_message_item_btn = 0x7f0b02a5;
	    /**
	     * @string ysf_evaluation_message_item_text
	     */
	    public static final int ysf_evaluation_message_item_text = 0x7f0b02a6;
	    /**
	     * @string ysf_evaluation_much_dissatisfied
	     */
	    public static final int ysf_evaluation_much_dissatisfied = 0x7f0b02a7;
	    /**
	     * @string ysf_evaluation_much_satisfied
	     */
	    public static final int ysf_evaluation_much_satisfied = 0x7f0b02a8;
	    /**
	     * @string ysf_evaluation_result
	     */
	    public static final int ysf_evaluation_result = 0x7f0b02a9;
	    /**
	     * @string ysf_evaluation_satisfied
	     */
	    public static final int ysf_evaluation_satisfied = 0x7f0b02aa;
	    /**
	     * @string ysf_evaluation_submit_net_error_text
	     */
	    public static final int ysf_evaluation_submit_net_error_text = 0x7f0b02ab;
	    /**
	     * @string ysf_evaluation_tips
	     */
	    public static final int ysf_evaluation_tips = 0x7f0b02ac;
	    /**
	     * @string ysf_i_know
	     */
	    public static final int ysf_i_know = 0x7f0b02ad;
	    /**
	     * @string ysf_image_compressed_size
	     */
	    public static final int ysf_image_compressed_size = 0x7f0b02ae;
	    /**
	     * @string ysf_image_download_failed
	     */
	    public static final int ysf_image_download_failed = 0x7f0b02af;
	    /**
	     * @string ysf_image_out_of_memory
	     */
	    public static final int ysf_image_out_of_memory = 0x7f0b02b0;
	    /**
	     * @string ysf_image_retake
	     */
	    public static final int ysf_image_retake = 0x7f0b02b1;
	    /**
	     * @string ysf_image_send_bundle_confirm
	     */
	    public static final int ysf_image_send_bundle_confirm = 0x7f0b02b2;
	    /**
	     * @string ysf_image_send_confirm
	     */
	    public static final int ysf_image_send_confirm = 0x7f0b02b3;
	    /**
	     * @string ysf_image_show_error
	     */
	    public static final int ysf_image_show_error = 0x7f0b02b4;
	    /**
	     * @string ysf_image_total_compressed_size
	     */
	    public static final int ysf_image_total_compressed_size = 0x7f0b02b5;
	    /**
	     * @string ysf_image_unknown_size
	     */
	    public static final int ysf_image_unknown_size = 0x7f0b02b6;
	    /**
	     * @string ysf_input_message_hint_normal
	     */
	    public static final int ysf_input_message_hint_normal = 0x7f0b02b7;
	    /**
	     * @string ysf_input_panel_location
	     */
	    public static final int ysf_input_panel_location = 0x7f0b02b8;
	    /**
	     * @string ysf_input_panel_photo
	     */
	    public static final int ysf_input_panel_photo = 0x7f0b02b9;
	    /**
	     * @string ysf_input_panel_take
	     */
	    public static final int ysf_input_panel_take = 0x7f0b02ba;
	    /**
	     * @string ysf_input_panel_video
	     */
	    public static final int ysf_input_panel_video = 0x7f0b02bb;
	    /**
	     * @string ysf_no_permission_camera
	     */
	    public static final int ysf_no_permission_camera = 0x7f0b02bc;
	    /**
	     * @string ysf_no_permission_download_audio
	     */
	    public static final int ysf_no_permission_download_audio = 0x7f0b02bd;
	    /**
	     * @string ysf_no_permission_photo
	     */
	    public static final int ysf_no_permission_photo = 0x7f0b02be;
	    /**
	     * @string ysf_no_permission_play_audio
	     */
	    public static final int ysf_no_permission_play_audio = 0x7f0b02bf;
	    /**
	     * @string ysf_no_permission_send_audio
	     */
	    public static final int ysf_no_permission_send_audio = 0x7f0b02c0;
	    /**
	     * @string ysf_no_permission_send_image
	     */
	    public static final int ysf_no_permission_send_image = 0x7f0b02c1;
	    /**
	     * @string ysf_ok
	     */
	    public static final int ysf_ok = 0x7f0b02c2;
	    /**
	     * @string ysf_picker_image_album_empty
	     */
	    public static final int ysf_picker_image_album_empty = 0x7f0b02c3;
	    /**
	     * @string ysf_picker_image_album_loading
	     */
	    public static final int ysf_picker_image_album_loading = 0x7f0b02c4;
	    /**
	     * @string ysf_picker_image_choose_from_photo_album
	     */
	    public static final int ysf_picker_image_choose_from_photo_album = 0x7f0b02c5;
	    /**
	     * @string ysf_picker_image_error
	     */
	    public static final int ysf_picker_image_error = 0x7f0b02c6;
	    /**
	     * @string ysf_picker_image_exceed_max_image_select
	     */
	    public static final int ysf_picker_image_exceed_max_image_select = 0x7f0b02c7;
	    /**
	     * @string ysf_picker_image_folder
	     */
	    public static final int ysf_picker_image_folder = 0x7f0b02c8;
	    /**
	     * @string ysf_picker_image_folder_info
	     */
	    public static final int ysf_picker_image_folder_info = 0x7f0b02c9;
	    /**
	     * @string ysf_picker_image_gallery_invalid
	     */
	    public static final int ysf_picker_image_gallery_invalid = 0x7f0b02ca;
	    /**
	     * @string ysf_picker_image_preview
	     */
	    public static final int ysf_picker_image_preview = 0x7f0b02cb;
	    /**
	     * @string ysf_picker_image_preview_original
	     */
	    public static final int ysf_picker_image_preview_original = 0x7f0b02cc;
	    /**
	     * @string ysf_picker_image_preview_original_select
	     */
	    public static final int ysf_picker_image_preview_original_select = 0x7f0b02cd;
	    /**
	     * @string ysf_picker_image_sdcard_not_enough_error
	     */
	    public static final int ysf_picker_image_sdcard_not_enough_error = 0x7f0b02ce;
	    /**
	     * @string ysf_picker_image_send
	     */
	    public static final int ysf_picker_image_send = 0x7f0b02cf;
	    /**
	     * @string ysf_picker_image_send_select
	     */
	    public static final int ysf_picker_image_send_select = 0x7f0b02d0;
	    /**
	     * @string ysf_picker_image_waiting_album
	     */
	    public static final int ysf_picker_image_waiting_album = 0x7f0b02d1;
	    /**
	     * @string ysf_picture_save_fail
	     */
	    public static final int ysf_picture_save_fail = 0x7f0b02d2;
	    /**
	     * @string ysf_picture_save_to
	     */
	    public static final int ysf_picture_save_to = 0x7f0b02d3;
	    /**
	     * @string ysf_re_download_message
	     */
	    public static final int ysf_re_download_message = 0x7f0b02d4;
	    /**
	     * @string ysf_re_send_has_blank
	     */
	    public static final int ysf_re_send_has_blank = 0x7f0b02d5;
	    /**
	     * @string ysf_re_send_message
	     */
	    public static final int ysf_re_send_message = 0x7f0b02d6;
	    /**
	     * @string ysf_request_staff
	     */
	    public static final int ysf_request_staff = 0x7f0b02d7;
	    /**
	     * @string ysf_request_timeout
	     */
	    public static final int ysf_request_timeout = 0x7f0b02d8;
	    /**
	     * @string ysf_requesting_staff
	     */
	    public static final int ysf_requesting_staff = 0x7f0b02d9;
	    /**
	     * @string ysf_retry_connect
	     */
	    public static final int ysf_retry_connect = 0x7f0b02da;
	    /**
	     * @string ysf_save
	     */
	    public static final int ysf_save = 0x7f0b02db;
	    /**
	     * @string ysf_save_to_device
	     */
	    public static final int ysf_save_to_device = 0x7f0b02dc;
	    /**
	     * @string ysf_send
	     */
	    public static final int ysf_send = 0x7f0b02dd;
	    /**
	     * @string ysf_send_message_disallow_as_requesting
	     */
	    public static final int ysf_send_message_disallow_as_requesting = 0x7f0b02de;
	    /**
	     * @string ysf_service_in_queue
	     */
	    public static final int ysf_service_in_queue = 0x7f0b02df;
	    /**
	     * @string ysf_service_offline
	     */
	    public static final int ysf_service_offline = 0x7f0b02e0;
	    /**
	     * @string ysf_service_product_invalid
	     */
	    public static final int ysf_service_product_invalid = 0x7f0b02e1;
	    /**
	     * @string ysf_some_error_happened
	     */
	    public static final int ysf_some_error_happened = 0x7f0b02e2;
	    /**
	     * @string ysf_staff_assigned
	     */
	    public static final int ysf_staff_assigned = 0x7f0b02e3;
	    /**
	     * @string ysf_staff_assigned_with_group
	     */
	    public static final int ysf_staff_assigned_with_group = 0x7f0b02e4;
	    /**
	     * @string ysf_unknown_desc
	     */
	    public static final int ysf_unknown_desc = 0x7f0b02e5;
	    /**
	     * @string ysf_unknown_title
	     */
	    public static final int ysf_unknown_title = 0x7f0b02e6;
	    /**
	     * @string zero_second
	     */
	    public static final int zero_second = 0x7f0b02e7;
	}

	public static final class raw {
    /**
     * 所有的raw资源id常量
     */
        /**
         * @raw appinfo
         */
        public static final int appinfo = 0x7f050000;
        /**
         * @raw msn
         */
        public static final int msn = 0x7f050001;
        /**
         * @raw nim_audio_end_tip
         */
        public static final int nim_audio_end_tip = 0x7f050002;
        /**
         * @raw shake_sound
         */
        public static final int shake_sound = 0x7f050003;
        /**
         * @raw start_voice
         */
        public static final int start_voice = 0x7f050004;
        /**
         * @raw wather
         */
        public static final int wather = 0x7f050005;
	}

	public static final class id {
        public static final int ysf_title_bar = 0x7f0a057c;
        public static final int ysf_title_bar_actions_layout = 0x7f0a0580;
        public static final int ysf_title_bar_back_area = 0x7f0a057d;
        public static final int ysf_title_bar_back_view = 0x7f0a057e;
        public static final int ysf_title_bar_title = 0x7f0a057f;
        public static final int ysf_watch_picture_view_pager = 0x7f0a03f6;
	}

	public static final class drawable {
        public static final int abel_tip_first01 = 0x7f020000;
        public static final int abel_tip_second01 = 0x7f020001;
        public static final int abel_tip_thirdly01 = 0x7f020002;
        public static final int add_child_half_bg = 0x7f020003;
        public static final int add_my_child_icon_selector = 0x7f020004;
        public static final int apply_btn_selector = 0x7f020005;
        public static final int apply_button_agree = 0x7f020006;
        public static final int apply_button_agree_s = 0x7f020007;
        public static final int arr = 0x7f020008;
        public static final int arrow_selector = 0x7f020009;
        public static final int back_bg_selector = 0x7f02000a;
        public static final int back_nor = 0x7f02000b;
        public static final int back_sel = 0x7f02000c;
        public static final int bb_2_bg01 = 0x7f02000d;
        public static final int bb_2_failure01 = 0x7f02000e;
        public static final int bb_2_succeed01 = 0x7f02000f;
        public static final int bb_arrowhead01 = 0x7f020010;
        public static final int bb_arrowhead01_s = 0x7f020011;
        public static final int bb_att = 0x7f020012;
        public static final int bb_bg_box = 0x7f020013;
        public static final int bb_bg_box02_above = 0x7f020014;
        public static final int bb_bg_box02_above02 = 0x7f020015;
        public static final int bb_bg_box02_above_s = 0x7f020016;
        public static final int bb_bg_box02_above_selector = 0x7f020017;
        public static final int bb_bg_box02_below = 0x7f020018;
        public static final int bb_bg_box02_below_selector = 0x7f020019;
        public static final int bb_bg_box02_middle_s = 0x7f02001a;
        public static final int bb_bg_box02_middle_selector = 0x7f02001b;
        public static final int bb_bg_box02_triangle = 0x7f02001c;
        public static final int bb_box_child01 = 0x7f02001d;
        public static final int bb_box_class01 = 0x7f02001e;
        public static final int bb_box_cost01 = 0x7f02001f;
        public static final int bb_box_unread01 = 0x7f020020;
        public static final int bb_classify01 = 0x7f020021;
        public static final int bb_classify01_01 = 0x7f020022;
        public static final int bb_classify02 = 0x7f020023;
        public static final int bb_classify02_01 = 0x7f020024;
        public static final int bb_classify02_01_s = 0x7f020025;
        public static final int bb_classify02_s = 0x7f020026;
        public static final int bb_icon01 = 0x7f020027;
        public static final int bb_icon02 = 0x7f020028;
        public static final int bb_icon02_opt = 0x7f020029;
        public static final int bb_icon02_opt_s = 0x7f02002a;
        public static final int bb_icon_add02 = 0x7f02002b;
        public static final int bb_icon_add02_s = 0x7f02002c;
        public static final int bb_icon_add02_selector = 0x7f02002d;
        public static final int bb_icon_camera = 0x7f02002e;
        public static final int bb_icon_camera_s = 0x7f02002f;
        public static final int bb_icon_default = 0x7f020030;
        public static final int bb_icon_default02 = 0x7f020031;
        public static final int bb_icon_help = 0x7f020032;
        public static final int bb_icon_help_s = 0x7f020033;
        public static final int bb_icon_keyboard = 0x7f020034;
        public static final int bb_icon_keyboard_s = 0x7f020035;
        public static final int bb_icon_more = 0x7f020036;
        public static final int bb_icon_more_s = 0x7f020037;
        public static final int bb_icon_more_selector = 0x7f020038;
        public static final int bb_icon_picture = 0x7f020039;
        public static final int bb_icon_picture_s = 0x7f02003a;
        public static final int bb_icon_release = 0x7f02003b;
        public static final int bb_icon_release_s = 0x7f02003c;
        public static final int bb_icon_sound = 0x7f02003d;
        public static final int bb_icon_sound01 = 0x7f02003e;
        public static final int bb_icon_sound01_s = 0x7f02003f;
        public static final int bb_icon_sound_no = 0x7f020040;
        public static final int bb_icon_sound_s = 0x7f020041;
        public static final int bb_line = 0x7f020042;
        public static final int bb_sound01 = 0x7f020043;
        public static final int bb_sound01_selector = 0x7f020044;
        public static final int bb_sound02 = 0x7f020045;
        public static final int bb_sound03 = 0x7f020046;
        public static final int beans_button01 = 0x7f020047;
        public static final int beans_button01_s = 0x7f020048;
        public static final int bg_notice_window_ray01 = 0x7f020049;
        public static final int black_side = 0x7f02004a;
        public static final int blue_btn_selector = 0x7f02004b;
        public static final int btn_bg_shake_main_r5 = 0x7f02004c;
        public static final int btn_black = 0x7f02083a;
        public static final int btn_class_arrow02 = 0x7f02004d;
        public static final int btn_class_arrow02_s = 0x7f02004e;
        public static final int btn_class_arrow02_selector = 0x7f02004f;
        public static final int btn_class_cost01 = 0x7f020050;
        public static final int btn_class_cost01_s = 0x7f020051;
        public static final int btn_class_cost01_selector = 0x7f020052;
        public static final int btn_focus_remove_bg = 0x7f020053;
        public static final int btn_found_event_remove01 = 0x7f020054;
        public static final int btn_found_event_remove01_s = 0x7f020055;
        public static final int btn_found_event_share_wh = 0x7f020056;
        public static final int btn_found_event_share_wh_s = 0x7f020057;
        public static final int btn_found_event_share_ye = 0x7f020058;
        public static final int btn_found_event_share_ye_s = 0x7f020059;
        public static final int btn_logon_01 = 0x7f02005a;
        public static final int btn_logon_01_s = 0x7f02005b;
        public static final int btn_logon_eye_off = 0x7f02005c;
        public static final int btn_logon_eye_on = 0x7f02005d;
        public static final int btn_logon_retum = 0x7f02005e;
        public static final int btn_logon_retum_s = 0x7f02005f;
        public static final int btn_logon_time = 0x7f020060;
        public static final int btn_me_csd = 0x7f020061;
        public static final int btn_me_csd_s = 0x7f020062;
        public static final int btn_me_csd_selector = 0x7f020063;
        public static final int btn_top_portrait_image_stroke = 0x7f020064;
        public static final int btn_unified_gray07 = 0x7f020065;
        public static final int btn_unified_gray07_s = 0x7f020066;
        public static final int btn_unified_gray07_selector = 0x7f020067;
        public static final int btn_unified_red06 = 0x7f020068;
        public static final int btn_unified_red06_s = 0x7f020069;
        public static final int btn_wallet_remove01 = 0x7f02006a;
        public static final int btn_wallet_remove01_s = 0x7f02006b;
        public static final int btn_wallet_remove01_selector = 0x7f02006c;
        public static final int btn_web_back_selector = 0x7f02006d;
        public static final int btn_web_go_selector = 0x7f02006e;
        public static final int btn_web_load_selector = 0x7f02006f;
        public static final int btn_web_text_selector = 0x7f020070;
        public static final int btn_white = 0x7f02083b;
        public static final int btn_white_selector = 0x7f020071;
        public static final int butt_notice_window_remove01 = 0x7f020072;
        public static final int butt_notice_window_remove01_s = 0x7f020073;
        public static final int butt_notice_window_remove01_selector = 0x7f020074;
        public static final int camera_img_selector = 0x7f020075;
        public static final int card_help_msg_normal_btn_selector = 0x7f020076;
        public static final int card_pure_bg = 0x7f020077;
        public static final int chat_account_info_icon_selector = 0x7f020078;
        public static final int chatleft_bg = 0x7f020079;
        public static final int chatright_bg = 0x7f02007a;
        public static final int checkbox_selector = 0x7f02007b;
        public static final int cicle_white_50 = 0x7f02007c;
        public static final int cicle_white_full = 0x7f02007d;
        public static final int class_bg01 = 0x7f02007e;
        public static final int class_cost02 = 0x7f02007f;
        public static final int class_cost03 = 0x7f020080;
        public static final int class_cost04 = 0x7f020081;
        public static final int class_cost_arrow_icon01 = 0x7f020082;
        public static final int class_cost_banner01 = 0x7f020083;
        public static final int class_cost_box_withdrawals = 0x7f020084;
        public static final int class_cost_overdue = 0x7f020085;
        public static final int class_cost_pay = 0x7f020086;
        public static final int class_cost_withdrawal_card01 = 0x7f020087;
        public static final int class_default01 = 0x7f020088;
        public static final int class_detail_share_selector = 0x7f020089;
        public static final int class_home = 0x7f02008a;
        public static final int class_home_add = 0x7f02008b;
        public static final int class_icon000 = 0x7f02008c;
        public static final int class_icon006 = 0x7f02008d;
        public static final int class_icon007 = 0x7f02008e;
        public static final int class_icon008 = 0x7f02008f;
        public static final int class_icon009 = 0x7f020090;
        public static final int class_icon010 = 0x7f020091;
        public static final int class_icon011 = 0x7f020092;
        public static final int class_member = 0x7f020093;
        public static final int class_set = 0x7f020094;
        public static final int classfee_bg_style = 0x7f020095;
        public static final int classfee_manager_item_bg = 0x7f020096;
        public static final int comm_button6 = 0x7f020097;
        public static final int comm_button_but1 = 0x7f020098;
        public static final int comm_button_but1_s = 0x7f020099;
        public static final int comm_click_selector = 0x7f02009a;
        public static final int comm_event_remove_selector = 0x7f02009b;
        public static final int comm_head_button = 0x7f02009c;
        public static final int comm_head_button_s = 0x7f02009d;
        public static final int comm_icon1_selector = 0x7f02009e;
        public static final int comm_info2 = 0x7f02009f;
        public static final int comm_info3 = 0x7f0200a0;
        public static final int comm_loading1 = 0x7f0200a1;
        public static final int common_work_selector = 0x7f0200a2;
        public static final int contact_selectall_selector = 0x7f0200a3;
        public static final int cost_arrow_icon01_s = 0x7f0200a4;
        public static final int cost_bg_icon = 0x7f0200a5;
        public static final int cost_bg_icon02 = 0x7f0200a6;
        public static final int cost_bg_icon04 = 0x7f0200a7;
        public static final int cost_bg_selector = 0x7f0200a8;
        public static final int cost_btn_selector = 0x7f0200a9;
        public static final int cost_button01 = 0x7f0200aa;
        public static final int cost_button01_s = 0x7f0200ab;
        public static final int cost_icon = 0x7f0200ac;
        public static final int cost_icon02 = 0x7f0200ad;
        public static final int cost_icon02_01 = 0x7f0200ae;
        public static final int cost_icon03 = 0x7f0200af;
        public static final int cost_icon03_01 = 0x7f0200b0;
        public static final int cost_icon04 = 0x7f0200b1;
        public static final int cost_icon05 = 0x7f0200b2;
        public static final int cost_icon06 = 0x7f0200b3;
        public static final int cost_icon06_01 = 0x7f0200b4;
        public static final int cost_icon07 = 0x7f0200b5;
        public static final int cost_icon08_1 = 0x7f0200b6;
        public static final int cost_icon08_2 = 0x7f0200b7;
        public static final int cost_icon08_3 = 0x7f0200b8;
        public static final int cost_icon08_4 = 0x7f0200b9;
        public static final int cost_icon10 = 0x7f0200ba;
        public static final int cost_icon11 = 0x7f0200bb;
        public static final int cost_icon12 = 0x7f0200bc;
        public static final int cost_icon13 = 0x7f0200bd;
        public static final int cost_icon_s = 0x7f0200be;
        public static final int cost_load = 0x7f0200bf;
        public static final int crow_btn_selector = 0x7f0200c0;
        public static final int crowd_bg_head = 0x7f0200c1;
        public static final int crowd_bg_head_s = 0x7f0200c2;
        public static final int crowd_bg_selector = 0x7f0200c3;
        public static final int crowd_ipc_cue = 0x7f0200c4;
        public static final int curriculum_icon_loading_list = 0x7f0200c5;
        public static final int default_photo_01 = 0x7f0200c6;
        public static final int default_ptr_flip = 0x7f0200c7;
        public static final int default_ptr_rotate = 0x7f0200c8;
        public static final int delete_selector = 0x7f0200c9;
        public static final int dialog_bg = 0x7f0200ca;
        public static final int discovery_divider_bg = 0x7f0200cb;
        public static final int discovery_pic_bg = 0x7f0200cc;
        public static final int discovery_pic_more = 0x7f0200cd;
        public static final int discovery_praise_bg_nor = 0x7f0200ce;
        public static final int discovery_reply_bg_selector = 0x7f0200cf;
        public static final int doing_bg = 0x7f0200d0;
        public static final int dot_nor = 0x7f0200d1;
        public static final int dot_sel = 0x7f0200d2;
        public static final int editor_icon02 = 0x7f0200d3;
        public static final int editor_icon02_s = 0x7f0200d4;
        public static final int emoji_0023 = 0x7f0200d5;
        public static final int emoji_0030 = 0x7f0200d6;
        public static final int emoji_0031 = 0x7f0200d7;
        public static final int emoji_0032 = 0x7f0200d8;
        public static final int emoji_0033 = 0x7f0200d9;
        public static final int emoji_0034 = 0x7f0200da;
        public static final int emoji_0035 = 0x7f0200db;
        public static final int emoji_0036 = 0x7f0200dc;
        public static final int emoji_0037 = 0x7f0200dd;
        public static final int emoji_0038 = 0x7f0200de;
        public static final int emoji_0039 = 0x7f0200df;
        public static final int emoji_00a9 = 0x7f0200e0;
        public static final int emoji_00ae = 0x7f0200e1;
        public static final int emoji_1f004 = 0x7f0200e2;
        public static final int emoji_1f0cf = 0x7f0200e3;
        public static final int emoji_1f170 = 0x7f0200e4;
        public static final int emoji_1f171 = 0x7f0200e5;
        public static final int emoji_1f17e = 0x7f0200e6;
        public static final int emoji_1f17f = 0x7f0200e7;
        public static final int emoji_1f18e = 0x7f0200e8;
        public static final int emoji_1f191 = 0x7f0200e9;
        public static final int emoji_1f192 = 0x7f0200ea;
        public static final int emoji_1f193 = 0x7f0200eb;
        public static final int emoji_1f194 = 0x7f0200ec;
        public static final int emoji_1f195 = 0x7f0200ed;
        public static final int emoji_1f196 = 0x7f0200ee;
        public static final int emoji_1f197 = 0x7f0200ef;
        public static final int emoji_1f198 = 0x7f0200f0;
        public static final int emoji_1f199 = 0x7f0200f1;
        public static final int emoji_1f19a = 0x7f0200f2;
        public static final int emoji_1f1e8_1f1f3 = 0x7f0200f3;
        public static final int emoji_1f1e9_1f1ea = 0x7f0200f4;
        public static final int emoji_1f1ea_1f1f8 = 0x7f0200f5;
        public static final int emoji_1f1eb_1f1f7 = 0x7f0200f6;
        public static final int emoji_1f1ec_1f1e7 = 0x7f0200f7;
        public static final int emoji_1f1ee_1f1f9 = 0x7f0200f8;
        public static final int emoji_1f1ef_1f1f5 = 0x7f0200f9;
        public static final int emoji_1f1f0_1f1f7 = 0x7f0200fa;
        public static final int emoji_1f1f7_1f1fa = 0x7f0200fb;
        public static final int emoji_1f1fa_1f1f8 = 0x7f0200fc;
        public static final int emoji_1f201 = 0x7f0200fd;
        public static final int emoji_1f202 = 0x7f0200fe;
        public static final int emoji_1f21a = 0x7f0200ff;
        public static final int emoji_1f22f = 0x7f020100;
        public static final int emoji_1f232 = 0x7f020101;
        public static final int emoji_1f233 = 0x7f020102;
        public static final int emoji_1f234 = 0x7f020103;
        public static final int emoji_1f235 = 0x7f020104;
        public static final int emoji_1f236 = 0x7f020105;
        public static final int emoji_1f237 = 0x7f020106;
        public static final int emoji_1f238 = 0x7f020107;
        public static final int emoji_1f239 = 0x7f020108;
        public static final int emoji_1f23a = 0x7f020109;
        public static final int emoji_1f250 = 0x7f02010a;
        public static final int emoji_1f251 = 0x7f02010b;
        public static final int emoji_1f300 = 0x7f02010c;
        public static final int emoji_1f301 = 0x7f02010d;
        public static final int emoji_1f302 = 0x7f02010e;
        public static final int emoji_1f303 = 0x7f02010f;
        public static final int emoji_1f304 = 0x7f020110;
        public static final int emoji_1f305 = 0x7f020111;
        public static final int emoji_1f306 = 0x7f020112;
        public static final int emoji_1f307 = 0x7f020113;
        public static final int emoji_1f308 = 0x7f020114;
        public static final int emoji_1f309 = 0x7f020115;
        public static final int emoji_1f30a = 0x7f020116;
        public static final int emoji_1f30b = 0x7f020117;
        public static final int emoji_1f30c = 0x7f020118;
        public static final int emoji_1f30d = 0x7f020119;
        public static final int emoji_1f30e = 0x7f02011a;
        public static final int emoji_1f30f = 0x7f02011b;
        public static final int emoji_1f310 = 0x7f02011c;
        public static final int emoji_1f311 = 0x7f02011d;
        public static final int emoji_1f312 = 0x7f02011e;
        public static final int emoji_1f313 = 0x7f02011f;
        public static final int emoji_1f314 = 0x7f020120;
        public static final int emoji_1f315 = 0x7f020121;
        public static final int emoji_1f316 = 0x7f020122;
        public static final int emoji_1f317 = 0x7f020123;
        public static final int emoji_1f318 = 0x7f020124;
        public static final int emoji_1f319 = 0x7f020125;
        public static final int emoji_1f31a = 0x7f020126;
        public static final int emoji_1f31b = 0x7f020127;
        public static final int emoji_1f31c = 0x7f020128;
        public static final int emoji_1f31d = 0x7f020129;
        public static final int emoji_1f31e = 0x7f02012a;
        public static final int emoji_1f31f = 0x7f02012b;
        public static final int emoji_1f330 = 0x7f02012c;
        public static final int emoji_1f331 = 0x7f02012d;
        public static final int emoji_1f332 = 0x7f02012e;
        public static final int emoji_1f333 = 0x7f02012f;
        public static final int emoji_1f334 = 0x7f020130;
        public static final int emoji_1f335 = 0x7f020131;
        public static final int emoji_1f337 = 0x7f020132;
        public static final int emoji_1f338 = 0x7f020133;
        public static final int emoji_1f339 = 0x7f020134;
        public static final int emoji_1f33a = 0x7f020135;
        public static final int emoji_1f33b = 0x7f020136;
        public static final int emoji_1f33c = 0x7f020137;
        public static final int emoji_1f33d = 0x7f020138;
        public static final int emoji_1f33e = 0x7f020139;
        public static final int emoji_1f33f = 0x7f02013a;
        public static final int emoji_1f340 = 0x7f02013b;
        public static final int emoji_1f341 = 0x7f02013c;
        public static final int emoji_1f342 = 0x7f02013d;
        public static final int emoji_1f343 = 0x7f02013e;
        public static final int emoji_1f344 = 0x7f02013f;
        public static final int emoji_1f345 = 0x7f020140;
        public static final int emoji_1f346 = 0x7f020141;
        public static final int emoji_1f347 = 0x7f020142;
        public static final int emoji_1f348 = 0x7f020143;
        public static final int emoji_1f349 = 0x7f020144;
        public static final int emoji_1f34a = 0x7f020145;
        public static final int emoji_1f34b = 0x7f020146;
        public static final int emoji_1f34c = 0x7f020147;
        public static final int emoji_1f34d = 0x7f020148;
        public static final int emoji_1f34e = 0x7f020149;
        public static final int emoji_1f34f = 0x7f02014a;
        public static final int emoji_1f350 = 0x7f02014b;
        public static final int emoji_1f351 = 0x7f02014c;
        public static final int emoji_1f352 = 0x7f02014d;
        public static final int emoji_1f353 = 0x7f02014e;
        public static final int emoji_1f354 = 0x7f02014f;
        public static final int emoji_1f355 = 0x7f020150;
        public static final int emoji_1f356 = 0x7f020151;
        public static final int emoji_1f357 = 0x7f020152;
        public static final int emoji_1f358 = 0x7f020153;
        public static final int emoji_1f359 = 0x7f020154;
        public static final int emoji_1f35a = 0x7f020155;
        public static final int emoji_1f35b = 0x7f020156;
        public static final int emoji_1f35c = 0x7f020157;
        public static final int emoji_1f35d = 0x7f020158;
        public static final int emoji_1f35e = 0x7f020159;
        public static final int emoji_1f35f = 0x7f02015a;
        public static final int emoji_1f360 = 0x7f02015b;
        public static final int emoji_1f361 = 0x7f02015c;
        public static final int emoji_1f362 = 0x7f02015d;
        public static final int emoji_1f363 = 0x7f02015e;
        public static final int emoji_1f364 = 0x7f02015f;
        public static final int emoji_1f365 = 0x7f020160;
        public static final int emoji_1f366 = 0x7f020161;
        public static final int emoji_1f367 = 0x7f020162;
        public static final int emoji_1f368 = 0x7f020163;
        public static final int emoji_1f369 = 0x7f020164;
        public static final int emoji_1f36a = 0x7f020165;
        public static final int emoji_1f36b = 0x7f020166;
        public static final int emoji_1f36c = 0x7f020167;
        public static final int emoji_1f36d = 0x7f020168;
        public static final int emoji_1f36e = 0x7f020169;
        public static final int emoji_1f36f = 0x7f02016a;
        public static final int emoji_1f370 = 0x7f02016b;
        public static final int emoji_1f371 = 0x7f02016c;
        public static final int emoji_1f372 = 0x7f02016d;
        public static final int emoji_1f373 = 0x7f02016e;
        public static final int emoji_1f374 = 0x7f02016f;
        public static final int emoji_1f375 = 0x7f020170;
        public static final int emoji_1f376 = 0x7f020171;
        public static final int emoji_1f377 = 0x7f020172;
        public static final int emoji_1f378 = 0x7f020173;
        public static final int emoji_1f379 = 0x7f020174;
        public static final int emoji_1f37a = 0x7f020175;
        public static final int emoji_1f37b = 0x7f020176;
        public static final int emoji_1f37c = 0x7f020177;
        public static final int emoji_1f380 = 0x7f020178;
        public static final int emoji_1f381 = 0x7f020179;
        public static final int emoji_1f382 = 0x7f02017a;
        public static final int emoji_1f383 = 0x7f02017b;
        public static final int emoji_1f384 = 0x7f02017c;
        public static final int emoji_1f385 = 0x7f02017d;
        public static final int emoji_1f386 = 0x7f02017e;
        public static final int emoji_1f387 = 0x7f02017f;
        public static final int emoji_1f388 = 0x7f020180;
        public static final int emoji_1f389 = 0x7f020181;
        public static final int emoji_1f38a = 0x7f020182;
        public static final int emoji_1f38b = 0x7f020183;
        public static final int emoji_1f38c = 0x7f020184;
        public static final int emoji_1f38d = 0x7f020185;
        public static final int emoji_1f38e = 0x7f020186;
        public static final int emoji_1f38f = 0x7f020187;
        public static final int emoji_1f390 = 0x7f020188;
        public static final int emoji_1f391 = 0x7f020189;
        public static final int emoji_1f392 = 0x7f02018a;
        public static final int emoji_1f393 = 0x7f02018b;
        public static final int emoji_1f3a0 = 0x7f02018c;
        public static final int emoji_1f3a1 = 0x7f02018d;
        public static final int emoji_1f3a2 = 0x7f02018e;
        public static final int emoji_1f3a3 = 0x7f02018f;
        public static final int emoji_1f3a4 = 0x7f020190;
        public static final int emoji_1f3a5 = 0x7f020191;
        public static final int emoji_1f3a6 = 0x7f020192;
        public static final int emoji_1f3a7 = 0x7f020193;
        public static final int emoji_1f3a8 = 0x7f020194;
        public static final int emoji_1f3a9 = 0x7f020195;
        public static final int emoji_1f3aa = 0x7f020196;
        public static final int emoji_1f3ab = 0x7f020197;
        public static final int emoji_1f3ac = 0x7f020198;
        public static final int emoji_1f3ad = 0x7f020199;
        public static final int emoji_1f3ae = 0x7f02019a;
        public static final int emoji_1f3af = 0x7f02019b;
        public static final int emoji_1f3b0 = 0x7f02019c;
        public static final int emoji_1f3b1 = 0x7f02019d;
        public static final int emoji_1f3b2 = 0x7f02019e;
    /**
     * Emoji drawable resources, named by their Unicode code point.
     */
        public static final int emoji_1f3b3 = 0x7f02019f;
        public static final int emoji_1f3b4 = 0x7f0201a0;
        public static final int emoji_1f3b5 = 0x7f0201a1;
        public static final int emoji_1f3b6 = 0x7f0201a2;
        public static final int emoji_1f3b7 = 0x7f0201a3;
        public static final int emoji_1f3b8 = 0x7f0201a4;
        public static final int emoji_1f3b9 = 0x7f0201a5;
        public static final int emoji_1f3ba = 0x7f0201a6;
        public static final int emoji_1f3bb = 0x7f0201a7;
        public static final int emoji_1f3bc = 0x7f0201a8;
        public static final int emoji_1f3bd = 0x7f0201a9;
        public static final int emoji_1f3be = 0x7f0201aa;
        public static final int emoji_1f3bf = 0x7f0201ab;
        public static final int emoji_1f3c0 = 0x7f0201ac;
        public static final int emoji_1f3c1 = 0x7f0201ad;
        public static final int emoji_1f3c2 = 0x7f0201ae;
        public static final int emoji_1f3c3 = 0x7f0201af;
        public static final int emoji_1f3c4 = 0x7f0201b0;
        public static final int emoji_1f3c6 = 0x7f0201b1;
        public static final int emoji_1f3c7 = 0x7f0201b2;
        public static final int emoji_1f3c8 = 0x7f0201b3;
        public static final int emoji_1f3c9 = 0x7f0201b4;
        public static final int emoji_1f3ca = 0x7f0201b5;
        public static final int emoji_1f3e0 = 0x7f0201b6;
        public static final int emoji_1f3e1 = 0x7f0201b7;
        public static final int emoji_1f3e2 = 0x7f0201b8;
        public static final int emoji_1f3e3 = 0x7f0201b9;
        public static final int emoji_1f3e4 = 0x7f0201ba;
        public static final int emoji_1f3e5 = 0x7f0201bb;
        public static final int emoji_1f3e6 = 0x7f0201bc;
        public static final int emoji_1f3e7 = 0x7f0201bd;
        public static final int emoji_1f3e8 = 0x7f0201be;
        public static final int emoji_1f3e9 = 0x7f0201bf;
        public static final int emoji_1f3ea = 0x7f0201c0;
        public static final int emoji_1f3eb = 0x7f0201c1;
        public static final int emoji_1f3ec = 0x7f0201c2;
        public static final int emoji_1f3ed = 0x7f0201c3;
        public static final int emoji_1f3ee = 0x7f0201c4;
        public static final int emoji_1f3ef = 0x7f0201c5;
        public static final int emoji_1f3f0 = 0x7f0201c6;
        public static final int emoji_1f400 = 0x7f0201c7;
        public static final int emoji_1f401 = 0x7f0201c8;
        public static final int emoji_1f402 = 0x7f0201c9;
        public static final int emoji_1f403 = 0x7f0201ca;
        public static final int emoji_1f404 = 0x7f0201cb;
        public static final int emoji_1f405 = 0x7f0201cc;
        public static final int emoji_1f406 = 0x7f0201cd;
        public static final int emoji_1f407 = 0x7f0201ce;
        public static final int emoji_1f408 = 0x7f0201cf;
        public static final int emoji_1f409 = 0x7f0201d0;
        public static final int emoji_1f40a = 0x7f0201d1;
        public static final int emoji_1f40b = 0x7f0201d2;
        public static final int emoji_1f40c = 0x7f0201d3;
        public static final int emoji_1f40d = 0x7f0201d4;
        public static final int emoji_1f40e = 0x7f0201d5;
        public static final int emoji_1f40f = 0x7f0201d6;
        public static final int emoji_1f410 = 0x7f0201d7;
        public static final int emoji_1f411 = 0x7f0201d8;
        public static final int emoji_1f412 = 0x7f0201d9;
        public static final int emoji_1f413 = 0x7f0201da;
        public static final int emoji_1f414 = 0x7f0201db;
        public static final int emoji_1f415 = 0x7f0201dc;
        public static final int emoji_1f416 = 0x7f0201dd;
        public static final int emoji_1f417 = 0x7f0201de;
        public static final int emoji_1f418 = 0x7f0201df;
        public static final int emoji_1f419 = 0x7f0201e0;
        public static final int emoji_1f41a = 0x7f0201e1;
        public static final int emoji_1f41b = 0x7f0201e2;
        public static final int emoji_1f41c = 0x7f0201e3;
        public static final int emoji_1f41d = 0x7f0201e4;
        public static final int emoji_1f41e = 0x7f0201e5;
        public static final int emoji_1f41f = 0x7f0201e6;
        public static final int emoji_1f420 = 0x7f0201e7;
        public static final int emoji_1f421 = 0x7f0201e8;
        public static final int emoji_1f422 = 0x7f0201e9;
        public static final int emoji_1f423 = 0x7f0201ea;
        public static final int emoji_1f424 = 0x7f0201eb;
        public static final int emoji_1f425 = 0x7f0201ec;
        public static final int emoji_1f426 = 0x7f0201ed;
        public static final int emoji_1f427 = 0x7f0201ee;
        public static final int emoji_1f428 = 0x7f0201ef;
        public static final int emoji_1f429 = 0x7f0201f0;
        public static final int emoji_1f42a = 0x7f0201f1;
        public static final int emoji_1f42b = 0x7f0201f2;
        public static final int emoji_1f42c = 0x7f0201f3;
        public static final int emoji_1f42d = 0x7f0201f4;
        public static final int emoji_1f42e = 0x7f0201f5;
        public static final int emoji_1f42f = 0x7f0201f6;
        public static final int emoji_1f430 = 0x7f0201f7;
        public static final int emoji_1f431 = 0x7f0201f8;
        public static final int emoji_1f432 = 0x7f0201f9;
        public static final int emoji_1f433 = 0x7f0201fa;
        public static final int emoji_1f434 = 0x7f0201fb;
        public static final int emoji_1f435 = 0x7f0201fc;
        public static final int emoji_1f436 = 0x7f0201fd;
        public static final int emoji_1f437 = 0x7f0201fe;
        public static final int emoji_1f438 = 0x7f0201ff;
        public static final int emoji_1f439 = 0x7f020200;
        public static final int emoji_1f43a = 0x7f020201;
        public static final int emoji_1f43b = 0x7f020202;
        public static final int emoji_1f43c = 0x7f020203;
        public static final int emoji_1f43d = 0x7f020204;
        public static final int emoji_1f43e = 0x7f020205;
        public static final int emoji_1f440 = 0x7f020206;
        public static final int emoji_1f442 = 0x7f020207;
        public static final int emoji_1f443 = 0x7f020208;
        public static final int emoji_1f444 = 0x7f020209;
        public static final int emoji_1f445 = 0x7f02020a;
        public static final int emoji_1f446 = 0x7f02020b;
        public static final int emoji_1f447 = 0x7f02020c;
        public static final int emoji_1f448 = 0x7f02020d;
        public static final int emoji_1f449 = 0x7f02020e;
        public static final int emoji_1f44a = 0x7f02020f;
        public static final int emoji_1f44b = 0x7f020210;
        public static final int emoji_1f44c = 0x7f020211;
        public static final int emoji_1f44d = 0x7f020212;
        public static final int emoji_1f44e = 0x7f020213;
        public static final int emoji_1f44f = 0x7f020214;
        public static final int emoji_1f450 = 0x7f020215;
        public static final int emoji_1f451 = 0x7f020216;
        public static final int emoji_1f452 = 0x7f020217;
        public static final int emoji_1f453 = 0x7f020218;
        public static final int emoji_1f454 = 0x7f020219;
        public static final int emoji_1f455 = 0x7f02021a;
        public static final int emoji_1f456 = 0x7f02021b;
        public static final int emoji_1f457 = 0x7f02021c;
        public static final int emoji_1f458 = 0x7f02021d;
        public static final int emoji_1f459 = 0x7f02021e;
        public static final int emoji_1f45a = 0x7f02021f;
        public static final int emoji_1f45b = 0x7f020220;
        public static final int emoji_1f45c = 0x7f020221;
        public static final int emoji_1f45d = 0x7f020222;
        public static final int emoji_1f45e = 0x7f020223;
        public static final int emoji_1f45f = 0x7f020224;
        public static final int emoji_1f460 = 0x7f020225;
        public static final int emoji_1f461 = 0x7f020226;
        public static final int emoji_1f462 = 0x7f020227;
        public static final int emoji_1f463 = 0x7f020228;
        public static final int emoji_1f464 = 0x7f020229;
        public static final int emoji_1f465 = 0x7f02022a;
        public static final int emoji_1f466 = 0x7f02022b;
        public static final int emoji_1f467 = 0x7f02022c;
        public static final int emoji_1f468 = 0x7f02022d;
        public static final int emoji_1f469 = 0x7f02022e;
        public static final int emoji_1f46a = 0x7f02022f;
        public static final int emoji_1f46b = 0x7f020230;
        public static final int emoji_1f46c = 0x7f020231;
        public static final int emoji_1f46d = 0x7f020232;
        public static final int emoji_1f46e = 0x7f020233;
        public static final int emoji_1f46f = 0x7f020234;
        public static final int emoji_1f470 = 0x7f020235;
        public static final int emoji_1f471 = 0x7f020236;
        public static final int emoji_1f472 = 0x7f020237;
        public static final int emoji_1f473 = 0x7f020238;
        public static final int emoji_1f474 = 0x7f020239;
        public static final int emoji_1f475 = 0x7f02023a;
        public static final int emoji_1f476 = 0x7f02023b;
        public static final int emoji_1f477 = 0x7f02023c;
        public static final int emoji_1f478 = 0x7f02023d;
        public static final int emoji_1f479 = 0x7f02023e;
        public static final int emoji_1f47a = 0x7f02023f;
        public static final int emoji_1f47b = 0x7f020240;
        public static final int emoji_1f47c = 0x7f020241;
        public static final int emoji_1f47d = 0x7f020242;
        public static final int emoji_1f47e = 0x7f020243;
        public static final int emoji_1f47f = 0x7f020244;
        public static final int emoji_1f480 = 0x7f020245;
        public static final int emoji_1f481 = 0x7f020246;
        public static final int emoji_1f482 = 0x7f020247;
        public static final int emoji_1f483 = 0x7f020248;
        public static final int emoji_1f484 = 0x7f020249;
        public static final int emoji_1f485 = 0x7f02024a;
        public static final int emoji_1f486 = 0x7f02024b;
        public static final int emoji_1f487 = 0x7f02024c;
        public static final int emoji_1f488 = 0x7f02024d;
        public static final int emoji_1f489 = 0x7f02024e;
        public static final int emoji_1f48a = 0x7f02024f;
        public static final int emoji_1f48b = 0x7f020250;
        public static final int emoji_1f48c = 0x7f020251;
        public static final int emoji_1f48d = 0x7f020252;
        public static final int emoji_1f48e = 0x7f020253;
        public static final int emoji_1f48f = 0x7f020254;
        public static final int emoji_1f490 = 0x7f020255;
        public static final int emoji_1f491 = 0x7f020256;
        public static final int emoji_1f492 = 0x7f020257;
        public static final int emoji_1f493 = 0x7f020258;
        public static final int emoji_1f494 = 0x7f020259;
        public static final int emoji_1f495 = 0x7f02025a;
        public static final int emoji_1f496 = 0x7f02025b;
        public static final int emoji_1f497 = 0x7f02025c;
        public static final int emoji_1f498 = 0x7f02025d;
        public static final int emoji_1f499 = 0x7f02025e;
        public static final int emoji_1f49a = 0x7f02025f;
        public static final int emoji_1f49b = 0x7f020260;
        public static final int emoji_1f49c = 0x7f020261;
        public static final int emoji_1f49d = 0x7f020262;
        public static final int emoji_1f49e = 0x7f020263;
        public static final int emoji_1f49f = 0x7f020264;
        public static final int emoji_1f4a0 = 0x7f020265;
        public static final int emoji_1f4a1 = 0x7f020266;
        public static final int emoji_1f4a2 = 0x7f020267;
        public static final int emoji_1f4a3 = 0x7f020268;
        public static final int emoji_1f4a4 = 0x7f020269;
        public static final int emoji_1f4a5 = 0x7f02026a;
        public static final int emoji_1f4a6 = 0x7f02026b;
        public static final int emoji_1f4a7 = 0x7f02026c;
        public static final int emoji_1f4a8 = 0x7f02026d;
        public static final int emoji_1f4a9 = 0x7f02026e;
        public static final int emoji_1f4aa = 0x7f02026f;
        public static final int emoji_1f4ab = 0x7f020270;
        public static final int emoji_1f4ac = 0x7f020271;
        public static final int emoji_1f4ad = 0x7f020272;
        public static final int emoji_1f4ae = 0x7f020273;
        public static final int emoji_1f4af = 0x7f020274;
        public static final int emoji_1f4b0 = 0x7f020275;
        public static final int emoji_1f4b1 = 0x7f020276;
        public static final int emoji_1f4b2 = 0x7f020277;
        public static final int emoji_1f4b3 = 0x7f020278;
        public static final int emoji_1f4b4 = 0x7f020279;
        public static final int emoji_1f4b5 = 0x7f02027a;
        public static final int emoji_1f4b6 = 0x7f02027b;
        public static final int emoji_1f4b7 = 0x7f02027c;
        public static final int emoji_1f4b8 = 0x7f02027d;
        public static final int emoji_1f4b9 = 0x7f02027e;
        public static final int emoji_1f4ba = 0x7f02027f;
        public static final int emoji_1f4bb = 0x7f020280;
        public static final int emoji_1f4bc = 0x7f020281;
        public static final int emoji_1f4bd = 0x7f020282;
        public static final int emoji_1f4be = 0x7f020283;
        public static final int emoji_1f4bf = 0x7f020284;
        public static final int emoji_1f4c0 = 0x7f020285;
        public static final int emoji_1f4c1 = 0x7f020286;
        public static final int emoji_1f4c2 = 0x7f020287;
        public static final int emoji_1f4c3 = 0x7f020288;
        public static final int emoji_1f4c4 = 0x7f020289;
        public static final int emoji_1f4c5 = 0x7f02028a;
        public static final int emoji_1f4c6 = 0x7f02028b;
        public static final int emoji_1f4c7 = 0x7f02028c;
        public static final int emoji_1f4c8 = 0x7f02028d;
        public static final int emoji_1f4c9 = 0x7f02028e;
        public static final int emoji_1f4ca = 0x7f02028f;
        public static final int emoji_1f4cb = 0x7f020290;
        public static final int emoji_1f4cc = 0x7f020291;
        public static final int emoji_1f4cd = 0x7f020292;
        public static final int emoji_1f4ce = 0x7f020293;
        public static final int emoji_1f4cf = 0x7f020294;
        public static final int emoji_1f4d0 = 0x7f020295;
        public static final int emoji_1f4d1 = 0x7f020296;
        public static final int emoji_1f4d2 = 0x7f020297;
        public static final int emoji_1f4d3 = 0x7f020298;
        public static final int emoji_1f4d4 = 0x7f020299;
        public static final int emoji_1f4d5 = 0x7f02029a;
        public static final int emoji_1f4d6 = 0x7f02029b;
        public static final int emoji_1f4d7 = 0x7f02029c;
        public static final int emoji_1f4d8 = 0x7f02029d;
        public static final int emoji_1f4d9 = 0x7f02029e;
        public static final int emoji_1f4da = 0x7f02029f;
        public static final int emoji_1f4db = 0x7f0202a0;
        public static final int emoji_1f4dc = 0x7f0202a1;
        public static final int emoji_1f4dd = 0x7f0202a2;
        public static final int emoji_1f4de = 0x7f0202a3;
        public static final int emoji_1f4df = 0x7f0202a4;
        public static final int emoji_1f4e0 = 0x7f0202a5;
        public static final int emoji_1f4e1 = 0x7f0202a6;
        public static final int emoji_1f4e2 = 0x7f0202a7;
        public static final int emoji_1f4e3 = 0x7f0202a8;
        public static final int emoji_1f4e4 = 0x7f0202a9;
        public static final int emoji_1f4e5 = 0x7f0202aa;
        public static final int emoji_1f4e6 = 0x7f0202ab;
        public static final int emoji_1f4e7 = 0x7f0202ac;
        public static final int emoji_1f4e8 = 0x7f0202ad;
        public static final int emoji_1f4e9 = 0x7f0202ae;
        public static final int emoji_1f4ea = 0x7f0202af;
        public static final int emoji_1f4eb = 0x7f0202b0;
        public static final int emoji_1f4ec = 0x7f0202b1;
        public static final int emoji_1f4ed = 0x7f0202b2;
        public static final int emoji_1f4ee = 0x7f0202b3;
        public static final int emoji_1f4ef = 0x7f0202b4;
        public static final int emoji_1f4f0 = 0x7f0202b5;
        public static final int emoji_1f4f1 = 0x7f0202b6;
        public static final int emoji_1f4f2 = 0x7f0202b7;
        public static final int emoji_1f4f3 = 0x7f0202b8;
        public static final int emoji_1f4f4 = 0x7f0202b9;
        public static final int emoji_1f4f5 = 0x7f0202ba;
        public static final int emoji_1f4f6 = 0x7f0202bb;
        public static final int emoji_1f4f7 = 0x7f0202bc;
        public static final int emoji_1f4f9 = 0x7f0202bd;
        public static final int emoji_1f4fa = 0x7f0202be;
        public static final int emoji_1f4fb = 0x7f0202bf;
        public static final int emoji_1f4fc = 0x7f0202c0;
        public static final int emoji_1f500 = 0x7f0202c1;
        public static final int emoji_1f501 = 0x7f0202c2;
        public static final int emoji_1f502 = 0x7f0202c3;
        public static final int emoji_1f503 = 0x7f0202c4;
        public static final int emoji_1f504 = 0x7f0202c5;
        public static final int emoji_1f505 = 0x7f0202c6;
        public static final int emoji_1f506 = 0x7f0202c7;
        public static final int emoji_1f507 = 0x7f0202c8;
        public static final int emoji_1f508 = 0x7f0202c9;
        public static final int emoji_1f509 = 0x7f0202ca;
        public static final int emoji_1f50a = 0x7f0202cb;
        public static final int emoji_1f50b = 0x7f0202cc;
        public static final int emoji_1f50c = 0x7f0202cd;
        public static final int emoji_1f50d = 0x7f0202ce;
        public static final int emoji_1f50e = 0x7f0202cf;
        public static final int emoji_1f50f = 0x7f0202d0;
        public static final int emoji_1f510 = 0x7f0202d1;
        public static final int emoji_1f511 = 0x7f0202d2;
        public static final int emoji_1f512 = 0x7f0202d3;
        public static final int emoji_1f513 = 0x7f0202d4;
        public static final int emoji_1f514 = 0x7f0202d5;
        public static final int emoji_1f515 = 0x7f0202d6;
        public static final int emoji_1f516 = 0x7f0202d7;
        public static final int emoji_1f517 = 0x7f0202d8;
        public static final int emoji_1f518 = 0x7f0202d9;
        public static final int emoji_1f519 = 0x7f0202da;
        public static final int emoji_1f51a = 0x7f0202db;
        public static final int emoji_1f51b = 0x7f0202dc;
        public static final int emoji_1f51c = 0x7f0202dd;
        public static final int emoji_1f51d = 0x7f0202de;
        public static final int emoji_1f51e = 0x7f0202df;
        public static final int emoji_1f51f = 0x7f0202e0;
        public static final int emoji_1f520 = 0x7f0202e1;
        public static final int emoji_1f521 = 0x7f0202e2;
        public static final int emoji_1f522 = 0x7f0202e3;
        public static final int emoji_1f523 = 0x7f0202e4;
        public static final int emoji_1f524 = 0x7f0202e5;
        public static final int emoji_1f525 = 0x7f0202e6;
        public static final int emoji_1f526 = 0x7f0202e7;
        public static final int emoji_1f527 = 0x7f0202e8;
        public static final int emoji_1f528 = 0x7f0202e9;
        public static final int emoji_1f529 = 0x7f0202ea;
        public static final int emoji_1f52a = 0x7f0202eb;
        public static final int emoji_1f52b = 0x7f0202ec;
        public static final int emoji_1f52c = 0x7f0202ed;
        public static final int emoji_1f52d = 0x7f0202ee;
        public static final int emoji_1f52e = 0x7f0202ef;
        public static final int emoji_1f52f = 0x7f0202f0;
        public static final int emoji_1f530 = 0x7f0202f1;
        public static final int emoji_1f531 = 0x7f0202f2;
        public static final int emoji_1f532 = 0x7f0202f3;
        public static final int emoji_1f533 = 0x7f0202f4;
        public static final int emoji_1f534 = 0x7f0202f5;
        public static final int emoji_1f535 = 0x7f0202f6;
        public static final int emoji_1f536 = 0x7f0202f7;
        public static final int emoji_1f537 = 0x7f0202f8;
        public static final int emoji_1f538 = 0x7f0202f9;
        public static final int emoji_1f539 = 0x7f0202fa;
        public static final int emoji_1f53a = 0x7f0202fb;
        public static final int emoji_1f53b = 0x7f0202fc;
        public static final int emoji_1f53c = 0x7f0202fd;
        public static final int emoji_1f53d = 0x7f0202fe;
        public static final int emoji_1f550 = 0x7f0202ff;
        public static final int emoji_1f551 = 0x7f020300;
        public static final int emoji_1f552 = 0x7f020301;
        public static final int emoji_1f553 = 0x7f020302;
        public static final int emoji_1f554 = 0x7f020303;
        public static final int emoji_1f555 = 0x7f020304;
        public static final int emoji_1f556 = 0x7f020305;
        public static final int emoji_1f557 = 0x7f020306;
        public static final int emoji_1f558 = 0x7f020307;
        public static final int emoji_1f559 = 0x7f020308;
        public static final int emoji_1f55a = 0x7f020309;
        public static final int emoji_1f55b = 0x7f02030a;
        public static final int emoji_1f55c = 0x7f02030b;
        public static final int emoji_1f55d = 0x7f02030c;
        public static final int emoji_1f55e = 0x7f02030d;
        public static final int emoji_1f55f = 0x7f02030e;
        public static final int emoji_1f560 = 0x7f02030f;
        public static final int emoji_1f561 = 0x7f020310;
        public static final int emoji_1f562 = 0x7f020311;
        public static final int emoji_1f563 = 0x7f020312;
        public static final int emoji_1f564 = 0x7f020313;
        public static final int emoji_1f565 = 0x7f020314;
        public static final int emoji_1f566 = 0x7f020315;
        public static final int emoji_1f567 = 0x7f020316;
        public static final int emoji_1f5fb = 0x7f020317;
        public static final int emoji_1f5fc = 0x7f020318;
        public static final int emoji_1f5fd = 0x7f020319;
        public static final int emoji_1f5fe = 0x7f02031a;
        public static final int emoji_1f5ff = 0x7f02031b;
        public static final int emoji_1f600 = 0x7f02031c;
        public static final int emoji_1f601 = 0x7f02031d;
        public static final int emoji_1f602 = 0x7f02031e;
        public static final int emoji_1f603 = 0x7f02031f;
        public static final int emoji_1f604 = 0x7f020320;
        public static final int emoji_1f605 = 0x7f020321;
        public static final int emoji_1f606 = 0x7f020322;
        public static final int emoji_1f607 = 0x7f020323;
        public static final int emoji_1f608 = 0x7f020324;
        public static final int emoji_1f609 = 0x7f020325;
        public static final int emoji_1f60a = 0x7f020326;
        public static final int emoji_1f60b = 0x7f020327;
        public static final int emoji_1f60c = 0x7f020328;
        public static final int emoji_1f60d = 0x7f020329;
        public static final int emoji_1f60e = 0x7f02032a;
        public static final int emoji_1f60f = 0x7f02032b;
        public static final int emoji_1f610 = 0x7f02032c;
        public static final int emoji_1f611 = 0x7f02032d;
        public static final int emoji_1f612 = 0x7f02032e;
        public static final int emoji_1f613 = 0x7f02032f;
        public static final int emoji_1f614 = 0x7f020330;
        public static final int emoji_1f615 = 0x7f020331;
        public static final int emoji_1f616 = 0x7f020332;
        public static final int emoji_1f617 = 0x7f020333;
        public static final int emoji_1f618 = 0x7f020334;
        public static final int emoji_1f619 = 0x7f020335;
        public static final int emoji_1f61a = 0x7f020336;
        public static final int emoji_1f61b = 0x7f020337;
        public static final int emoji_1f61c = 0x7f020338;
        public static final int emoji_1f61d = 0x7f020339;
        public static final int emoji_1f61e = 0x7f02033a;
        public static final int emoji_1f61f = 0x7f02033b;
        public static final int emoji_1f620 = 0x7f02033c;
        public static final int emoji_1f621 = 0x7f02033d;
        public static final int emoji_1f622 = 0x7f02033e;
        public static final int emoji_1f623 = 0x7f02033f;
        public static final int emoji_1f624 = 0x7f020340;
        public static final int emoji_1f625 = 0x7f020341;
        public static final int emoji_1f626 = 0x7f020342;
        public static final int emoji_1f627 = 0x7f020343;
        public static final int emoji_1f628 = 0x7f020344;
        public static final int emoji_1f629 = 0x7f020345;
        public static final int emoji_1f62a = 0x7f020346;
        public static final int emoji_1f62b = 0x7f020347;
        public static final int icon_weizhifu=0x7f020503;
        public static final int icon_zhifubao=0x7f020504;
        public static final int img_class_cost_wave01=0x7f020505;
        public static final int img_class_cost_wave02=0x7f020506;
        public static final int img_class_default_01=0x7f020507;
        public static final int img_class_default_02=0x7f020508;
        public static final int img_logon_bg=0x7f020509;
        public static final int inbox_free_tips=0x7f02050a;
        public static final int indicator_bg_bottom=0x7f02050b;
        public static final int indicator_bg_top=0x7f02050c;
        public static final int interact_01_state01=0x7f02050d;
        public static final int interact_01_state02=0x7f02050e;
        public static final int interact_02__me_sound01=0x7f02050f;
        public static final int interact_02__me_sound02=0x7f020510;
        public static final int interact_02__me_sound03=0x7f020511;
        public static final int interact_02__others_sound01=0x7f020512;
        public static final int interact_02__others_sound02=0x7f020513;
        public static final int interact_02__others_sound03=0x7f020514;
        public static final int interact_02_button_bg=0x7f020515;
        public static final int interact_02_button_bg_s=0x7f020516;
        public static final int interact_02_button_under01=0x7f020517;
        public static final int interact_02_button_under01_s=0x7f020518;
        public static final int interact_02_button_under02=0x7f020519;
        public static final int interact_02_button_under02_s=0x7f02051a;
        public static final int interact_02_button_under03=0x7f02051b;
        public static final int interact_02_button_under03_s=0x7f02051c;
        public static final int interact_02_button_under04=0x7f02051d;
        public static final int interact_02_button_under04_s=0x7f02051e;
        public static final int interact_02_delete=0x7f02051f;
        public static final int interact_02_icon01=0x7f020520;
        public static final int interact_02_icon01_s=0x7f020521;
        public static final int interact_02_icon02=0x7f020522;
        public static final int interact_02_icon02_s=0x7f020523;
        public static final int interact_02_talk01=0x7f020524;
        public static final int interact_02_talk01_s=0x7f020525;
        public static final int interact_02_talk02=0x7f020526;
        public static final int interact_02_talk02_s=0x7f020527;
        public static final int interact_02_talk05=0x7f020528;
        public static final int interact_02_talk06=0x7f020529;
        public static final int interact_02_talk07=0x7f02052a;
        public static final int interact_02_talk08=0x7f02052b;
        public static final int interact_02_tape01=0x7f02052c;
        public static final int interact_02_tape02=0x7f02052d;
        public static final int interact_02_tape03=0x7f02052e;
        public static final int interact_02_tape04=0x7f02052f;
        public static final int interact_02_tape05=0x7f020530;
        public static final int interact_02_tape06=0x7f020531;
        public static final int interact_02_tape07=0x7f020532;
        public static final int interact_02_tape08=0x7f020533;
        public static final int interact_1=0x7f020534;
        public static final int interact_2=0x7f020535;
        public static final int interact_but_cou01=0x7f020536;
        public static final int interact_but_cou02=0x7f020537;
        public static final int interact_but_cou03=0x7f020538;
        public static final int interact_but_cou04=0x7f020539;
        public static final int interact_but_cou05=0x7f02053a;
        public static final int interact_but_cou06=0x7f02053b;
        public static final int interact_but_cou07=0x7f02053c;
        public static final int interact_but_cou08=0x7f02053d;
        public static final int interact_but_cou09=0x7f02053e;
        public static final int interact_but_cou10=0x7f02053f;
        public static final int interact_but_cou11=0x7f020540;
        public static final int interact_but_cou12=0x7f020541;
        public static final int interact_but_cou13=0x7f020542;
        public static final int interact_but_cou14=0x7f020543;
        public static final int interact_but_cou15=0x7f020544;
        public static final int interact_but_cou16=0x7f020545;
        public static final int interact_but_cou17=0x7f020546;
        public static final int interact_but_cou18=0x7f020547;
        public static final int interact_but_cou19=0x7f020548;
        public static final int interact_but_cou20=0x7f020549;
        public static final int interact_but_cou21=0x7f02054a;
        public static final int interact_but_cou22=0x7f02054b;
        public static final int interact_but_cou23=0x7f02054c;
        public static final int interact_but_cou24=0x7f02054d;
        public static final int interact_but_cou25=0x7f02054e;
        public static final int interact_but_cou26=0x7f02054f;
        public static final int interact_but_cou27=0x7f020550;
        public static final int interact_but_cou28=0x7f020551;
        public static final int interact_but_cou29=0x7f020552;
        public static final int interact_but_cou30=0x7f020553;
        public static final int interact_but_cou31=0x7f020554;
        public static final int interact_but_cou32=0x7f020555;
        public static final int interact_but_cou33=0x7f020556;
        public static final int interact_but_cou34=0x7f020557;
        public static final int interact_but_cou35=0x7f020558;
        public static final int interact_but_cou36=0x7f020559;
        public static final int interact_but_cou37=0x7f02055a;
        public static final int interact_but_cou38=0x7f02055b;
        public static final int interact_but_cou39=0x7f02055c;
        public static final int interact_but_cou40=0x7f02055d;
        public static final int interact_but_cou41=0x7f02055e;
        public static final int interact_but_cou42=0x7f02055f;
        public static final int interact_but_cou43=0x7f020560;
        public static final int interact_but_cou44=0x7f020561;
        public static final int interact_but_cou45=0x7f020562;
        public static final int interact_but_cou46=0x7f020563;
        public static final int interact_but_cou47=0x7f020564;
        public static final int interact_but_cou48=0x7f020565;
        public static final int interact_but_cou49=0x7f020566;
        public static final int interact_but_cou50=0x7f020567;
        public static final int interact_but_cou51=0x7f020568;
        public static final int interact_but_cou52=0x7f020569;
        public static final int interact_but_function_icon1=0x7f02056a;
        public static final int interact_but_function_icon1_s=0x7f02056b;
        public static final int interact_but_page=0x7f02056c;
        public static final int interact_but_page_s=0x7f02056d;
        public static final int interact_button_under2_selector=0x7f02056e;
        public static final int interact_button_under5_selector=0x7f02056f;
        public static final int interact_button_under6_selector=0x7f020570;
        public static final int interact_button_under7_selector=0x7f020571;
        public static final int interact_button_under_back=0x7f020572;
        public static final int interact_default01=0x7f020573;
        public static final int interaction_network=0x7f020574;
        public static final int introduce_btn_color_selector=0x7f020575;
        public static final int introduce_btn_selector=0x7f020576;
        public static final int jianbian_f5_ef_top_bottom=0x7f020577;
        public static final int label_bb_blue01=0x7f020578;
        public static final int label_send_remind01=0x7f020579;
        public static final int landing_icon01=0x7f02057a;
        public static final int landing_icon02=0x7f02057b;
        public static final int landing_icon03=0x7f02057c;
        public static final int landing_icon04=0x7f02057d;
        public static final int landing_line_left=0x7f02057e;
        public static final int landing_line_right=0x7f02057f;
        public static final int landing_logo=0x7f020580;
        public static final int landing_qq_selector=0x7f020581;
        public static final int landing_wexin_selector=0x7f020582;
        public static final int left_btn=0x7f020583;
        public static final int ling=0x7f020584;
        public static final int linkman_icon3=0x7f020585;
        public static final int linkman_message=0x7f020586;
        public static final int linkman_message_s=0x7f020587;
        public static final int linkman_message_selector=0x7f020588;
        public static final int linkman_phone=0x7f020589;
        public static final int linkman_phone_s=0x7f02058a;
        public static final int linkman_phone_selector=0x7f02058b;
        public static final int load_image_xi=0x7f02058c;
        public static final int load_imagebig=0x7f02058d;
        public static final int loading1920=0x7f02058e;
        public static final int loading_blue=0x7f02058f;
        public static final int loading_cost=0x7f020590;
        public static final int loading_green=0x7f020591;
        public static final int loading_icon=0x7f020592;
        public static final int loading_text01=0x7f020593;
        public static final int loading_text02=0x7f020594;
        public static final int loading_white=0x7f020595;
        public static final int local_image_selector=0x7f020596;
        public static final int location_font=0x7f020597;
        public static final int log_dian=0x7f020598;
        public static final int log_dian_s=0x7f020599;
        public static final int login_back_selector=0x7f02059a;
        public static final int login_bg_back=0x7f02059b;
        public static final int login_bg_back_s=0x7f02059c;
        public static final int login_bg_but2=0x7f02059d;
        public static final int login_bg_login=0x7f02059e;
        public static final int login_btn_selector=0x7f02059f;
        public static final int login_btn_yellow_selector=0x7f0205a0;
        public static final int login_button_register1=0x7f0205a1;
        public static final int login_button_register1_s=0x7f0205a2;
        public static final int login_icon_login=0x7f0205a3;
        public static final int logo29=0x7f0205a4;
        public static final int logo_160=0x7f0205a5;
        public static final int main_bg_but1=0x7f0205a6;
        public static final int main_bg_but1_s=0x7f0205a7;
        public static final int main_button_phone=0x7f0205a8;
        public static final int main_button_phone_s=0x7f0205a9;
        public static final int main_icon01_selector=0x7f0205aa;
        public static final int main_icon02=0x7f0205ab;
        public static final int main_icon02_s=0x7f0205ac;
        public static final int main_icon03=0x7f0205ad;
        public static final int main_icon03_s=0x7f0205ae;
        public static final int main_icon04=0x7f0205af;
        public static final int main_icon04_s=0x7f0205b0;
        public static final int main_icon05=0x7f0205b1;
        public static final int main_icon05_s=0x7f0205b2;
        public static final int main_icon06=0x7f0205b3;
        public static final int main_icon06_s=0x7f0205b4;
        public static final int main_round=0x7f0205b5;
        public static final int main_search=0x7f0205b6;
        public static final int main_search_bg=0x7f0205b7;
        public static final int maintheme_selector=0x7f0205b8;
        public static final int mall_icon1=0x7f0205b9;
        public static final int mall_icon1_s=0x7f0205ba;
        public static final int mall_icon2=0x7f0205bb;
        public static final int mall_icon2_s=0x7f0205bc;
        public static final int mall_icon3=0x7f0205bd;
        public static final int mall_icon3_s=0x7f0205be;
        public static final int mall_icon4=0x7f0205bf;
        public static final int mall_icon4_s=0x7f0205c0;
        public static final int mark_button_share=0x7f0205c1;
        public static final int mark_button_share_s=0x7f0205c2;
        public static final int me_00_bean=0x7f0205c3;
        public static final int me_00_bg800px=0x7f0205c4;
        public static final int me_00_child=0x7f0205c5;
        public static final int me_00_class=0x7f0205c6;
        public static final int me_00_cost=0x7f0205c7;
        public static final int me_00_gift=0x7f0205c8;
        public static final int me_00_help=0x7f0205c9;
        public static final int me_00_shop=0x7f0205ca;
        public static final int me_00_store=0x7f0205cb;
        public static final int me_00_v=0x7f0205cc;
        public static final int me_00_v_1=0x7f0205cd;
        public static final int me_02_edition=0x7f0205ce;
        public static final int me_02_help=0x7f0205cf;
        public static final int me_02_qq=0x7f0205d0;
        public static final int me_02_sug=0x7f0205d1;
        public static final int me_02_terms=0x7f0205d2;
        public static final int me_02_weixin=0x7f0205d3;
        public static final int me_03_default02=0x7f0205d4;
        public static final int me_03_default03=0x7f0205d5;
        public static final int me_03_default04=0x7f0205d6;
        public static final int me_03_help=0x7f0205d7;
        public static final int me_03_help_s=0x7f0205d8;
        public static final int me_03_help_selector=0x7f0205d9;
        public static final int me_03_icon01=0x7f0205da;
        public static final int me_03_icon01_a=0x7f0205db;
        public static final int me_03_icon01_s=0x7f0205dc;
        public static final int me_03_icon01_selector=0x7f0205dd;
        public static final int me_03_icon03=0x7f0205de;
        public static final int me_03_icon04=0x7f0205df;
        public static final int me_04_icon01=0x7f0205e0;
        public static final int me_04_icon02=0x7f0205e1;
        public static final int me_04_icon03=0x7f0205e2;
        public static final int me_04_icon04=0x7f0205e3;
        public static final int me_04_icon13=0x7f0205e4;
        public static final int me_04_share=0x7f0205e5;
        public static final int me_05_add=0x7f0205e6;
        public static final int me_05_add_s=0x7f0205e7;
        public static final int me_05_add_selector=0x7f0205e8;
        public static final int me_06_add=0x7f0205e9;
        public static final int me_06_add_s=0x7f0205ea;
        public static final int me_06_icon01=0x7f0205eb;
        public static final int me_07_default01=0x7f0205ec;
        public static final int me_07_icon01=0x7f0205ed;
        public static final int me_07_icon01_s=0x7f0205ee;
        public static final int me_07_icon01_selector=0x7f0205ef;
        public static final int me_07_icon02=0x7f0205f0;
        public static final int me_07_icon03=0x7f0205f1;
        public static final int me_07_yellow01=0x7f0205f2;
        public static final int me_07_yellow01_s=0x7f0205f3;
        public static final int me_07_yellow01_selector=0x7f0205f4;
        public static final int me_07_yellow02=0x7f0205f5;
        public static final int me_07_yellow02_s=0x7f0205f6;
        public static final int me_07_yellow02_selector=0x7f0205f7;
        public static final int me_07_yellow03=0x7f0205f8;
        public static final int me_07_yellow03_s=0x7f0205f9;
        public static final int me_07_yellow03_selector=0x7f0205fa;
        public static final int me_07_yellow_no=0x7f0205fb;
        public static final int me_icon_sex=0x7f0205fc;
        public static final int me_icon_switch_off=0x7f0205fd;
        public static final int me_icon_switch_on=0x7f0205fe;
        public static final int me_relogin_selector=0x7f0205ff;
        public static final int me_setting_switch_selector=0x7f020600;
        public static final int me_store_btn_selector=0x7f020601;
        public static final int member_icon_delete=0x7f020602;
        public static final int member_icon_delete_s=0x7f020603;
        public static final int member_label1=0x7f020604;
        public static final int member_label2=0x7f020605;
        public static final int mesage_notice=0x7f020606;
        public static final int mesage_notice30=0x7f020607;
        public static final int mm_chat_listitem=0x7f020608;
        public static final int mm_trans=0x7f020609;
        public static final int mychild_line=0x7f02060a;
        public static final int news_sha_bg1=0x7f02060b;
        public static final int nim_action_bar_button_selector=0x7f02060c;
        public static final int nim_audio_animation_list_left=0x7f02060d;
        public static final int nim_audio_animation_list_left_1=0x7f02060e;
        public static final int nim_audio_animation_list_left_2=0x7f02060f;
        public static final int nim_audio_animation_list_left_3=0x7f020610;
        public static final int nim_audio_animation_list_right=0x7f020611;
        public static final int nim_audio_animation_list_right_1=0x7f020612;
        public static final int nim_audio_animation_list_right_2=0x7f020613;
        public static final int nim_audio_animation_list_right_3=0x7f020614;
        public static final int nim_audio_cancel_record_red_bg=0x7f020615;
        public static final int nim_emoji_ck_bg=0x7f020616;
        public static final int nim_emoji_del=0x7f020617;
        public static final int nim_emoji_icon=0x7f020618;
        public static final int nim_emoji_icon_inactive=0x7f020619;
        public static final int nim_emoji_item_selector=0x7f02061a;
        public static final int nim_g_download_progress_bar=0x7f02061b;
        public static final int nim_g_download_progress_bar_bg=0x7f02061c;
        public static final int nim_g_unread_badge=0x7f02061d;
        public static final int nim_ic_failed=0x7f02061e;
        public static final int nim_image_default=0x7f02061f;
        public static final int nim_image_download_failed=0x7f020620;
        public static final int nim_list_item_selector=0x7f020621;
        public static final int nim_loading_small_white=0x7f020622;
        public static final int nim_message_activity_top_tip=0x7f020623;
        public static final int nim_message_button_bottom_add_selector=0x7f020624;
        public static final int nim_message_button_bottom_audio_selector=0x7f020625;
        public static final int nim_message_button_bottom_emoji_selector=0x7f020626;
        public static final int nim_message_button_bottom_text_selector=0x7f020627;
        public static final int nim_message_image_cover_left=0x7f020628;
        public static final int nim_message_image_cover_left_pressed=0x7f020629;
        public static final int nim_message_image_cover_left_selector=0x7f02062a;
        public static final int nim_message_image_cover_right=0x7f02062b;
        public static final int nim_message_image_cover_right_pressed=0x7f02062c;
        public static final int nim_message_image_cover_right_selector=0x7f02062d;
        public static final int nim_message_input_edittext_box_normal=0x7f02062e;
        public static final int nim_message_input_edittext_box_pressed=0x7f02062f;
        public static final int nim_message_input_emotion=0x7f020630;
        public static final int nim_message_input_emotion_pressed=0x7f020631;
        public static final int nim_message_input_keyboard=0x7f020632;
        public static final int nim_message_input_keyboard_pressed=0x7f020633;
        public static final int nim_message_input_plus=0x7f020634;
        public static final int nim_message_input_plus_pressed=0x7f020635;
        public static final int nim_message_input_voice_normal=0x7f020636;
        public static final int nim_message_input_voice_pressed=0x7f020637;
        public static final int nim_message_item_left_selector=0x7f020638;
        public static final int nim_message_item_rich_text_default=0x7f020639;
        public static final int nim_message_item_rich_text_left_selector=0x7f02063a;
        public static final int nim_message_item_rich_text_right_selector=0x7f02063b;
        public static final int nim_message_item_right_selector=0x7f02063c;
        public static final int nim_message_item_round_bg=0x7f02063d;
        public static final int nim_message_left_bg=0x7f02063e;
        public static final int nim_message_left_bg_pressed=0x7f02063f;
        public static final int nim_message_plus_photo_normal=0x7f020640;
        public static final int nim_message_plus_photo_pressed=0x7f020641;
        public static final int nim_message_plus_photo_selector=0x7f020642;
        public static final int nim_message_rich_text_left_bg=0x7f020643;
        public static final int nim_message_rich_text_left_bg_pressed=0x7f020644;
        public static final int nim_message_rich_text_right_bg=0x7f020645;
        public static final int nim_message_rich_text_right_bg_pressed=0x7f020646;
        public static final int nim_message_right_bg=0x7f020647;
        public static final int nim_message_right_bg_pressed=0x7f020648;
        public static final int nim_message_unread_news_icon_normal=0x7f020649;
        public static final int nim_message_unread_news_icon_pressed=0x7f02064a;
        public static final int nim_message_unread_news_icon_selector=0x7f02064b;
        public static final int nim_message_view_bottom=0x7f02064c;
        public static final int nim_moon_page_selected=0x7f02064d;
        public static final int nim_moon_page_unselected=0x7f02064e;
        public static final int nim_new_message_notify=0x7f02064f;
        public static final int nim_picker_preview_disable=0x7f020650;
        public static final int nim_picker_preview_normal=0x7f020651;
        public static final int nim_picker_preview_pressed=0x7f020652;
        public static final int nim_progress_bar_background=0x7f020653;
        public static final int nim_progress_bar_foreground=0x7f020654;
        public static final int nim_progress_small_white=0x7f020655;
        public static final int nim_scrollbar_handle_holo_dark=0x7f020656;
        public static final int nim_unsupport_mime_type=0x7f020657;
        public static final int nim_view_pager_indicator_selector=0x7f020658;
        public static final int no_net_bg=0x7f020659;
        public static final int no_net_icon=0x7f02065a;
        public static final int noti_camera_selector=0x7f02065b;
        public static final int noti_detail_answer_selector_gray=0x7f02065c;
        public static final int noti_detail_btn2_selector=0x7f02065d;
        public static final int noti_detail_btn3_selector=0x7f02065e;
        public static final int noti_img_selector=0x7f02065f;
        public static final int noti_keyboard_selector=0x7f020660;
        public static final int noti_sound_selector=0x7f020661;
        public static final int notice_householder_bg_but_pic=0x7f020662;
        public static final int notice_householder_but_pic_icon1=0x7f020663;
        public static final int notice_householder_but_pic_icon2=0x7f020664;
        public static final int notice_householder_but_sou_button1=0x7f020665;
        public static final int notice_householder_but_sou_button1_s=0x7f020666;
        public static final int notice_householder_but_sou_button2=0x7f020667;
        public static final int notice_householder_but_sou_button2_s=0x7f020668;
        public static final int notice_householder_but_sou_button3=0x7f020669;
        public static final int notice_householder_but_sou_button3_s=0x7f02066a;
        public static final int notice_householder_but_sou_icon2=0x7f02066b;
        public static final int notice_householder_but_sou_icon3=0x7f02066c;
        public static final int notice_householder_but_sou_icon4=0x7f02066d;
        public static final int notice_householder_but_sou_pro1=0x7f02066e;
        public static final int notice_householder_but_sou_pro2=0x7f02066f;
        public static final int notice_householder_but_sou_pro3=0x7f020670;
        public static final int notice_icon2=0x7f020671;
        public static final int notice_icon_back=0x7f020672;
        public static final int notice_icon_del=0x7f020673;
        public static final int notice_icon_state=0x7f020674;
        public static final int notice_icon_tape1=0x7f020675;
        public static final int notice_icon_tape2=0x7f020676;
        public static final int notice_icon_tape3=0x7f020677;
        public static final int notice_icon_tape4=0x7f020678;
        public static final int notice_list_item_bg=0x7f020679;
        public static final int notice_list_item_bg_s=0x7f02067a;
        public static final int notice_list_item_selector=0x7f02067b;
        public static final int notice_old_line2=0x7f02067c;
        public static final int notice_old_pic1=0x7f02067d;
        public static final int notice_old_pic2=0x7f02067e;
        public static final int notice_old_sou_icon1=0x7f02067f;
        public static final int notice_old_sou_icon2=0x7f020680;
        public static final int notice_old_sou_icon3=0x7f020681;
        public static final int notice_receive_item_bg=0x7f020682;
        public static final int notice_sound3=0x7f020683;
        public static final int notice_sound_item_bg=0x7f020684;
        public static final int notice_type_select_bg_42=0x7f020685;
        public static final int notice_type_select_bg_42_s=0x7f020686;
        public static final int notice_type_select_bg_42_selected=0x7f020687;
        public static final int notice_type_selector=0x7f020688;
        public static final int notice_type_selector_42=0x7f020689;
        public static final int noticedialog=0x7f02068a;
        public static final int noticedialog_btn=0x7f02068b;
        public static final int noticedialog_btn_s=0x7f02068c;
        public static final int noticedialog_leftbtn=0x7f02068d;
        public static final int noticedialog_leftbtn_s=0x7f02068e;
        public static final int noticedialog_rightbtn=0x7f02068f;
        public static final int noticedialog_rightbtn_s=0x7f020690;
        public static final int notidialog_btn_selector=0x7f020691;
        public static final int notidialog_leftbtn_selector=0x7f020692;
        public static final int notidialog_rightbtn_selector=0x7f020693;
        public static final int notification_btn=0x7f020694;
        public static final int notification_btn_s=0x7f020695;
        public static final int outbox_icon_arrowhead=0x7f020696;
        public static final int outbox_icon_discuss=0x7f020697;
        public static final int outbox_icon_loading=0x7f020698;
        public static final int outbox_icon_lose=0x7f020699;
        public static final int outbox_icon_opt=0x7f02069a;
        public static final int outbox_icon_read=0x7f02069b;
        public static final int page_indicator=0x7f02069c;
        public static final int page_indicator_bg = 0x7f02069d;
        public static final int page_indicator_focused = 0x7f02069e;
        public static final int photo_changed_nor = 0x7f02069f;
        public static final int photo_changed_sel = 0x7f0206a0;
        public static final int photo_selector = 0x7f0206a1;
        public static final int point_selector = 0x7f0206a2;
        public static final int popup_item_above_bg_selector = 0x7f0206a3;
        public static final int popup_item_bellow_bg_selector = 0x7f0206a4;
        public static final int popup_student_name_help_bg = 0x7f0206a5;
        public static final int preview_revolve = 0x7f0206a6;
        public static final int preview_revolve_s = 0x7f0206a7;
        public static final int profile_address = 0x7f0206a8;
        public static final int profile_bg = 0x7f0206a9;
        public static final int profile_default01 = 0x7f0206aa;
        public static final int profile_default02 = 0x7f0206ab;
        public static final int profile_label = 0x7f0206ac;
        public static final int profile_like_bg = 0x7f0206ad;
        public static final int profile_list_01 = 0x7f0206ae;
        public static final int profile_list_02 = 0x7f0206af;
        public static final int profile_list_bg = 0x7f0206b0;
        public static final int profile_more = 0x7f0206b1;
        public static final int profile_more_s = 0x7f0206b2;
        public static final int profile_more_selector = 0x7f0206b3;
        public static final int profile_user_bg = 0x7f0206b4;
        public static final int progress_blue = 0x7f0206b5;
        public static final int progress_horizontal_upload = 0x7f0206b6;
        public static final int progress_juhua = 0x7f0206b7;
        public static final int progress_vertical_video_focus = 0x7f0206b8;
        public static final int progress_white = 0x7f0206b9;
        public static final int progressbar_bg = 0x7f0206ba;
        public static final int progressbar_webview_style = 0x7f0206bb;
        public static final int progressbar_white = 0x7f0206bc;
        public static final int public_item_bg = 0x7f0206bd;
        public static final int public_item_bg_f5_r_5 = 0x7f0206be;
        public static final int public_item_bg_s = 0x7f0206bf;
        public static final int public_item_selector = 0x7f0206c0;
        public static final int public_load_image = 0x7f0206c1;
        public static final int publish_blue_button = 0x7f0206c2;
        public static final int publish_green_button = 0x7f0206c3;
        public static final int publish_red_button = 0x7f0206c4;
        public static final int pull_refresh_loading = 0x7f0206c5;
        public static final int qingdou = 0x7f0206c6;
        public static final int qq_selector = 0x7f0206c7;
        public static final int rec_zoom_button = 0x7f0206c8;
        public static final int record_pause_selector = 0x7f0206c9;
        public static final int record_play_selector = 0x7f0206ca;
        public static final int record_twinkle_pic = 0x7f0206cb;
        public static final int red_btn_selector = 0x7f0206cc;
        public static final int register_btn_selector = 0x7f0206cd;
        public static final int right_btn = 0x7f0206ce;
        public static final int round_bule_light_all_3_bg = 0x7f0206cf;
        public static final int round_green_all_3_bg = 0x7f0206d0;
        public static final int round_main_2 = 0x7f0206d1;
        public static final int round_white_chun_10_bg = 0x7f0206d2;
        public static final int round_white_full_gary_s_r_5 = 0x7f0206d3;
        public static final int round_yellow_all_3_bg = 0x7f0206d4;
        public static final int sanjiaoxing = 0x7f0206d5;
        public static final int sanjiaoxing_top = 0x7f0206d6;
        public static final int search_border = 0x7f0206d7;
        public static final int seek_bar_pop = 0x7f0206d8;
        public static final int seek_thumb = 0x7f0206d9;
        public static final int seek_thumb_normal = 0x7f0206da;
        public static final int seek_thumb_pressed = 0x7f0206db;
        public static final int seekbar_background = 0x7f0206dc;
        public static final int seekbar_define_style = 0x7f0206dd;
        public static final int seekbar_progress = 0x7f0206de;
        public static final int seekbar_second_progress = 0x7f0206df;
        public static final int seekbar_thumb = 0x7f0206e0;
        public static final int selector_card_praise = 0x7f0206e1;
        public static final int selector_card_praise_bg = 0x7f0206e2;
        public static final int selector_null = 0x7f0206e3;
        public static final int selector_profile_like = 0x7f0206e4;
        public static final int selector_tabtext = 0x7f0206e5;
        public static final int selector_topic_praise = 0x7f0206e6;
        public static final int send1_button_but = 0x7f0206e7;
        public static final int send1_button_but_s = 0x7f0206e8;
        public static final int send1_down_button3 = 0x7f0206e9;
        public static final int send1_icon1_sound = 0x7f0206ea;
        public static final int send1_sound1 = 0x7f0206eb;
        public static final int send1_sound2 = 0x7f0206ec;
        public static final int send_bg = 0x7f0206ed;
        public static final int send_bg_classify1 = 0x7f0206ee;
        public static final int send_bg_classify1_2 = 0x7f0206ef;
        public static final int send_bg_classify1_2_s = 0x7f0206f0;
        public static final int send_bg_classify1_s = 0x7f0206f1;
        public static final int send_bg_classify2 = 0x7f0206f2;
        public static final int send_bg_classify2_2 = 0x7f0206f3;
        public static final int send_bg_classify2_2_s = 0x7f0206f4;
        public static final int send_bg_classify2_s = 0x7f0206f5;
        public static final int send_icon_arrow1 = 0x7f0206f6;
        public static final int send_icon_arrow2 = 0x7f0206f7;
        public static final int send_icon_count = 0x7f0206f8;
        public static final int send_icon_count_s = 0x7f0206f9;
        public static final int send_icon_cue = 0x7f0206fa;
        public static final int send_icon_cue_s = 0x7f0206fb;
        public static final int send_notice_selector = 0x7f0206fc;
        public static final int set_bg_text = 0x7f0206fd;
        public static final int set_bg_text_s1 = 0x7f0206fe;
        public static final int set_button1 = 0x7f0206ff;
        public static final int set_button1_s = 0x7f020700;
        public static final int set_button1_selector = 0x7f020701;
        public static final int settingdialog_bottombtn = 0x7f020702;
        public static final int settingdialog_bottombtn_s = 0x7f020703;
        public static final int settingdialog_bottombtn_selector = 0x7f020704;
        public static final int settingdialog_btn = 0x7f020705;
        public static final int settingdialog_btn_s = 0x7f020706;
        public static final int settingdialog_btn_selector = 0x7f020707;
        public static final int settingdialog_centrebtn = 0x7f020708;
        public static final int settingdialog_centrebtn_s = 0x7f020709;
        public static final int settingdialog_centrebtn_selector = 0x7f02070a;
        public static final int settingdialog_middlebtn = 0x7f02070b;
        public static final int settingdialog_middlebtn_s = 0x7f02070c;
        public static final int settingdialog_middlebtn_selector = 0x7f02070d;
        public static final int settingdialog_topbtn = 0x7f02070e;
        public static final int settingdialog_topbtn_s = 0x7f02070f;
        public static final int settingdialog_topbtn_selector = 0x7f020710;
        public static final int shake_umeng_socialize_close = 0x7f020711;
        public static final int shake_umeng_socialize_close_button_style = 0x7f020712;
        public static final int shake_umeng_socialize_close_pressed = 0x7f020713;
        public static final int shake_umeng_socialize_edittext_corner = 0x7f020714;
        public static final int shake_umeng_socialize_imgview_border = 0x7f020715;
        public static final int shake_umeng_socialize_preview_edit_corners_style = 0x7f020716;
        public static final int shake_umeng_socialize_shake_layout_corner = 0x7f020717;
        public static final int shake_umeng_socialize_share_btn_style = 0x7f020718;
        public static final int shape_000_4d0 = 0x7f020719;
        public static final int shape_000_580 = 0x7f02071a;
        public static final int shape_5t_5r = 0x7f02071b;
        public static final int shape_black_r5 = 0x7f02071c;
        public static final int share = 0x7f02071d;
        public static final int share_maintheme_seleter = 0x7f02071e;
        public static final int share_white_seleter = 0x7f02071f;
        public static final int show_pw_selector = 0x7f020720;
        public static final int sound_recording_dialog_bg = 0x7f020721;
        public static final int state3_1 = 0x7f020722;
        public static final int strip_line = 0x7f020723;
        public static final int student_iocn_position = 0x7f020724;
        public static final int student_iocn_position_s = 0x7f020725;
        public static final int subject_enabled = 0x7f02083c;
        public static final int subject_normal = 0x7f02083d;
        public static final int suspension_guide02_01 = 0x7f020726;
        public static final int suspension_guide02_02 = 0x7f020727;
        public static final int suspension_guide04_01 = 0x7f020728;
        public static final int suspension_guide04_02 = 0x7f020729;
        public static final int suspension_guide06_01 = 0x7f02072a;
        public static final int suspension_guide06_02 = 0x7f02072b;
        public static final int suspension_guide07_01 = 0x7f02072c;
        public static final int suspension_guide07_02 = 0x7f02072d;
        public static final int suspension_guide08_01 = 0x7f02072e;
        public static final int suspension_guide08_02 = 0x7f02072f;
        public static final int suspension_guide09_01 = 0x7f020730;
        public static final int suspension_guide09_02 = 0x7f020731;
        public static final int switch_unselected_left_selector = 0x7f020732;
        public static final int switch_unselected_right_selector = 0x7f020733;
        public static final int text_seletor = 0x7f020734;
        public static final int title_selector_t_5t_r = 0x7f020735;
        public static final int top_bg = 0x7f020736;
        public static final int top_portrait_image_stroke_normal = 0x7f020737;
        public static final int top_portrait_image_stroke_pressed = 0x7f020738;
        public static final int topbar_rightbutton = 0x7f020739;
        public static final int topic_header_btn_bg = 0x7f02073a;
        public static final int topic_publish_selector = 0x7f02073b;
        public static final int transparent = 0x7f02073c;
        public static final int turnimg_selector = 0x7f02073d;
        public static final int umeng_socialize_action_back = 0x7f02073e;
        public static final int umeng_socialize_action_back_normal = 0x7f02073f;
        public static final int umeng_socialize_action_back_selected = 0x7f020740;
        public static final int umeng_socialize_action_like = 0x7f020741;
        public static final int umeng_socialize_action_personal_icon = 0x7f020742;
        public static final int umeng_socialize_action_personal_normal = 0x7f020743;
        public static final int umeng_socialize_action_personal_selected = 0x7f020744;
        public static final int umeng_socialize_action_share_icon = 0x7f020745;
        public static final int umeng_socialize_action_share_normal = 0x7f020746;
        public static final int umeng_socialize_action_share_selected = 0x7f020747;
        public static final int umeng_socialize_action_unlike = 0x7f020748;
        public static final int umeng_socialize_actionbar_bg = 0x7f020749;
        public static final int umeng_socialize_at_button = 0x7f02074a;
        public static final int umeng_socialize_at_normal = 0x7f02074b;
        public static final int umeng_socialize_at_selected = 0x7f02074c;
        public static final int umeng_socialize_bind_bg = 0x7f02074d;
        public static final int umeng_socialize_button_blue = 0x7f02074e;
        public static final int umeng_socialize_button_grey = 0x7f02074f;
        public static final int umeng_socialize_button_grey_blue = 0x7f020750;
        public static final int umeng_socialize_button_login = 0x7f020751;
        public static final int umeng_socialize_button_login_normal = 0x7f020752;
        public static final int umeng_socialize_button_login_pressed = 0x7f020753;
        public static final int umeng_socialize_button_red = 0x7f020754;
        public static final int umeng_socialize_button_red_blue = 0x7f020755;
        public static final int umeng_socialize_button_white = 0x7f020756;
        public static final int umeng_socialize_button_white_blue = 0x7f020757;
        public static final int umeng_socialize_checked = 0x7f020758;
        public static final int umeng_socialize_comment_bg = 0x7f020759;
        public static final int umeng_socialize_comment_icon = 0x7f02075a;
        public static final int umeng_socialize_comment_item_bg_shape = 0x7f02075b;
        public static final int umeng_socialize_comment_normal = 0x7f02075c;
        public static final int umeng_socialize_comment_selected = 0x7f02075d;
        public static final int umeng_socialize_commnet_header_bg = 0x7f02075e;
        public static final int umeng_socialize_default_avatar = 0x7f02075f;
        public static final int umeng_socialize_divider_line = 0x7f020760;
        public static final int umeng_socialize_douban_off = 0x7f020761;
        public static final int umeng_socialize_douban_on = 0x7f020762;
        public static final int umeng_socialize_evernote = 0x7f020763;
        public static final int umeng_socialize_evernote_gray = 0x7f020764;
        public static final int umeng_socialize_facebook = 0x7f020765;
        public static final int umeng_socialize_facebook_close = 0x7f020766;
        public static final int umeng_socialize_facebook_off = 0x7f020767;
        public static final int umeng_socialize_fetch_image = 0x7f020768;
        public static final int umeng_socialize_fetch_location_disabled = 0x7f020769;
        public static final int umeng_socialize_flickr = 0x7f02076a;
        public static final int umeng_socialize_flickr_gray = 0x7f02076b;
        public static final int umeng_socialize_follow_check = 0x7f02076c;
        public static final int umeng_socialize_follow_off = 0x7f02076d;
        public static final int umeng_socialize_follow_on = 0x7f02076e;
        public static final int umeng_socialize_gmail_off = 0x7f02076f;
        public static final int umeng_socialize_gmail_on = 0x7f020770;
        public static final int umeng_socialize_google = 0x7f020771;
        public static final int umeng_socialize_instagram_off = 0x7f020772;
        public static final int umeng_socialize_instagram_on = 0x7f020773;
        public static final int umeng_socialize_kakao = 0x7f020774;
        public static final int umeng_socialize_kakao_gray = 0x7f020775;
        public static final int umeng_socialize_laiwang = 0x7f020776;
        public static final int umeng_socialize_laiwang_dynamic = 0x7f020777;
        public static final int umeng_socialize_laiwang_dynamic_gray = 0x7f020778;
        public static final int umeng_socialize_laiwang_gray = 0x7f020779;
        public static final int umeng_socialize_light_bar_bg = 0x7f02077a;
        public static final int umeng_socialize_light_bar_bg_pad = 0x7f02077b;
        public static final int umeng_socialize_line = 0x7f02077c;
        public static final int umeng_socialize_line_gray = 0x7f02077d;
        public static final int umeng_socialize_linkedin = 0x7f02077e;
        public static final int umeng_socialize_linkedin_gray = 0x7f02077f;
        public static final int umeng_socialize_location_grey = 0x7f020780;
        public static final int umeng_socialize_location_ic = 0x7f020781;
        public static final int umeng_socialize_location_mark = 0x7f020782;
        public static final int umeng_socialize_location_off = 0x7f020783;
        public static final int umeng_socialize_location_on = 0x7f020784;
        public static final int umeng_socialize_nav_bar_bg = 0x7f020785;
        public static final int umeng_socialize_nav_bar_bg_pad = 0x7f020786;
        public static final int umeng_socialize_oauth_check = 0x7f020787;
        public static final int umeng_socialize_oauth_check_off = 0x7f020788;
        public static final int umeng_socialize_oauth_check_on = 0x7f020789;
        public static final int umeng_socialize_pinterest = 0x7f02078a;
        public static final int umeng_socialize_pinterest_gray = 0x7f02078b;
        public static final int umeng_socialize_pocket = 0x7f02078c;
        public static final int umeng_socialize_pocket_gray = 0x7f02078d;
        public static final int umeng_socialize_pulltorefresh_arrow = 0x7f02078e;
        public static final int umeng_socialize_pv = 0x7f02078f;
        public static final int umeng_socialize_qq_off = 0x7f020790;
        public static final int umeng_socialize_qq_on = 0x7f020791;
        public static final int umeng_socialize_qzone_off = 0x7f020792;
        public static final int umeng_socialize_qzone_on = 0x7f020793;
        public static final int umeng_socialize_refersh = 0x7f020794;
        public static final int umeng_socialize_renren_off = 0x7f020795;
        public static final int umeng_socialize_renren_on = 0x7f020796;
        public static final int umeng_socialize_search_icon = 0x7f020797;
        public static final int umeng_socialize_shape_solid_black = 0x7f020798;
        public static final int umeng_socialize_shape_solid_grey = 0x7f020799;
        public static final int umeng_socialize_share_music = 0x7f02079a;
        public static final int umeng_socialize_share_pic = 0x7f02079b;
        public static final int umeng_socialize_share_to_button = 0x7f02079c;
        public static final int umeng_socialize_share_transparent_corner = 0x7f02079d;
        public static final int umeng_socialize_share_video = 0x7f02079e;
        public static final int umeng_socialize_shareboard_item_background = 0x7f02079f;
        public static final int umeng_socialize_sidebar_normal = 0x7f0207a0;
        public static final int umeng_socialize_sidebar_selected = 0x7f0207a1;
        public static final int umeng_socialize_sidebar_selector = 0x7f0207a2;
        public static final int umeng_socialize_sina_off = 0x7f0207a3;
        public static final int umeng_socialize_sina_on = 0x7f0207a4;
        public static final int umeng_socialize_sms_off = 0x7f0207a5;
        public static final int umeng_socialize_sms_on = 0x7f0207a6;
        public static final int umeng_socialize_switchbutton_bottom = 0x7f0207a7;
        public static final int umeng_socialize_switchbutton_btn_pressed = 0x7f0207a8;
        public static final int umeng_socialize_switchbutton_btn_unpressed = 0x7f0207a9;
        public static final int umeng_socialize_switchbutton_frame = 0x7f0207aa;
        public static final int umeng_socialize_switchbutton_mask = 0x7f0207ab;
        public static final int umeng_socialize_switchimage_choose = 0x7f0207ac;
        public static final int umeng_socialize_switchimage_unchoose = 0x7f0207ad;
        public static final int umeng_socialize_title_back_bt = 0x7f0207ae;
        public static final int umeng_socialize_title_back_bt_normal = 0x7f0207af;
        public static final int umeng_socialize_title_back_bt_selected = 0x7f0207b0;
        public static final int umeng_socialize_title_right_bt = 0x7f0207b1;
        public static final int umeng_socialize_title_right_bt_normal = 0x7f0207b2;
        public static final int umeng_socialize_title_right_bt_selected = 0x7f0207b3;
        public static final int umeng_socialize_title_tab_button_left = 0x7f0207b4;
        public static final int umeng_socialize_title_tab_button_right = 0x7f0207b5;
        public static final int umeng_socialize_title_tab_left_normal = 0x7f0207b6;
        public static final int umeng_socialize_title_tab_left_pressed = 0x7f0207b7;
        public static final int umeng_socialize_title_tab_right_normal = 0x7f0207b8;
        public static final int umeng_socialize_title_tab_right_pressed = 0x7f0207b9;
        public static final int umeng_socialize_tumblr = 0x7f0207ba;
        public static final int umeng_socialize_tumblr_gray = 0x7f0207bb;
        public static final int umeng_socialize_twitter = 0x7f0207bc;
        public static final int umeng_socialize_tx_off = 0x7f0207bd;
        public static final int umeng_socialize_tx_on = 0x7f0207be;
        public static final int umeng_socialize_wechat = 0x7f0207bf;
        public static final int umeng_socialize_wechat_gray = 0x7f0207c0;
        public static final int umeng_socialize_whatsapp = 0x7f0207c1;
        public static final int umeng_socialize_whatsapp_gray = 0x7f0207c2;
        public static final int umeng_socialize_window_shadow_pad = 0x7f0207c3;
        public static final int umeng_socialize_wxcircle = 0x7f0207c4;
        public static final int umeng_socialize_wxcircle_gray = 0x7f0207c5;
        public static final int umeng_socialize_x_button = 0x7f0207c6;
        public static final int umeng_socialize_yixin = 0x7f0207c7;
        public static final int umeng_socialize_yixin_circle = 0x7f0207c8;
        public static final int umeng_socialize_yixin_circle_gray = 0x7f0207c9;
        public static final int umeng_socialize_yixin_gray = 0x7f0207ca;
        public static final int umeng_socialize_ynote = 0x7f0207cb;
        public static final int umeng_socialize_ynote_gray = 0x7f0207cc;
        public static final int unified_button01 = 0x7f0207cd;
        public static final int unified_button01_s = 0x7f0207ce;
        public static final int unified_button02 = 0x7f0207cf;
        public static final int unified_button02_s = 0x7f0207d0;
        public static final int unified_button02_selector = 0x7f0207d1;
        public static final int unified_button05 = 0x7f0207d2;
        public static final int unified_button05_no = 0x7f0207d3;
        public static final int unified_button05_s = 0x7f0207d4;
        public static final int unified_button05_selector = 0x7f0207d5;
        public static final int unified_icon01 = 0x7f0207d6;
        public static final int unified_icon01_s = 0x7f0207d7;
        public static final int unified_icon03 = 0x7f0207d8;
        public static final int unified_load = 0x7f0207d9;
        public static final int unified_remove = 0x7f0207da;
        public static final int unified_remove02_02 = 0x7f0207db;
        public static final int unified_renovate = 0x7f0207dc;
        public static final int unified_renovate1 = 0x7f0207dd;
        public static final int unsent_icon_loading = 0x7f0207de;
        public static final int unsent_icon_nor = 0x7f0207df;
        public static final int unsent_icon_press = 0x7f0207e0;
        public static final int unsent_selector = 0x7f0207e1;
        public static final int upgrade_bg = 0x7f0207e2;
        public static final int upgrade_button = 0x7f0207e3;
        public static final int upgrade_button_s = 0x7f0207e4;
        public static final int upgrade_logo = 0x7f0207e5;
        public static final int upgrade_remove = 0x7f0207e6;
        public static final int upgrade_remove_s = 0x7f0207e7;
        public static final int upgrade_remove_selector = 0x7f0207e8;
        public static final int user_dialog_bg = 0x7f0207e9;
        public static final int video_back_selector = 0x7f0207ea;
        public static final int video_seekbar = 0x7f0207eb;
        public static final int voice_bg = 0x7f0207ec;
        public static final int vote_edit_text_bg_focus = 0x7f0207ed;
        public static final int vote_edit_text_bg_normal = 0x7f0207ee;
        public static final int vote_title_edit_text_bg_focus = 0x7f0207ef;
        public static final int vote_title_edit_text_bg_normal = 0x7f0207f0;
        public static final int wechat_circle_selector = 0x7f0207f1;
        public static final int wechat_selector = 0x7f0207f2;
        public static final int wheel_bg = 0x7f0207f3;
        public static final int wheel_date_val = 0x7f0207f4;
        public static final int wheel_val = 0x7f0207f5;
        public static final int white_loading = 0x7f0207f6;
        public static final int white_soild_circle_bg = 0x7f0207f7;
        public static final int window_ic_sms01 = 0x7f0207f8;
        public static final int year_left = 0x7f0207f9;
        public static final int year_left_2 = 0x7f0207fa;
        public static final int year_right = 0x7f0207fb;
        public static final int year_right_2 = 0x7f0207fc;
        public static final int you = 0x7f0207fd;
        public static final int ysf_action_bar_icon_transparent = 0x7f0207fe;
        public static final int ysf_amplitude_1 = 0x7f0207ff;
        public static final int ysf_amplitude_2 = 0x7f020800;
        public static final int ysf_amplitude_3 = 0x7f020801;
        public static final int ysf_amplitude_4 = 0x7f020802;
        public static final int ysf_amplitude_5 = 0x7f020803;
        public static final int ysf_amplitude_6 = 0x7f020804;
        public static final int ysf_amplitude_list = 0x7f020805;
        public static final int ysf_audio_record_end = 0x7f020806;
        public static final int ysf_bg_circle_shape = 0x7f020807;
        public static final int ysf_common_btn_text_color_selector = 0x7f020808;
        public static final int ysf_common_dialog_unicorn_bg = 0x7f020809;
        public static final int ysf_common_dialog_unicorn_btn_left_bg_selector = 0x7f02080a;
        public static final int ysf_common_dialog_unicorn_btn_right_bg_selector = 0x7f02080b;
        public static final int ysf_common_dialog_unicorn_single_btn_bg_selector = 0x7f02080c;
        public static final int ysf_def_avatar_staff = 0x7f02080d;
        public static final int ysf_def_avatar_user = 0x7f02080e;
        public static final int ysf_evaluation_button_bg = 0x7f02080f;
        public static final int ysf_evaluation_common = 0x7f020810;
        public static final int ysf_evaluation_dialog_bg = 0x7f020811;
        public static final int ysf_evaluation_dialog_btn_submit_bg_selector = 0x7f020812;
        public static final int ysf_evaluation_dialog_close = 0x7f020813;
        public static final int ysf_evaluation_dialog_select_text_bg = 0x7f020814;
        public static final int ysf_evaluation_dialog_select_text_bg_selector = 0x7f020815;
        public static final int ysf_evaluation_dialog_select_text_selector = 0x7f020816;
        public static final int ysf_evaluation_dissatisfied = 0x7f020817;
        public static final int ysf_evaluation_message_item_bg = 0x7f020818;
		public static final int ysf_evaluation_much_dissatisfied = 0x7f020819;
		public static final int ysf_evaluation_much_satisfaction = 0x7f02081a;
		public static final int ysf_evaluation_remark_border = 0x7f02081b;
		public static final int ysf_evaluation_satisfaction = 0x7f02081c;
		public static final int ysf_evaluation_star_complete_dark = 0x7f02081d;
		public static final int ysf_evaluation_star_complete_light = 0x7f02081e;
		public static final int ysf_evaluation_star_disabled_dark = 0x7f02081f;
		public static final int ysf_evaluation_star_disabled_light = 0x7f020820;
		public static final int ysf_evaluation_star_enabled_dark = 0x7f020821;
		public static final int ysf_evaluation_star_enabled_light = 0x7f020822;
		public static final int ysf_evaluation_star_level_list_dark = 0x7f020823;
		public static final int ysf_evaluation_star_level_list_light = 0x7f020824;
		public static final int ysf_ic_selected = 0x7f020825;
		public static final int ysf_message_evaluation_background = 0x7f020826;
		public static final int ysf_message_input_edit_text = 0x7f020827;
		public static final int ysf_message_input_edit_text_default = 0x7f020828;
		public static final int ysf_message_input_edit_text_disabled = 0x7f020829;
		public static final int ysf_message_input_edit_text_selected = 0x7f02082a;
		public static final int ysf_message_notification_bg = 0x7f02082b;
		public static final int ysf_play_audio_mode_earphone = 0x7f02082c;
		public static final int ysf_play_audio_mode_speaker = 0x7f02082d;
		public static final int ysf_recording_background = 0x7f02082e;
		public static final int ysf_recording_cancel = 0x7f02082f;
		public static final int ysf_recording_mic = 0x7f020830;
		public static final int ysf_theme_button_shape = 0x7f020831;
		public static final int ysf_title_bar_back_icon = 0x7f020832;
		public static final int ysf_title_bar_back_icon_white = 0x7f020833;
		public static final int ysf_title_bar_back_selector = 0x7f020834;
		public static final int ysf_title_bar_bg = 0x7f020835;
		public static final int ysf_title_bar_bg_black = 0x7f020836;
		public static final int zan = 0x7f020837;
		public static final int zan_s = 0x7f020838;
		public static final int zuo = 0x7f020839;
	}

	public static final class dimen {
		public static final int char_user_photo = 0x7f060000;
		public static final int class_fee_top = 0x7f060001;
		public static final int identity_margin_large = 0x7f060002;
		public static final int identity_margin_middle = 0x7f060003;
		public static final int identity_margin_small = 0x7f060004;
		public static final int identity_nev_height = 0x7f060005;
		public static final int login_icon_top = 0x7f060006;
		public static final int pulbic_abc_size = 0x7f060007;
		public static final int pulbic_content_tp = 0x7f060008;
		public static final int pulbic_contentsize = 0x7f060009;
		public static final int pulbic_lineSpacingExtra = 0x7f06000a;
		public static final int pulbic_titlesize = 0x7f06000b;
		public static final int text_size_large = 0x7f06000f;
		public static final int text_size_mini = 0x7f060010;
		public static final int text_size_normal = 0x7f060011;
		public static final int text_size_small = 0x7f060012;
		public static final int text_size_title = 0x7f060013;
		public static final int text_size_title_larger = 0x7f060014;
		public static final int login_input_height = 0x7f060015;
		public static final int cancel_padding = 0x7f060017;
		public static final int cancel_wh = 0x7f060018;
		public static final int comm_icon_line = 0x7f060019;
		public static final int comm_icon_list_size = 0x7f06001a;
		public static final int comm_icon_size = 0x7f06001b;
		public static final int comm_icon_size_2x = 0x7f06001c;
		public static final int comm_me_icon_size = 0x7f06001d;
		public static final int family_phont_width = 0x7f06001e;
		public static final int header_footer_left_right_padding = 0x7f06001f;
		public static final int header_footer_top_bottom_padding = 0x7f060020;
		public static final int indicator_corner_radius = 0x7f060021;
		public static final int indicator_internal_padding = 0x7f060022;
		public static final int indicator_right_padding = 0x7f060023;
		public static final int input_height = 0x7f060024;
		public static final int input_margin = 0x7f060025;
		public static final int main_img_left_margin = 0x7f060026;
		public static final int main_padding = 0x7f060027;
		public static final int margin_tendp = 0x7f060028;
		public static final int normal_identity_margin_large = 0x7f060029;
		public static final int normal_identity_margin_middle = 0x7f06002a;
		public static final int normal_identity_margin_small = 0x7f06002b;
		public static final int normal_identity_nev_height = 0x7f06002c;
		public static final int notifiy_size = 0x7f06002d;
		public static final int padding_large = 0x7f06002e;
		public static final int padding_medium = 0x7f06002f;
		public static final int padding_small = 0x7f060030;
		public static final int pull_header_height = 0x7f060031;
		public static final int pull_header_padding = 0x7f060032;
		public static final int pull_refresh = 0x7f060033;
		public static final int top_bar_height = 0x7f060034;
		public static final int alphabet_size = 0x7f060016;
		public static final int umeng_socialize_pad_window_height = 0x7f060035;
		public static final int umeng_socialize_pad_window_width = 0x7f060036;
		public static final int version_photo = 0x7f06000c;
		public static final int welcome_bottom_size = 0x7f06000d;
		public static final int welcome_top_size = 0x7f06000e;
		public static final int ysf_action_bar_height = 0x7f060037;
		public static final int ysf_avatar_size = 0x7f060038;
		public static final int ysf_bottom_component_margin_horizontal = 0x7f060039;
		public static final int ysf_bottom_component_margin_vertical = 0x7f06003a;
		public static final int ysf_bubble_head_margin_horizontal = 0x7f06003b;
		public static final int ysf_bubble_layout_margin_side = 0x7f06003c;
		public static final int ysf_bubble_margin_top = 0x7f06003d;
		public static final int ysf_bubble_name_layout_margin_bottom = 0x7f06003e;
		public static final int ysf_bubble_time_layout_margin_bottom = 0x7f06003f;
		public static final int ysf_bubble_time_layout_margin_top = 0x7f060040;
		public static final int ysf_bubble_unread_tip_layout_margin_top = 0x7f060041;
		public static final int ysf_custom_dialog_padding_vertical = 0x7f060042;
		public static final int ysf_dark_line_size = 0x7f060043;
		public static final int ysf_dialog_big_text_size = 0x7f060044;
		public static final int ysf_dialog_light_line_size = 0x7f060045;
		public static final int ysf_dialog_medium_text_size = 0x7f060046;
		public static final int ysf_dialog_normal_text_size = 0x7f060047;
		public static final int ysf_dialog_padding_vertical = 0x7f060048;
		public static final int ysf_dialog_small_text_size = 0x7f060049;
		public static final int ysf_dialog_text_margin_horizontal = 0x7f06004a;
		public static final int ysf_dialog_thick_line_size = 0x7f06004b;
		public static final int ysf_input_panel_image_margin_bottom = 0x7f06004c;
		public static final int ysf_input_panel_image_margin_top = 0x7f06004d;
		public static final int ysf_input_send_button_corner = 0x7f06004e;
		public static final int ysf_input_send_button_padding_hor = 0x7f06004f;
		public static final int ysf_input_send_button_padding_ver = 0x7f060050;
		public static final int ysf_max_text_bubble_width = 0x7f060051;
		public static final int ysf_message_action_list_height = 0x7f060052;
		public static final int ysf_message_input_height = 0x7f060053;
		public static final int ysf_message_thumb_corner = 0x7f060054;
		public static final int ysf_split_one_pixels = 0x7f060055;
		public static final int ysf_title_bar_height = 0x7f060056;
		public static final int ysf_title_bar_text_size = 0x7f060057;
	}

	public static final class color {
		public static final int about_bg_press = 0x7f070000;
		public static final int aliceblue = 0x7f070001;
		public static final int alphabet_normal_color = 0x7f070002;
		public static final int antiquewhite = 0x7f070003;
		public static final int aqua = 0x7f070004;
		public static final int aquamarine = 0x7f070005;
		public static final int azure = 0x7f070006;
		public static final int back = 0x7f070007;
		public static final int beige = 0x7f070008;
		public static final int bisque = 0x7f070009;
		public static final int black = 0x7f07000a;
		public static final int black_of_trans10 = 0x7f07000b;
		public static final int black_of_trans50 = 0x7f07000c;
		public static final int black_to_gray = 0x7f07012e;
		public static final int blanchedalmond = 0x7f07000d;
		public static final int blue = 0x7f07000e;
		public static final int blueviolet = 0x7f07000f;
		public static final int brown = 0x7f070010;
		public static final int burlywood = 0x7f070011;
		public static final int cadetblue = 0x7f070012;
		public static final int calendar_bg = 0x7f070013;
		public static final int card_helper_foot__txt_color = 0x7f070014;
		public static final int chartreuse = 0x7f070015;
		public static final int chat_input_bg = 0x7f070016;
		public static final int chocolate = 0x7f070017;
		public static final int class_fee_bg = 0x7f070018;
		public static final int class_fee_clolect = 0x7f070019;
		public static final int class_fee_num_add = 0x7f07001a;
		public static final int class_fee_num_cut = 0x7f07001b;
		public static final int classfee_manager_parent_01 = 0x7f07001c;
		public static final int classfee_manager_parent_02 = 0x7f07001d;
		public static final int classfee_manager_parent_txt_cyan = 0x7f07001e;
		public static final int classfee_manager_parent_txt_gray = 0x7f07001f;
		public static final int classfee_manager_parent_txt_orange = 0x7f070020;
		public static final int coffe = 0x7f070021;
		public static final int comm_content_gray = 0x7f070022;
		public static final int comm_divider = 0x7f070023;
		public static final int comm_title_hint_gray = 0x7f070024;
		public static final int comment_hint = 0x7f070025;
		public static final int common_bg = 0x7f070026;
		public static final int coral = 0x7f070027;
		public static final int cornflowerblue = 0x7f070028;
		public static final int cornsilk = 0x7f070029;
		public static final int crimson = 0x7f07002a;
		public static final int cyan = 0x7f07002b;
		public static final int darkblue = 0x7f07002c;
		public static final int darkcyan = 0x7f07002d;
		public static final int darkgoldenrod = 0x7f07002e;
		public static final int darkgreen = 0x7f07002f;
		public static final int darkkhaki = 0x7f070030;
		public static final int darkmagenta = 0x7f070031;
		public static final int darkolivegreen = 0x7f070032;
		public static final int darkorange = 0x7f070033;
		public static final int darkorchid = 0x7f070034;
		public static final int darkred = 0x7f070035;
		public static final int darksalmon = 0x7f070036;
		public static final int darkseagreen = 0x7f070037;
		public static final int darkslateblue = 0x7f070038;
		public static final int darkslategray = 0x7f070039;
		public static final int darkslategrey = 0x7f07003a;
		public static final int darkturquoise = 0x7f07003b;
		public static final int darkviolet = 0x7f07003c;
		public static final int deeppink = 0x7f07003d;
		public static final int deepskyblue = 0x7f07003e;
		public static final int del_red = 0x7f07003f;
		public static final int dialog_title_blue = 0x7f070040;
		public static final int dimgray = 0x7f070041;
		public static final int dimgrey = 0x7f070042;
		public static final int discovery_item_line_color = 0x7f070043;
		public static final int discovery_nickname_color = 0x7f070044;
		public static final int discovery_text_gray = 0x7f070045;
		public static final int discovery_text_normal = 0x7f070046;
		public static final int divider_lines = 0x7f070047;
		public static final int dodgerblue = 0x7f070048;
		public static final int fc5857 = 0x7f070049;
		public static final int firebrick = 0x7f07004a;
		public static final int floralwhite = 0x7f07004b;
		public static final int food_item = 0x7f07004c;
		public static final int forestgreen = 0x7f07004d;
		public static final int fuchsia = 0x7f07004e;
		public static final int function_item_click = 0x7f07004f;
		public static final int gainsboro = 0x7f070050;
		public static final int gallery_bg = 0x7f070051;
		public static final int ghostwhite = 0x7f070052;
		public static final int gold = 0x7f070053;
		public static final int golden = 0x7f070054;
		public static final int goldenrod = 0x7f070055;
		public static final int gray_en_red = 0x7f07012f;
		public static final int green = 0x7f070056;
		public static final int greenyellow = 0x7f070057;
		public static final int grey_to_cheng = 0x7f070130;
		public static final int grey_to_orange = 0x7f070131;
		public static final int grey_to_yellow = 0x7f070132;
		public static final int grid_pressed_color = 0x7f070058;
		public static final int group_idx_bg = 0x7f070059;
		public static final int group_idx_normal = 0x7f07005a;
		public static final int group_idx_select = 0x7f07005b;
		public static final int group_idx_select_bg = 0x7f07005c;
		public static final int group_telte_text = 0x7f07005d;
		public static final int guid1_bg = 0x7f07005e;
		public static final int guid2_bg = 0x7f07005f;
		public static final int guid3_bg = 0x7f070060;
		public static final int guid4_bg = 0x7f070061;
		public static final int honeydew = 0x7f070062;
		public static final int hotpink = 0x7f070063;
		public static final int image_stroke = 0x7f070064;
		public static final int img_bg_color = 0x7f070065;
		public static final int indianred = 0x7f070066;
		public static final int indigo = 0x7f070067;
		public static final int input_text_color = 0x7f070068;
		public static final int interact_button_under_sendbtn = 0x7f070069;
		public static final int intronduce_text = 0x7f07006a;
		public static final int item_pressed = 0x7f07006b;
		public static final int ivory = 0x7f07006c;
		public static final int khaki = 0x7f07006d;
		public static final int lavender = 0x7f07006e;
		public static final int lavenderblush = 0x7f07006f;
		public static final int lawngreen = 0x7f070070;
		public static final int left_btn = 0x7f070133;
		public static final int lemonchiffon = 0x7f070071;
		public static final int light_black = 0x7f070072;
		public static final int light_blue = 0x7f070073;
		public static final int light_gray = 0x7f070074;
		public static final int lightblue = 0x7f070075;
		public static final int lightcoral = 0x7f070076;
		public static final int lightcyan = 0x7f070077;
		public static final int lightgoldenrodyellow = 0x7f070078;
		public static final int lightgreen = 0x7f070079;
		public static final int lightgrey = 0x7f07007a;
		public static final int lightpink = 0x7f07007b;
		public static final int lightsalmon = 0x7f07007c;
		public static final int lightseagreen = 0x7f07007d;
		public static final int lightskyblue = 0x7f07007e;
		public static final int lightslategray = 0x7f07007f;
		public static final int lightslategrey = 0x7f070080;
		public static final int lightsteelblue = 0x7f070081;
		public static final int lightyellow = 0x7f070082;
		public static final int lime = 0x7f070083;
		public static final int limegreen = 0x7f070084;
		public static final int line_color = 0x7f070085;
		public static final int linen = 0x7f070086;
		public static final int loading_circle_bg = 0x7f070087;
		public static final int loading_circle_bg_stroke = 0x7f070088;
		public static final int loading_circle_progress = 0x7f070089;
		public static final int magenta = 0x7f07008a;
		public static final int maintheme = 0x7f07008b;
		public static final int maintheme_pressed = 0x7f07008c;
		public static final int maroon = 0x7f07008d;
		public static final int me_point = 0x7f07008e;
		public static final int me_relogin = 0x7f07008f;
		public static final int me_version = 0x7f070090;
		public static final int mediumaquamarine = 0x7f070091;
		public static final int mediumblue = 0x7f070092;
		public static final int mediumorchid = 0x7f070093;
		public static final int mediumpurple = 0x7f070094;
		public static final int mediumseagreen = 0x7f070095;
		public static final int mediumslateblue = 0x7f070096;
		public static final int mediumspringgreen = 0x7f070097;
		public static final int mediumturquoise = 0x7f070098;
		public static final int mediumvioletred = 0x7f070099;
		public static final int message_dial_dark_blue = 0x7f07009a;
		public static final int message_dial_light_blue = 0x7f07009b;
		public static final int midnightblue = 0x7f07009c;
		public static final int mintcream = 0x7f07009d;
		public static final int mistyrose = 0x7f07009e;
		public static final int moccasin = 0x7f07009f;
		public static final int navajowhite = 0x7f0700a0;
		public static final int navy = 0x7f0700a1;
		public static final int noread = 0x7f0700a2;
		public static final int notice_type_select_color = 0x7f0700a3;
		public static final int notice_type_select_color_s = 0x7f0700a4;
		public static final int notice_type_select_color_sss = 0x7f0700a5;
		public static final int notify_content = 0x7f0700a6;
		public static final int notify_pref = 0x7f0700a7;
		public static final int oldlace = 0x7f0700a8;
		public static final int olive = 0x7f0700a9;
		public static final int olivedrab = 0x7f0700aa;
		public static final int orange = 0x7f0700ab;
		public static final int orange_red = 0x7f0700ac;
		public static final int orangered = 0x7f0700ad;
		public static final int orchid = 0x7f0700ae;
		public static final int palegoldenrod = 0x7f0700af;
		public static final int palegreen = 0x7f0700b0;
		public static final int paleturquoise = 0x7f0700b1;
		public static final int palevioletred = 0x7f0700b2;
		public static final int papayawhip = 0x7f0700b3;
		public static final int peachpuff = 0x7f0700b4;
		public static final int peru = 0x7f0700b5;
		public static final int pink = 0x7f0700b6;
		public static final int plum = 0x7f0700b7;
		public static final int powderblue = 0x7f0700b8;
		public static final int province_line_border = 0x7f0700b9;
		public static final int public_load_img = 0x7f0700ba;
		public static final int publish_bottom_press = 0x7f0700bb;
		public static final int publish_bottom_up = 0x7f0700bc;
		public static final int purple = 0x7f0700bd;
		public static final int read = 0x7f0700be;
		public static final int record_time_color = 0x7f0700bf;
		public static final int red = 0x7f0700c0;
		public static final int red_oringe = 0x7f0700c1;
		public static final int replay_bg = 0x7f0700c2;
		public static final int right_btn_bg = 0x7f0700c3;
		public static final int right_btn_color = 0x7f0700c4;
		public static final int right_text_disable = 0x7f0700c5;
		public static final int rosybrown = 0x7f0700c6;
		public static final int royalblue = 0x7f0700c7;
		public static final int saddlebrown = 0x7f0700c8;
		public static final int salmon = 0x7f0700c9;
		public static final int sandybrown = 0x7f0700ca;
		public static final int seagreen = 0x7f0700cb;
		public static final int search_bg = 0x7f0700cc;
		public static final int seashell = 0x7f0700cd;
		public static final int selected_dark_blue = 0x7f0700ce;
		public static final int selected_light_blue = 0x7f0700cf;
		public static final int selector_color_praise_tv = 0x7f070134;
		public static final int send_bar_bg = 0x7f0700d0;
		public static final int share_tv = 0x7f0700d1;
		public static final int sienna = 0x7f0700d2;
		public static final int silver = 0x7f0700d3;
		public static final int skyblue = 0x7f0700d4;
		public static final int slateblue = 0x7f0700d5;
		public static final int slategray = 0x7f0700d6;
		public static final int slategrey = 0x7f0700d7;
		public static final int snow = 0x7f0700d8;
		public static final int springgreen = 0x7f0700d9;
		public static final int steelblue = 0x7f0700da;
		public static final int syallbus_name = 0x7f0700db;
		public static final int tab_text = 0x7f0700dc;
		public static final int tan = 0x7f0700dd;
		public static final int teal = 0x7f0700de;
		public static final int text_num_gray = 0x7f0700df;
		public static final int text_shadow = 0x7f0700e0;
		public static final int theme_blue = 0x7f0700e1;
		public static final int thistle = 0x7f0700e2;
		public static final int toast_tv_color = 0x7f0700e3;
		public static final int tomato = 0x7f0700e4;
		public static final int transparent = 0x7f0700e5;
		public static final int transparentone = 0x7f0700e6;
		public static final int turquoise = 0x7f0700e7;
		public static final int umeng_socialize_color_group = 0x7f0700e8;
		public static final int umeng_socialize_comments_bg = 0x7f0700e9;
		public static final int umeng_socialize_divider = 0x7f0700ea;
		public static final int umeng_socialize_edit_bg = 0x7f0700eb;
		public static final int umeng_socialize_grid_divider_line = 0x7f0700ec;
		public static final int umeng_socialize_list_item_bgcolor = 0x7f0700ed;
		public static final int umeng_socialize_list_item_textcolor = 0x7f0700ee;
		public static final int umeng_socialize_text_friends_list = 0x7f0700ef;
		public static final int umeng_socialize_text_share_content = 0x7f0700f0;
		public static final int umeng_socialize_text_time = 0x7f0700f1;
		public static final int umeng_socialize_text_title = 0x7f0700f2;
		public static final int umeng_socialize_text_ucenter = 0x7f0700f3;
		public static final int umeng_socialize_ucenter_bg = 0x7f0700f4;
		public static final int video_date = 0x7f0700f5;
		public static final int video_uploading_progress = 0x7f0700f6;
		public static final int violet = 0x7f0700f7;
		public static final int web_txt = 0x7f0700f8;
		public static final int web_txt_no = 0x7f0700f9;
		public static final int web_txt_s = 0x7f0700fa;
		public static final int wheat = 0x7f0700fb;
		public static final int white = 0x7f0700fc;
		public static final int white_to_red = 0x7f070135;
		public static final int white_to_yellow = 0x7f070136;
		public static final int whitesmoke = 0x7f0700fd;
		public static final int yellow = 0x7f0700fe;
		public static final int yellow_to_orange = 0x7f070137;
		public static final int ysf_black_000000 = 0x7f0700ff;
		public static final int ysf_black_222222 = 0x7f070100;
		public static final int ysf_black_333333 = 0x7f070101;
		public static final int ysf_black_b3000000 = 0x7f070102;
		public static final int ysf_black_b3000000_disabled = 0x7f070103;
		public static final int ysf_blue_5e94e2 = 0x7f070104;
		public static final int ysf_blue_61a7ea = 0x7f070105;
		public static final int ysf_blue_62a8ea = 0x7f070106;
		public static final int ysf_blue_bbd6f5 = 0x7f070107;
		public static final int ysf_button_color_state_list = 0x7f070138;
		public static final int ysf_edit_text_border_default = 0x7f070108;
		public static final int ysf_evaluation_result_text = 0x7f070109;
		public static final int ysf_evaluation_text_dark = 0x7f07010a;
		public static final int ysf_evaluation_text_dark_disabled = 0x7f07010b;
		public static final int ysf_evaluation_text_light = 0x7f07010c;
		public static final int ysf_evaluation_text_light_disabled = 0x7f07010d;
		public static final int ysf_gray_555555 = 0x7f07010e;
		public static final int ysf_gray_999999 = 0x7f07010f;
		public static final int ysf_gray_b3b3b3 = 0x7f070110;
		public static final int ysf_gray_c5c4c4 = 0x7f070111;
		public static final int ysf_gray_cbd0d8 = 0x7f070112;
		public static final int ysf_gray_cccccc = 0x7f070113;
		public static final int ysf_gray_d9d9d9 = 0x7f070114;
		public static final int ysf_gray_e6e6e6 = 0x7f070115;
		public static final int ysf_gray_eaeaea = 0x7f070116;
		public static final int ysf_gray_ececec = 0x7f070117;
		public static final int ysf_gray_eoeoeo = 0x7f070118;
		public static final int ysf_gray_f1f1f1 = 0x7f070119;
		public static final int ysf_gray_f3f3f3 = 0x7f07011a;
		public static final int ysf_gray_f8f8f8 = 0x7f07011b;
		public static final int ysf_grey_666666 = 0x7f07011c;
		public static final int ysf_input_panel_text_757572 = 0x7f07011d;
		public static final int ysf_message_default_bg = 0x7f07011e;
		public static final int ysf_notification_bg = 0x7f07011f;
		public static final int ysf_notification_text = 0x7f070120;
		public static final int ysf_picker_unselected_color = 0x7f070121;
		public static final int ysf_play_audio_mode_background = 0x7f070122;
		public static final int ysf_recording_background_color = 0x7f070123;
		public static final int ysf_red_9d3b39 = 0x7f070124;
		public static final int ysf_text_link_color_blue = 0x7f070125;
		public static final int ysf_theme_color_disabled = 0x7f070126;
		public static final int ysf_theme_color_normal = 0x7f070127;
		public static final int ysf_theme_color_pressed = 0x7f070128;
		public static final int ysf_tips_background_fff9e2 = 0x7f070129;
		public static final int ysf_tips_text_c08722 = 0x7f07012a;
		public static final int ysf_title_bar_text_color_dark_selector = 0x7f070139;
		public static final int ysf_title_bar_text_color_light_selector = 0x7f07013a;
		public static final int ysf_title_bar_title_color = 0x7f07012b;
		public static final int ysf_translucent_30 = 0x7f07012c;
		public static final int ysf_translucent_black = 0x7f07012d;
	}

	public static final class attr {
        public static final int direction=0x7f010000;
        public static final int emojiconSize=0x7f010001;
        public static final int FitImageView_scaleW=0x7f010002;
        public static final int FitImageView_scaleH=0x7f010003;
        public static final int bottomOffset=0x7f010004;
        public static final int topOffset=0x7f010005;
        public static final int allowSingleTap=0x7f010006;
        public static final int animateOnClick=0x7f010007;
        public static final int animationDuration=0x7f010008;
        public static final int position=0x7f010009;
        public static final int content=0x7f01000b;
        public static final int handle=0x7f01000a;
        public static final int linearFlying=0x7f01000c;
        public static final int weight=0x7f01000d;
        public static final int openedHandle=0x7f01000e;
        public static final int closedHandle=0x7f01000f;
        public static final int pivBorderColor=0x7f010010;
        public static final int pivBorderWidth=0x7f010011;
        public static final int pivBorderRadius=0x7f010012;
        public static final int pivPasswordColor=0x7f010013;
        public static final int pivPasswordWidth=0x7f010014;
        public static final int pivPasswordRadius=0x7f010015;
        public static final int pivPasswordLength=0x7f010016;
        public static final int ptrRefreshableViewBackground=0x7f010017;
        public static final int ptrHeaderBackground=0x7f010018;
        public static final int ptrHeaderTextColor=0x7f010019;
        public static final int ptrHeaderSubTextColor=0x7f01001a;
        public static final int ptrMode=0x7f01001b;
        public static final int ptrShowIndicator=0x7f01001c;
        public static final int ptrDrawable=0x7f01001d;
        public static final int ptrDrawableStart=0x7f01001e;
        public static final int ptrDrawableEnd=0x7f01001f;
        public static final int ptrOverScroll=0x7f010020;
        public static final int ptrHeaderTextAppearance=0x7f010021;
        public static final int ptrSubHeaderTextAppearance=0x7f010022;
        public static final int ptrAnimationStyle=0x7f010023;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f010024;
        public static final int ptrListViewExtrasEnabled=0x7f010025;
        public static final int ptrRotateDrawableWhilePulling=0x7f010026;
        public static final int ptrAdapterViewBackground=0x7f010027;
        public static final int ptrDrawableTop=0x7f010028;
        public static final int ptrDrawableBottom=0x7f010029;
        public static final int roundColor=0x7f01002a;
        public static final int roundProgressColor=0x7f01002b;
        public static final int roundWidth=0x7f01002c;
        public static final int textColor=0x7f01002d;
        public static final int textSize=0x7f01002e;
        public static final int max=0x7f01002f;
        public static final int textIsDisplayable=0x7f010030;
        public static final int style=0x7f010031;
        public static final int riv_corner_radius=0x7f010032;
        public static final int riv_corner_radius_top_left=0x7f010033;
        public static final int riv_corner_radius_top_right=0x7f010034;
        public static final int riv_corner_radius_bottom_left=0x7f010035;
        public static final int riv_corner_radius_bottom_right=0x7f010036;
        public static final int riv_border_width=0x7f010037;
        public static final int riv_border_color=0x7f010038;
        public static final int riv_mutate_background=0x7f010039;
        public static final int riv_oval=0x7f01003a;
        public static final int riv_tile_mode=0x7f01003b;
        public static final int riv_tile_mode_x=0x7f01003c;
        public static final int riv_tile_mode_y=0x7f01003d;
        public static final int ysf_siv_border_width=0x7f01003e;
        public static final int ysf_siv_border_color=0x7f01003f;
        public static final int ysf_siv_border_overlay=0x7f010040;
        public static final int ysf_siv_fill_color=0x7f010041;
        public static final int ysf_siv_shape=0x7f010042;
        public static final int pageWidth=0x7f010043;
        public static final int highlightColor=0x7f010045;
        public static final int barColor=0x7f010044;
        public static final int fadeDuration=0x7f010046;
        public static final int roundRectRadius=0x7f010047;
        public static final int emojiSize=0x7f010048;
        public static final int maxlines=0x7f010049;
        public static final int contactEdtBg=0x7f01004a;
        public static final int deleteButton=0x7f01004b;
        public static final int contactWidth=0x7f01004c;
        public static final int contactEdtTextSize=0x7f01004d;
        public static final int contactEdtTextColor=0x7f01004e;
        public static final int contactEdtHint=0x7f01004f;
        public static final int contactEdtTextMarginLeft=0x7f010050;
        public static final int contactEdtTextMarginTop=0x7f010051;
        public static final int contactDeleteButtonMarginRight=0x7f010053;
        public static final int contactDeleteButtonMarginTop=0x7f010052;
        public static final int focusable=0x7f010054;
        public static final int showCursor=0x7f010055;
	}

	public static final class array {
        public static final int default_smiley_names=0x7f080000;
        public static final int default_smiley_texts=0x7f080001;
        public static final int person_appellate=0x7f080002;
        public static final int video_handle=0x7f080003;
	}

	public static final class anim {
        public static final int applaud_animation=0x7f040000;
        public static final int bottom_in=0x7f040001;
        public static final int bottom_out=0x7f040002;
        public static final int cycle_7=0x7f040003;
        public static final int display_photo_pop_out=0x7f040004;
        public static final int fade_in=0x7f040005;
        public static final int fade_in_250=0x7f040006;
        public static final int fade_out=0x7f040007;
        public static final int fade_out_250=0x7f040008;
        public static final int in_leftright=0x7f040009;
        public static final int in_rightleft=0x7f04000a;
        public static final int left_shake=0x7f04000b;
        public static final int list_expand=0x7f04000c;
        public static final int loading_white=0x7f04000d;
        public static final int mbasewaitdialog_in=0x7f04000e;
        public static final int mbasewaitdialog_out=0x7f04000f;
        public static final int notice_reply=0x7f040010;
        public static final int option_entry_from_bottom=0x7f040011;
        public static final int option_entry_from_top=0x7f040012;
        public static final int option_leave_from_bottom=0x7f040013;
        public static final int option_leave_from_top=0x7f040014;
        public static final int out_leftright=0x7f040015;
        public static final int out_rightleft=0x7f040016;
        public static final int pull_bottom_in=0x7f040017;
        public static final int pull_bottom_out=0x7f040018;
        public static final int pull_rotate_down=0x7f040019;
        public static final int pull_rotate_up=0x7f04001a;
        public static final int pull_top_in=0x7f04001b;
        public static final int pull_top_out=0x7f04001c;
        public static final int push_left_in=0x7f04001d;
        public static final int push_left_out=0x7f04001e;
        public static final int push_right_in=0x7f04001f;
        public static final int push_right_out=0x7f040020;
        public static final int record_voice_pop_in=0x7f040021;
        public static final int record_voice_pop_out=0x7f040022;
        public static final int rotate=0x7f040023;
        public static final int scale_anim=0x7f040024;
        public static final int shake_umeng_socialize_cycle_5=0x7f040025;
        public static final int shake_umeng_socialize_dlg_alpha=0x7f040026;
        public static final int shake_umeng_socialize_dlg_scale=0x7f040027;
        public static final int shake_umeng_socialize_edit_anim=0x7f040028;
        public static final int shake_umeng_socialize_imageview_rotate=0x7f040029;
        public static final int shake_umeng_socialize_scrshot_dlg=0x7f04002a;
        public static final int share_dialog_enter=0x7f04002b;
        public static final int share_dialog_exit=0x7f04002c;
        public static final int slide_in_from_bottom=0x7f04002d;
        public static final int slide_in_from_top=0x7f04002e;
        public static final int slide_out_to_bottom=0x7f04002f;
        public static final int slide_out_to_top=0x7f040030;
        public static final int tag_name_exit=0x7f040031;
        public static final int umeng_socialize_fade_in=0x7f040032;
        public static final int umeng_socialize_fade_out=0x7f040033;
        public static final int umeng_socialize_shareboard_animation_in=0x7f040034;
        public static final int umeng_socialize_shareboard_animation_out=0x7f040035;
        public static final int umeng_socialize_slide_in_from_bottom=0x7f040036;
        public static final int umeng_socialize_slide_out_from_bottom=0x7f040037;
        public static final int voice=0x7f040038;
        public static final int voice_blue=0x7f040039;
        public static final int voice_me=0x7f04003a;
        public static final int voice_white=0x7f04003b;
        public static final int window_in=0x7f04003c;
        public static final int window_out=0x7f04003d;
        public static final int ysf_dialog_enter_animation=0x7f04003e;
        public static final int ysf_dialog_exit_animation=0x7f04003f;
	}

}
