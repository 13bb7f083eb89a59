/*
 * Stand-in for the Qiyu customer-service SDK, which no registry serves: the SDK's own R; its
 * rating dialog's resources live in the app's res (strings_others.xml, ysf_evaluation_dialog.xml),
 * so each id here is the app's.
 */
package com.qiyukf.unicorn;

public final class R {
	public static final class id {
		public static final int ysf_evaluation_star = cn.dorrarel.xxt2.R.id.ysf_evaluation_star;
		public static final int ysf_evaluation_text = cn.dorrarel.xxt2.R.id.ysf_evaluation_text;
		public static final int ysf_evaluation_dialog_ll_much_satisfied = cn.dorrarel.xxt2.R.id.ysf_evaluation_dialog_ll_much_satisfied;
		public static final int ysf_evaluation_dialog_ll_satisfied = cn.dorrarel.xxt2.R.id.ysf_evaluation_dialog_ll_satisfied;
		public static final int ysf_evaluation_dialog_ll_common = cn.dorrarel.xxt2.R.id.ysf_evaluation_dialog_ll_common;
		public static final int ysf_evaluation_dialog_ll_dissatisfied = cn.dorrarel.xxt2.R.id.ysf_evaluation_dialog_ll_dissatisfied;
		public static final int ysf_evaluation_dialog_ll_much_dissatisfied = cn.dorrarel.xxt2.R.id.ysf_evaluation_dialog_ll_much_dissatisfied;
		public static final int ysf_evaluation_dialog_tv_much_satisfied = cn.dorrarel.xxt2.R.id.ysf_evaluation_dialog_tv_much_satisfied;
		public static final int ysf_evaluation_dialog_tv_satisfied = cn.dorrarel.xxt2.R.id.ysf_evaluation_dialog_tv_satisfied;
		public static final int ysf_evaluation_dialog_tv_common = cn.dorrarel.xxt2.R.id.ysf_evaluation_dialog_tv_common;
		public static final int ysf_evaluation_dialog_tv_dissatisfied = cn.dorrarel.xxt2.R.id.ysf_evaluation_dialog_tv_dissatisfied;
		public static final int ysf_evaluation_dialog_tv_much_dissatisfied = cn.dorrarel.xxt2.R.id.ysf_evaluation_dialog_tv_much_dissatisfied;
		public static final int ysf_evaluation_dialog_iv_much_satisfied = cn.dorrarel.xxt2.R.id.ysf_evaluation_dialog_iv_much_satisfied;
		public static final int ysf_evaluation_dialog_iv_satisfied = cn.dorrarel.xxt2.R.id.ysf_evaluation_dialog_iv_satisfied;
		public static final int ysf_evaluation_dialog_iv_common = cn.dorrarel.xxt2.R.id.ysf_evaluation_dialog_iv_common;
		public static final int ysf_evaluation_dialog_iv_dissatisfied = cn.dorrarel.xxt2.R.id.ysf_evaluation_dialog_iv_dissatisfied;
		public static final int ysf_evaluation_dialog_iv_much_dissatisfied = cn.dorrarel.xxt2.R.id.ysf_evaluation_dialog_iv_much_dissatisfied;
		public static final int ysf_evaluation_dialog_close = cn.dorrarel.xxt2.R.id.ysf_evaluation_dialog_close;
		public static final int ysf_evaluation_dialog_et_remark = cn.dorrarel.xxt2.R.id.ysf_evaluation_dialog_et_remark;
		public static final int ysf_btn_submit = cn.dorrarel.xxt2.R.id.ysf_btn_submit;
	}

	public static final class string {
		public static final int ysf_evaluation = cn.dorrarel.xxt2.R.string.ysf_evaluation;
		public static final int ysf_evaluation_complete = cn.dorrarel.xxt2.R.string.ysf_evaluation_complete;
		public static final int ysf_evaluation_complete_tips = cn.dorrarel.xxt2.R.string.ysf_evaluation_complete_tips;
		public static final int ysf_evaluation_submit_net_error_text = cn.dorrarel.xxt2.R.string.ysf_evaluation_submit_net_error_text;
		public static final int ysf_evaluation_dialog_message = cn.dorrarel.xxt2.R.string.ysf_evaluation_dialog_message;
	}

	public static final class style {
		public static final int ysf_dialog_default_style = cn.dorrarel.xxt2.R.style.ysf_dialog_default_style;
	}

	public static final class layout {
		public static final int ysf_evaluation_dialog = cn.dorrarel.xxt2.R.layout.ysf_evaluation_dialog;
	}
}
