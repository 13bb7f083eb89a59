/*
 * Broadcast receiver that registers a phone state listener with TelephonyManager on each broadcast
 * it gets. When the call state turns to ringing, the listener calls the registered
 * RingReceiverListener's onActionClose. Callers add the phone state action to their IntentFilter
 * with setAction and supply the listener with setRingReceiver.
 */
package cn.dorrarel.xxt2.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class SystemServiceRingReceiver extends BroadcastReceiver {

	public interface RingReceiverListener {
		public void onActionClose();
	}

	public static final String ACTION = "cn.dorrarel.xxt2.pingan.Receiver.ring";
	
	private RingReceiverListener mListener;

	private PhoneStateListener mPhoneListener = new PhoneStateListener() {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			switch (state) {
			case TelephonyManager.CALL_STATE_RINGING: {
				// 来电状态，通知监听者
				performAction();
			}
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onReceive(Context context, Intent intent) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// With LISTEN_CALL_STATE the listener is called on later call state changes, not only
		// during this broadcast.
		tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	private void performAction() {
		// Nothing happens on ringing until setRingReceiver has supplied a listener.
		if (mListener != null) {
			mListener.onActionClose();
		}
	}

	public void setAction(IntentFilter filter) {
		filter.addAction("android.intent.action.PHONE_STATE");
	}
	
	public void setRingReceiver(RingReceiverListener r) {
		mListener = r;
	}

}
