package stubs.server;

import com.google.gson.JsonObject;
import com.qt.Apollo.TReqDeviceActived;
import com.qt.Apollo.TReqInstallStatistics;
import com.qt.Apollo.TReqUpgrade;
import com.qt.Apollo.TResponseUpgrade;
import com.qt.Apollo.TRespGetQiniuUpToken;

import java.util.ArrayList;
import java.util.UUID;

import zeus.E_HTTP_COMMAND;
import zeus.RespConfigCenterGetLoadingAd;
import zeus.RespConfigCenterGetLoadingPic;

/**
 * Part of the server stand-in (start part): what the app asks while it starts (device activation,
 * install statistics, upload token, upgrade check, loading picture and ad) and the file URLs.
 */
public class StartCommands implements Commands {

	@Override
	public void register(Registry r) {
		r.jce(725, this::deviceActivated);
		r.jce(22, this::installStatistics);
		r.jce(703, this::uploadToken);
		r.jce(20, this::upgrade);
		r.thrift(E_HTTP_COMMAND.ECMD_CONFIG_CENTER_GET_LOADING_PIC.getValue(), call -> {
			RespConfigCenterGetLoadingPic resp = new RespConfigCenterGetLoadingPic();
			resp.setPic(config(call.state(), "loadingPic"));
			return Reply.ok(resp);
		});
		r.thrift(E_HTTP_COMMAND.ECMD_CONFIG_CENTER_GET_LOADING_AD.getValue(), call -> {
			RespConfigCenterGetLoadingAd resp = new RespConfigCenterGetLoadingAd();
			resp.setPic(config(call.state(), "adPic"));
			String url = config(call.state(), "adUrl");
			resp.setUrl(url.startsWith("/") ? call.state().baseUrl() + url : url);
			return Reply.ok(resp);
		});
		r.http("/files/", this::file);
	}

	Reply deviceActivated(JceCall call) {
		TReqDeviceActived req = call.req(TReqDeviceActived.class);
		call.state().activatedDevices.put(req.getSDeviceID(), req.getSPhonetype());
		return Reply.ok();
	}

	Reply installStatistics(JceCall call) {
		TReqInstallStatistics req = call.req(TReqInstallStatistics.class);
		call.state().activatedDevices.put(req.getDevice(), req.getDeviceId());
		return Reply.ok();
	}

	/** The upload token and the base URL of stored files (the app keeps it as QiNiuUrl). */
	Reply uploadToken(JceCall call) {
		return Reply.ok(new TRespGetQiniuUpToken(UUID.randomUUID().toString(), call.state().baseUrl() + "/files/"));
	}

	/**
	 * sUpgradeType: 0 forced, 1 optional, 2 no newer version. The latest version is the seed's
	 * upgrade.version, or the system property stubs.upgrade (run.sh: STUBS_UPGRADE=9.9); it is forced
	 * where the seed's upgrade.force, or stubs.upgrade.force (STUBS_UPGRADE_FORCE=1), is 1.
	 */
	Reply upgrade(JceCall call) {
		TReqUpgrade req = call.req(TReqUpgrade.class);
		JsonObject upgrade = call.state().seed().getAsJsonObject("upgrade");
		String latest = System.getProperty("stubs.upgrade", upgrade.get("version").getAsString());
		boolean newer;
		try {
			newer = Float.parseFloat(latest) > Float.parseFloat(req.getStrAppVer());
		} catch (NumberFormatException e) {
			newer = false;
		}
		short type = (short) (!newer ? 2 : Integer.getInteger("stubs.upgrade.force", upgrade.get("force").getAsInt()) == 1 ? 0 : 1);
		String url = newer ? call.state().baseUrl() + upgrade.get("url").getAsString() : "";
		// setting's AppUpdateActivity shows the size and the date (seconds) of a newer version
		byte[] apk = call.state().files().get(upgrade.get("url").getAsString().replace("/files/", ""));
		String size = newer && apk != null ? String.format("%.1fKB", apk.length / 1024f) : "";
		String date = newer ? String.valueOf(System.currentTimeMillis() / 1000) : "";
		return Reply.ok(new TResponseUpgrade(type, latest, url, newer ? upgrade.get("message").getAsString() : "",
				size, new ArrayList<String>(), date));
	}

	/** GET /files/NAME serves a stored file; PUT or POST /files/NAME stores the body under NAME. */
	void file(Exchange ex) throws Exception {
		String name = ex.path.substring("/files/".length());
		if ("GET".equals(ex.method) || "HEAD".equals(ex.method)) {
			byte[] data = ex.state().files().get(name);
			if (data == null) {
				ex.reply(404, "no file " + name);
			} else {
				ex.reply(200, name.endsWith(".png") ? "image/png"
						: name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream", data);
			}
		} else {
			ex.state().files().put(name, ex.body);
			ex.reply(200, ex.state().baseUrl() + "/files/" + name);
		}
	}

	private static String config(State state, String key) {
		JsonObject config = state.seed().getAsJsonObject("config");
		return config != null && config.has(key) ? config.get(key).getAsString() : "";
	}
}
