/*
 * Checks framework pieces apart from the discovery screens. One part is ApiCache round trips, for
 * JCE replies and for socket replies keyed by request JSON. The other is AsyncLoadTask posting a
 * form to a local HttpServer and routing the parsed reply to DefaultService callbacks. startServer
 * binds a free port and answers each request with its posted Name and a chosen result code. run
 * points the app's current address at that port, waits for the task, then idles the main looper so
 * the callbacks have run before the asserts.
 */
package cn.dorrarel.xxt2.test.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.qt.Apollo.TReqGetClassMember;
import com.qt.Apollo.TRespGetClassMember;
import com.qt.Apollo.TStudent;
import com.qt.Apollo.TTeacher;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.dorrarel.framework.DefaultService;
import cn.dorrarel.framework.json.DefaultJSONParser;
import cn.dorrarel.framework.json.IParser;
import cn.dorrarel.framework.net.exception.InvalidTokenException;
import cn.dorrarel.framework.net.exception.NetException;
import cn.dorrarel.framework.pojos.IParams;
import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.framework.task.AsyncLoadTask;
import cn.dorrarel.xxt2.common.App;
import de.tavendo.autobahn.cache.ApiCache;
import de.tavendo.autobahn.pojos.CommonRequestSocket;
import de.tavendo.autobahn.pojos.CommonResponse;
import de.tavendo.autobahn.utils.JsonMapper;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

	/**
	 * Set only by tests that call startServer and null in the others, which stopServer allows for.
	 */
	private HttpServer server;

	@After
	public void stopServer() {
		if (server != null)
			server.stop(0);
	}

	/** HttpApolloUtils' cache: the JCE reply stored as JSON under the request's JSON comes back equal. */
	@Test
	public void jceReplyCachedAsJsonReadsBackForEqualRequest() {
		ArrayList<TStudent> students = new ArrayList<TStudent>();
		students.add(new TStudent("s1", null, "小明", "p.png", "07", "2016", 2));
		TRespGetClassMember reply = new TRespGetClassMember(students, new ArrayList<TTeacher>());
		ApiCache<Object> cache = new ApiCache<Object>(RuntimeEnvironment.getApplication());

		// The key is a user prefix plus the request's JSON, so an equal request built anew
		// produces the same key.
		cache.setJson("u1_EHTTP_COMMAND_" + JsonMapper.toNormalJson(new TReqGetClassMember(301, 1)),
				JsonMapper.toNormalJson(reply));
		// A second, equal request finds the stored reply.
		String json = cache.getJson("u1_EHTTP_COMMAND_" + JsonMapper.toNormalJson(new TReqGetClassMember(301, 1)), "");

		assertEquals(reply, JsonMapper.fromJson(json, TRespGetClassMember.class));
		// A key that was never stored reads back nothing that parses into a reply.
		assertNull(JsonMapper.fromJson(cache.getJson("u1_EHTTP_COMMAND_other", ""), TRespGetClassMember.class));
	}

	/** A socket reply cached by its request is found again by the request's JSON, whatever its tag and number. */
	@Test
	public void socketReplyCachedByRequestIsFoundByRequestJson() {
		ApiCache<CommonResponse> cache = new ApiCache<CommonResponse>(RuntimeEnvironment.getApplication());
		CommonRequestSocket sent = new CommonRequestSocket();
		sent.Command = 11027;
		sent.Type = 1;
		// Number and tag differ from the lookup's values, yet the entry is still found, so neither
		// of them is part of the cache key.
		sent.Number = "42";
		sent.setTag("screen");
		// The reply is stored as raw JSON text and parsed only when it is read.
		cache.cacheParam(sent, "{\"Command\":11027,\"Result\":0,\"Message\":\"ok\"}");

		CommonRequestSocket lookup = new CommonRequestSocket();
		lookup.Command = 11027;
		lookup.Type = 1;
		lookup.Number = "0";
		// The lookup key is the request's log JSON.
		CommonResponse back = cache.getResultCache(JsonMapper.toLogJson(lookup), CommonResponse.class);

		assertEquals("ok", back.Message);
		assertEquals(11027, back.Command);
		assertNull(cache.getResultCache("no such key", CommonResponse.class));
	}

	@Test
	public void loadTaskPostsFieldsAndDeliversParsedResult() throws Exception {
		startServer(0);
		EchoService service = Robolectric.setupService(EchoService.class);
		EchoParams params = new EchoParams();
		// The space and the ampersand must be form-encoded on the way out; the server decodes
		// them, so getting the same Name back shows the round trip works.
		params.Name = "张 三&1";

		run(service, params);

		EchoResult result = (EchoResult) service.result;
		assertEquals("张 三&1", result.Name);
		assertEquals("ok", result.Message);
		// The params' tag is carried over to the result.
		assertEquals("echo", result.getTag());
		assertNull(service.error);
	}

	@Test
	public void invalidTokenCodeGoesToExceptionCallbackNotToResult() throws Exception {
		// With Result -2 the task reports an invalid token: both exception callbacks fire and
		// resolveResultData does not.
		startServer(-2);
		EchoService service = Robolectric.setupService(EchoService.class);

		run(service, new EchoParams());

		assertNull(service.result);
		assertTrue(service.invalidToken);
		assertTrue(service.error instanceof InvalidTokenException);
	}

	private void run(EchoService service, EchoParams params) throws Exception {
		params.setTag("echo");
		// the app's own server setting, as SetIpActivity sets it
		App.getInstance().setCurrentIp("127.0.0.1");
		// The port is the one the system chose when the server bound to port 0.
		App.getInstance().setCurrentPort(String.valueOf(server.getAddress().getPort()));
		AsyncLoadTask task = new AsyncLoadTask(service, false, false);
		// A priority host name is set, yet the request still reaches the local server, as the
		// echoed Name shows.
		task.setPriorityHostName("http://api.example/api");
		task.execute(params);
		// Waits up to twenty seconds for the background work, throwing if it times out.
		task.get(20, TimeUnit.SECONDS);
		// The callbacks run only once the main looper is idled, so they have finished before the
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Answers a form post with the posted Name and the given result code. */
	private void startServer(final int resultCode) throws Exception {
		// Port 0 lets the system pick a free port.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/api", exchange -> {
			String name = "";
			// Splits the form body on & and keeps the last Name field, URL-decoded; the reply
			// echoes it along with Message ok and the given Result.
			for (String pair : read(exchange.getRequestBody()).split("&")) {
				if (pair.startsWith("Name="))
					name = URLDecoder.decode(pair.substring(5), "UTF-8");
			}
			byte[] body = ("{\"Result\":" + resultCode + ",\"Message\":\"ok\",\"Name\":\""
					+ name + "\",\"Extra\":1}").getBytes("UTF-8");
			// The content length is the byte count of the UTF-8 body, not its character count.
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		server.start();
	}

	/**
	 * Reads the stream to its end in 1 KB chunks and decodes everything at once as UTF-8, so a
	 * character split across chunks still decodes whole.
	 */
	private static String read(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int n;
		while ((n = in.read(buf)) != -1)
			out.write(buf, 0, n);
		return out.toString("UTF-8");
	}

	/**
	 * Needs no binding; it only keeps the last value each callback received, for the tests to
	 * check.
	 */
	public static class EchoService extends DefaultService {
		IResult result;
		boolean invalidToken;
		NetException error;

		@Override
		public IBinder onBind(Intent intent) {
			return null;
		}

		@Override
		public void resolveResultData(IResult r) {
			result = r;
		}

		@Override
		public void onInvalidTokenException() {
			invalidToken = true;
		}

		@Override
		public void onNetExceptionOccur(NetException e) {
			error = e;
		}
	}

	public static class EchoResult extends IResult {
		public String Name;
	}

	/**
	 * Posts a form to the relative action ac=echo and parses the reply with DefaultJSONParser into
	 * EchoResult, with no file, id, caching or common params.
	 */
	public static class EchoParams implements IParams {
		public String Name;
		private Object tag;

		public String getFileName() { return null; }
		public int getDoType() { return DO_POST; }
		public IParser getParser() { return new DefaultJSONParser(); }
		public Class<? extends IResult> getResultClass() { return EchoResult.class; }
		public Object getTag() { return tag; }
		public void setTag(Object tag) { this.tag = tag; }
		public String getId() { return null; }
		public String getAction() { return "ac=echo"; }
		public boolean isAbsoluteUrl() { return false; }
		public boolean isFile() { return false; }
		public byte[] getBlocks() { return null; }
		public String getVersion() { return "1"; }
		public Object getCommonParams() { return null; }
		public boolean isCacheNewest() { return false; }
		public int getCacheType() { return 0; }
	}
}
