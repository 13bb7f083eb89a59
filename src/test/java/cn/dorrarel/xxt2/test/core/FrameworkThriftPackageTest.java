/*
 * Tests the Thrift request envelope from ThriftHttpApolloUtils and the short HTTP call that sends
 * it. The first test serializes an envelope with ThriftUtil and reads it back, including the inner
 * struct packed into its buf. The second starts a local JDK HttpServer, points the App's server
 * setting at it, and checks that sendShort decodes a 200 reply and gives null on a 500.
 */
package cn.dorrarel.xxt2.test.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.framework.net.ThriftHttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.ThriftUtil;
import cn.dorrarel.xxt2.framework.pojos.THttpPackageCommonParams;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zeus.E_CLIENT_TYPE;
import zeus.E_HTTP_COMMAND;
import zeus.ReqHttpPackage;
import zeus.ReqPhotoWallQuery;
import zeus.RespHttpPackage;
import zeus.RespPhotoWallQuery;

/**
 * The Thrift package the app builds survives its own wire encoding, and sendShort decodes a 2xx
 * answer and gives null for any other status.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkThriftPackageTest {

	/**
	 * Shared envelope parameters; the assertions show that the second value becomes the uid and
	 * the third the token of every package.
	 */
	private static final THttpPackageCommonParams PARAMS = new THttpPackageCommonParams("2.1", "u100", "tok");

	@Test
	public void requestPackageRoundTripsWithItsInnerStruct() {
		// createHttpPackage takes the command id, the inner struct (or null), the sequence number
		// and the common params.
		ReqHttpPackage pkg = ThriftHttpApolloUtils.createHttpPackage(
				E_HTTP_COMMAND.ECMD_PHOTO_WALL_QUERY.getValue(), new ReqPhotoWallQuery(0, 7, 30, 0), 99L, PARAMS);

		ReqHttpPackage read = ThriftUtil.ByteToObject(ThriftUtil.ObjectToByte(pkg), ReqHttpPackage.class);

		assertEquals(E_HTTP_COMMAND.ECMD_PHOTO_WALL_QUERY.getValue(), read.getNCMDID());
		// The client type is not passed in, yet it comes back as ANDROID, so createHttpPackage
		// sets it itself.
		assertEquals(E_CLIENT_TYPE.ANDROID.getValue(), read.getEClientType());
		assertEquals("u100", read.getSUid());
		assertEquals("tok", read.getSToken());
		assertEquals(99L, read.getISequence());
		// buf holds the inner struct in its own Thrift encoding, so it needs a second decode.
		ReqPhotoWallQuery inner = ThriftUtil.ByteToObject(read.getBuf(), ReqPhotoWallQuery.class);
		assertEquals(7, inner.cid);
		assertEquals(30, inner.getCount());
		// a command without a body (the loading pictures) sends an empty buf
		ReqHttpPackage empty = ThriftHttpApolloUtils.createHttpPackage(
				E_HTTP_COMMAND.ECMD_CONFIG_CENTER_GET_LOADING_PIC.getValue(), null, 1L, PARAMS);
		// A null inner struct must give a zero-length buf after the round trip.
		assertEquals(0, ThriftUtil.ByteToObject(ThriftUtil.ObjectToByte(empty), ReqHttpPackage.class).getBuf().length);
	}

	@Test
	public void sendShortDecodesOkAnswerAndGivesNullOnServerError() throws Exception {
		// Port 0 lets the system pick a free port, read back below with getAddress().getPort().
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/httpproxy", ex -> {
			InputStream in = ex.getRequestBody();
			ReqHttpPackage req = ThriftUtil.ByteToObject(in.readAllBytes(), ReqHttpPackage.class);
			RespPhotoWallQuery body = new RespPhotoWallQuery();
			// The reply echoes the request's command id and sequence with result 0, so the asserts
			// can prove sendShort passed the posted bytes through unchanged.
			RespHttpPackage resp = new RespHttpPackage(req.getNCMDID(), req.getISequence(), 0, "",
					ByteBuffer.wrap(ThriftUtil.ObjectToByte(body)));
			byte[] out = ThriftUtil.ObjectToByte(resp);
			ex.sendResponseHeaders(200, out.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(out);
			}
		});
		server.createContext("/broken", ex -> {
			// A length of -1 sends the 500 with no body.
			ex.sendResponseHeaders(500, -1);
			ex.close();
		});
		server.start();
		try {
			// the app's own server setting; the literal host of the URL is mapped onto it
			App app = (App) RuntimeEnvironment.getApplication();
			app.setCurrentIp("127.0.0.1");
			app.setCurrentPort(String.valueOf(server.getAddress().getPort()));
			// This host and port are never contacted; sendShort rewrites them to the App's ip and
			// port set just above.
			String base = "http://proxy.example:80";
			ReqHttpPackage pkg = ThriftHttpApolloUtils.createHttpPackage(
					E_HTTP_COMMAND.ECMD_DISCOVERY_HOME_PAGE.getValue(), null, 42L, PARAMS);
			byte[] post = ThriftUtil.ObjectToByte(pkg);

			RespHttpPackage ok = ThriftHttpApolloUtils.sendShort(base + "/httpproxy", post);
			assertEquals(E_HTTP_COMMAND.ECMD_DISCOVERY_HOME_PAGE.getValue(), ok.getNCMDID());
			assertEquals(42L, ok.getISequence());
			assertEquals(0, ok.getResult());

			// A non-2xx status gives null, with no exception thrown.
			assertNull(ThriftHttpApolloUtils.sendShort(base + "/broken", post));
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			server.stop(0);
		}
	}
}
