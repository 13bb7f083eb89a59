package cn.dorrarel.xxt2;

/**
 * This file is an excerpt of a larger resource-constant class. It holds the
 * nested string and raw resource id groups. The other parts of the class hold
 * the remaining resource groups.
 */
public final class R {

    /**
     * 所有的String字符资源id常量
     */
    public static final class string {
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
    };
    /**
     * 所有的raw资源id常量
     */
    public static final class raw {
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
    };
}
