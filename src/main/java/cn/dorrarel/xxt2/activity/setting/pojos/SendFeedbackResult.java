package cn.dorrarel.xxt2.activity.setting.pojos;

import de.tavendo.autobahn.pojos.Resphonse;

/**
 * 建议反馈
 */
public class SendFeedbackResult extends Resphonse {
}
