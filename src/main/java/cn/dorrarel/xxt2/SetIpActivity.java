/*
 * Debug screen for choosing the server the app connects to. A radio group either picks one of
 * three preset hosts or reveals manual host and port fields. The OK button validates the choice,
 * stores host and port in the non-clearing preferences, and pushes them into the App singleton, so
 * later request addresses use them at once. The screen also shows a JSON device summary in a text
 * box, and a check box stores the LogSwitch flag.
 */
package cn.dorrarel.xxt2;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.ToastUtil;

public class SetIpActivity extends BaseActivity {

	RadioGroup group;
	Button btn;
	LinearLayout other;
	String ip,port;
	EditText setIp,setPort;
	TextView tip;
	private EditText testInfo;
	private CheckBox debugCb;
	/**
	 * Holds the id of the last checked radio button; it stays 0 until the user picks one, so OK
	 * refuses to save before a choice.
	 */
	int position;
	
	private final String  imServerHost = "im.server.example";
	private final String localServerIp = "192.168.1.12";
	private final String publicServerIp = "203.0.113.82";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setip);
		group=(RadioGroup) findViewById(R.id.group);
		btn=(Button) findViewById(R.id.okbtn);
		other=(LinearLayout) findViewById(R.id.other_network);
		setIp=(EditText) findViewById(R.id.setip_ip);
		setPort=(EditText) findViewById(R.id.setip_port);
		tip=(TextView) findViewById(R.id.tip);
		testInfo = (EditText) findViewById(R.id.test_info);
		testInfo.setText(getDeviceInfo(this));
		debugCb = (CheckBox) findViewById(R.id.debug);
		debugCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0,boolean arg1) {
				// Only writes the flag; the box's initial checked state is not read back from it
				// here.
				noClearPreHelper.setBoolean("LogSwitch",arg1);
			}
		});
		
		// ip is still null at this point, so it is the default shown when no host has been saved.
		tip.setText(noClearPreHelper.getString("apollo_tcp_ip", ip));
		setTopTitle("set server ip");
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup arg0, int id) {
				position=id;
				switch (id) {	
				case R.id.gr01:
					ip=imServerHost;
					other.setVisibility(View.GONE);
					tip.setText(ip);
					setIp.setText(ip);
					break;
				case R.id.gr02:
					ip=localServerIp;
					other.setVisibility(View.GONE);
					tip.setText(ip);
					setIp.setText(ip);
					break;
				case R.id.gr03:
					ip=publicServerIp;
					other.setVisibility(View.GONE);
					tip.setText(ip);
					setIp.setText(ip);
					break;
				case R.id.gr04:
					// Manual mode leaves ip unchanged until OK reads the edit fields.
					other.setVisibility(View.VISIBLE);
					tip.setText("手动输入");
					break;
				default:
					break;
				}
			}
		});
		// Preset hosts always use port 8100; only manual mode can change it, and an empty manual
		// port falls back to this same value.
		port="8100";
		btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// A preset that was never picked leaves ip null, so saving is refused until a
				// host is chosen.
				if (ip==null && position!=R.id.gr04) {
					ToastUtil.showMessage(SetIpActivity.this, "ip为空");
					return;
				}
				// Manual mode reads ip and port fresh from the fields, replacing any preset host
				// picked earlier.
				if (position==R.id.gr04) {
					ip=setIp.getText().toString().trim();
					port=setPort.getText().toString().trim();
					if (ip.equals("")) {
						ToastUtil.showMessage(SetIpActivity.this, "ip为空");
						return;
					}
					if (port.equals("")) {
						port="8100";
					}
				}
				Log.d("setip","设置的网络ip:"+ip+"--端口:"+port);
				// Kept in the non-clearing store so the choice survives, and applied to App right
				// after for the current session.
				noClearPreHelper.setString("apollo_tcp_ip", ip);
				noClearPreHelper.setString("apollo_tcp_port", port);
				// 立即生效：App 的当前服务器地址（请求地址由它拼出）
				App.getInstance().setCurrentIp(ip);
				App.getInstance().setCurrentPort(port);
				
				ToastUtil.showMessage(SetIpActivity.this, "IP设置成功");
				SetIpActivity.this.finish();
			}
		});
	}
	
	/**
	 * Builds JSON with mac and device_id, where an empty device id falls back to the MAC address
	 * and then to ANDROID_ID; e.g. no device id but a MAC gives device_id equal to mac. Any
	 * exception, such as a SecurityException from getDeviceId, makes it return null.
	 */
	public static String getDeviceInfo(Context context) {
			 
		    try{
		      org.json.JSONObject json = new org.json.JSONObject();
		      android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
		          .getSystemService(Context.TELEPHONY_SERVICE);
		 
		      String device_id = tm.getDeviceId();
		      WifiManager wifi = (WifiManager) context.getSystemService(WIFI_SERVICE);
		      String mac = wifi.getConnectionInfo().getMacAddress();
		      json.put("mac", mac);
		 
		      if( TextUtils.isEmpty(device_id) ){
		        device_id = mac;
		      }
		 
		      if( TextUtils.isEmpty(device_id) ){
		        device_id = android.provider.Settings.Secure.getString(context.getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);
		      }
		      
		      json.put("device_id", device_id);
		 
		      return json.toString();
		    }catch(Exception e){
		      e.printStackTrace();
		    }
		 
		    return null;
		  }
}
