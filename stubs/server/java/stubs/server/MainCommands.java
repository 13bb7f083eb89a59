package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.qt.Apollo.TAuditRecord;
import com.qt.Apollo.TReqQueryAuditRecord;
import com.qt.Apollo.TRespQueryAuditRecord;
import com.qt.Apollo.TZoneObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zeus.E_HTTP_COMMAND;
import zeus.RespDiscoveryHomePage;
import zeus.TActivity;
import zeus.TTopAd;

/**
 * Part of the server stand-in: the main tabs' commands.
 * - JCE 401 (query audit records, the join-class applications shown in the message home): the
 *   records live in state.bag(AUDIT_RECORDS) as a List of TAuditRecord; whoever takes a join-class
 *   request (the classes part) adds one there. A user sees the records of the classes he teaches.
 * - Thrift 201 (discovery home page): banners from seed.json "homePage"; hot topics (the topics
 *   with the most posts) and activities (those not over, the most joined first) from the
 *   discovery part's state.
 */
public class MainCommands implements Commands {

	/** Bag key of the join-class applications (List of TAuditRecord). */
	public static final String AUDIT_RECORDS = "audit.records";

	/** At most this many records in one 401 answer. */
	static final int AUDIT_PAGE = 20;

	/** The discovery home shows four hot topic tiles. */
	static final int HOT_TOPICS = 4;

	public static List<TAuditRecord> auditRecords(State state) {
		return state.bag(AUDIT_RECORDS, () -> Collections.synchronizedList(new ArrayList<TAuditRecord>()));
	}

	@Override
	public void register(Registry r) {
		r.jce(401, call -> {
			State.User me = call.user();
			if (me == null) {
				return Reply.error(1, "未登录");
			}
			TReqQueryAuditRecord req = call.req(TReqQueryAuditRecord.class);
			List<TAuditRecord> all = auditRecords(call.state());
			ArrayList<TAuditRecord> mine = new ArrayList<TAuditRecord>();
			synchronized (all) {
				for (TAuditRecord a : all) {
					State.SchoolClass c = call.state().classById(String.valueOf(a.getCid()));
					if (c != null && me.uid.equals(c.teacherUid)) {
						mine.add(a);
					}
				}
			}
			// 最新的在前；flag 2 取 index 之前的更多
			Collections.sort(mine, (a, b) -> Long.compare(b.getIndex(), a.getIndex()));
			ArrayList<TAuditRecord> page = new ArrayList<TAuditRecord>();
			for (TAuditRecord a : mine) {
				if (req.getFlag() == 2 && req.getIndex() > 0 && a.getIndex() >= req.getIndex()) {
					continue;
				}
				if (page.size() < AUDIT_PAGE) {
					page.add(a);
				}
			}
			return Reply.ok(new TRespQueryAuditRecord(page, mine.size()));
		});

		r.thrift(E_HTTP_COMMAND.ECMD_DISCOVERY_HOME_PAGE.getValue(), call -> {
			JsonObject home = call.state().seed().has("homePage") ? call.state().seed().getAsJsonObject("homePage")
					: new JsonObject();
			List<TTopAd> topAds = topAds(home.getAsJsonArray("topAds"));
			List<TZoneObject> zones = new ArrayList<TZoneObject>();
			List<TActivity> activities = new ArrayList<TActivity>();
			DiscoveryCommands.Disc d = DiscoveryCommands.disc(call.state());
			synchronized (d) {
				for (DiscoveryCommands.Zone z : d.zones) {
					zones.add(DiscoveryCommands.zoneObject(call.state(), d, z));
				}
				for (TActivity a : d.activities) {
					TActivity shown = DiscoveryCommands.activity(d, a, call.user());
					if (!shown.isBOver()) {
						activities.add(shown);
					}
				}
			}
			// 热门话题：帖子最多的在前，首页四格；热门活动：未结束的，报名人数最多的在前
			zones.sort((a, b) -> b.getMsgNum() - a.getMsgNum());
			List<TTopAd> hotTopics = new ArrayList<TTopAd>();
			for (TZoneObject z : zones.subList(0, Math.min(HOT_TOPICS, zones.size()))) {
				hotTopics.add(new TTopAd(z.getZid(), z.getPic(), z.getUrl()));
			}
			activities.sort((a, b) -> b.getHotNum() - a.getHotNum());
			return Reply.ok(new RespDiscoveryHomePage(topAds, hotTopics, activities));
		});
	}

	private static List<TTopAd> topAds(JsonArray array) {
		List<TTopAd> list = new ArrayList<TTopAd>();
		if (array != null) {
			for (JsonElement e : array) {
				JsonObject o = e.getAsJsonObject();
				list.add(new TTopAd(o.get("aid").getAsLong(), o.get("pic").getAsString(), o.get("url").getAsString()));
			}
		}
		return list;
	}
}
