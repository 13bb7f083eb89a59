/*
 * Drives ChatActivity and the screens it opens under Robolectric, against a local server and, in
 * most send and receive cases, a second user on a plain socket. setUp builds a fresh
 * ChatTestSupport, which clears the DAO and socket singletons and points the app at the server;
 * tearDown stops the server. Tests that need the live link call startSecondService first, then
 * open a Peer as the other side and discard its first incoming package before opening the chat.
 * State is seeded through MessageDao or the server's state, and results are checked through the
 * list adapter, the DAO and the peer's frames.
 */
package cn.dorrarel.xxt2.test.chat;

import static cn.dorrarel.xxt2.test.chat.ChatTestSupport.idleFor;
import static cn.dorrarel.xxt2.test.chat.ChatTestSupport.pushed;
import static cn.dorrarel.xxt2.test.chat.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.chat.ChatActivity;
import cn.dorrarel.xxt2.activity.chat.ChatHistoryActivity;
import cn.dorrarel.xxt2.activity.chat.ClearHistroyActivity;
import cn.dorrarel.xxt2.activity.chat.SystemAccountInfoActivity;
import cn.dorrarel.xxt2.activity.chat.face.ScrollLayout;
import cn.dorrarel.xxt2.activity.chat.pojos.ChatMessage;
import cn.dorrarel.xxt2.activity.comm.photo.PhotoInfo;
import cn.dorrarel.xxt2.activity.db.MessageDao;
import cn.dorrarel.xxt2.activity.db.TopUser;
import cn.dorrarel.xxt2.emoji.view.ListLinkCopyEmojiTextView;
import cn.dorrarel.xxt2.service.GetMsgService;
import cn.dorrarel.xxt2.utils.TopUtiles;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qt.Apollo.TChatMessage;
import com.qt.Apollo.TReqSendChatMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.host.AppWalker;
import stubs.server.ChatCommands;

/**
 * chat screens: ChatActivity opened as the message list / contact pages open it (flag_id,
 * flag_name, flag_tag, flag_photo), over the app's socket to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

	/**
	 * Built anew for each test; it holds the server, the App and the socket singleton that the
	 * rest of this class reaches through.
	 */
	private ChatTestSupport t;
	/**
	 * Obtained only after ChatTestSupport set MessageDao.instance to null, so this is a new
	 * instance over this test's database.
	 */
	private MessageDao msgDao;

	@Before
	public void setUp() {
		t = new ChatTestSupport();
		msgDao = MessageDao.getInstance(t.app);
	}

	@After
	public void tearDown() {
		t.stop();
	}

	/**
	 * Builds the activity from the same extras that the list pages use, then lets 100 ms of looper
	 * and background work pass, so the first history load has landed before any rows are counted.
	 */
	private ChatActivity openChat(String id, String name, int tag) {
		ChatActivity a = Robolectric.buildActivity(ChatActivity.class, chat(id, name, tag)).setup().get();
		idleFor(100);
		return a;
	}

	/**
	 * In these tests flag_tag 0 opens a person and 1 opens a class group; flag_photo is always
	 * empty.
	 */
	private Intent chat(String id, String name, int tag) {
		Intent in = new Intent(t.app, ChatActivity.class);
		in.putExtra("flag_id", id);
		in.putExtra("flag_name", name);
		in.putExtra("flag_tag", tag);
		in.putExtra("flag_photo", "");
		return in;
	}

	/**
	 * The history ListView's adapter is a HeaderViewListAdapter, so counts and positions are taken
	 * from the wrapped adapter and exclude header and footer views.
	 */
	private static Adapter rows(Activity a) {
		ListView lv = (ListView) a.findViewById(R.id.chatting_history_lv);
		return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
	}

	/**
	 * Fails unless the activity's next started intent names the expected class, then builds that
	 * activity from the same intent so its extras arrive as the app sent them.
	 */
	private static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent started = shadowOf(from).getNextStartedActivity();
		assertNotNull(started);
		assertEquals(type.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(type, started).setup().get();
	}

	/**
	 * Message i gets a send time of a base value plus i minutes, so a larger i is newer; tMid is
	 * passed separately so tests can control the ids that paging works from.
	 */
	private ChatMessage stored(String from, String to, int i, int tMid) {
		ChatMessage c = new ChatMessage("10001", 0, "第" + i + "条", from, to, 0, "李老师",
				"" + (1765000000000L + i * 60000L), 1, "m" + i, 0);
		c.setTargetType(0);
		c.settMid(tMid);
		msgDao.insertMsg(c);
		return c;
	}

	@Test
	public void textToAPersonIsShownStoredAndPushedToHim() throws Exception {
		t.startSecondService();
		try (ChatTestSupport.Peer teacher = t.peer("10002", "tok-teacher")) {
			// Discards the first package the peer receives after authenticating, so the next read
			// is the pushed chat message.
			teacher.read();
			ChatActivity a = openChat("10002", "李老师", 0);
			((EditText) a.findViewById(R.id.text_editor)).setText("老师好");
			a.findViewById(R.id.send_button).performClick();
			assertEquals(1, rows(a).getCount());
			assertEquals("老师好", pushed(teacher.read()).content);
			// The stored copy reaches status 1 only after the send has gone through
			// asynchronously, so the test waits for that before checking the content.
			waitFor(() -> msgDao.findAllMsg("10002", "10001", "10001", 0, 0).get(0).getMsgStatic() == 1);
			assertEquals("老师好", msgDao.findAllMsg("10002", "10001", "10001", 0, 0).get(0).getContent());
		}
	}

	@Test
	public void textToAClassGroupReachesItsTeacher() throws Exception {
		t.startSecondService();
		try (ChatTestSupport.Peer teacher = t.peer("10002", "tok-teacher")) {
			teacher.read();
			// Tag 1 targets class 30001; the teacher peer still receives the message, with target
			// type 1 and the class id as its target.
			ChatActivity a = openChat("30001", "一年级一班", 1);
			((EditText) a.findViewById(R.id.text_editor)).setText("各位好");
			a.findViewById(R.id.send_button).performClick();
			TChatMessage got = pushed(teacher.read());
			assertEquals(1, got.targettype);
			assertEquals(30001, got.targeterid);
			assertEquals("各位好", got.content);
		}
	}

	@Test
	public void messagePushedWhileTheChatIsOpenShowsAndIsRead() throws Exception {
		t.startSecondService();
		try (ChatTestSupport.Peer teacher = t.peer("10002", "tok-teacher")) {
			teacher.read();
			ChatActivity a = openChat("10002", "李老师", 0);
			// Command 400 is a chat from 10002 to the parent. Because the conversation is open, it
			// must be listed and must also leave no unread count for 10002.
			teacher.send(400, new TReqSendChatMessage(ChatTestSupport.chatMessage(10002, 10001, 0, 0, "收到请回复")));
			waitFor(() -> rows(a).getCount() == 1);
			assertEquals("收到请回复", ((ChatMessage) rows(a).getItem(0)).getContent());
			assertEquals(0, msgDao.FindAllNoReadSizeByUserId("10002", "10001", 0, "10001"));
		}
	}

	@Test
	public void historyPagesBackThroughTheDatabaseThenTheServer() throws Exception {
		t.startSecondService();
		// This stores 25 messages with tMid 100 to 124. The first page shows 20, the first refresh
		// adds the remaining 5 from the database, and only the second refresh has to ask the
		// server.
		for (int i = 0; i < 25; i++) {
			stored("10002", "10001", i + 10, 100 + i);
		}
		// older messages only the server still has
		for (int i = 0; i < 3; i++) {
			// The server-only messages get ids 50 to 52 and send times earlier than every stored
			// one, so they sort first once fetched.
			TChatMessage old = ChatTestSupport.chatMessage(10002, 10001, 0, 0, "旧消息" + i);
			old.mid = 50 + i;
			old.tMid = 50 + i;
			old.sendtime = "" + (1764000000000L + i);
			ChatCommands.chat(t.server.state()).messages.add(old);
		}
		ChatActivity a = openChat("10002", "李老师", 0);
		assertEquals(20, rows(a).getCount());
		a.onRefresh();
		assertEquals(25, rows(a).getCount());
		a.onRefresh();
		// The server page arrives asynchronously: 25 stored plus 3 fetched gives 28, with the
		// oldest fetched message at the top.
		waitFor(() -> rows(a).getCount() == 28);
		assertEquals("旧消息0", ((ChatMessage) rows(a).getItem(0)).getContent());
	}

	@Test
	public void clearHistoryEmptiesTheConversation() {
		stored("10002", "10001", 1, 1);
		stored("10002", "10001", 2, 2);
		ChatActivity chat = openChat("10002", "李老师", 0);
		// The right top-bar button opens ClearHistroyActivity. Confirming its dialog must empty
		// the database, finish that screen and also empty the list of the chat still open
		// underneath.
		chat.findViewById(R.id.top_bar_right_btn).performClick();
		ClearHistroyActivity clear = next(chat, ClearHistroyActivity.class);
		clear.findViewById(R.id.clearHisLy).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.noti_dialog_ok).performClick();
		idleFor(100);
		assertTrue(msgDao.findAllMsg("10002", "10001", "10001", 0, 0).isEmpty());
		assertTrue(clear.isFinishing());
		assertEquals(0, rows(chat).getCount());
	}

	@Test
	public void pinningAChatKeepsItsPinOrder() {
		ChatActivity chat = openChat("10002", "李老师", 0);
		chat.findViewById(R.id.top_bar_right_btn).performClick();
		ClearHistroyActivity clear = next(chat, ClearHistroyActivity.class);
		clear.findViewById(R.id.topRl).performClick(); // 置顶聊天
		// TopUtiles was reset in ChatTestSupport, so this chat is the only pin and gets pin number
		// 1.
		TopUser pinned = TopUtiles.getInstance(t.app).getTopMsgUser().get(0);
		assertEquals("10002", pinned.getIdOrFunctionId());
		assertEquals(1, pinned.getTopNum());
	}

	@Test
	public void systemAccountPageOpensItsHistory() {
		// Seeds one titled message from 90001, so the chat opened for that account has content and
		// shows the account icon.
		ChatMessage daily = new ChatMessage("10001", 0, "今日校园要闻", "90001", "10001", 4, "班班日报",
				"1766036800000", 1, "-13", 0);
		daily.setTitle("日报 第12期");
		msgDao.insertMsg(daily);
		ChatActivity chat = openChat("90001", "班班日报", 0);
		View info = chat.findViewById(R.id.top_bar_right_iv);
		assertEquals(View.VISIBLE, info.getVisibility());
		info.performClick();
		SystemAccountInfoActivity account = next(chat, SystemAccountInfoActivity.class);
		assertEquals("班班日报", ((TextView) account.findViewById(R.id.system_account_name)).getText().toString());
		account.findViewById(R.id.system_account_history).performClick();
		ChatHistoryActivity history = next(account, ChatHistoryActivity.class);
		// The history screen loads its first page of 10 from the server's seeded daily papers,
		// with issue 3 at the top; one refresh brings the 2 older ones, making 12 rows with issue
		// 1 first.
		waitFor(() -> rows(history).getCount() == 10);
		assertEquals("日报 第3期", ((ChatMessage) rows(history).getItem(0)).getTitle());
		history.onRefresh();
		waitFor(() -> rows(history).getCount() == 12);
		assertEquals("日报 第1期", ((ChatMessage) rows(history).getItem(0)).getTitle());
	}

	@Test
	public void pullingTwiceBeforeTheAnswerLoadsTheOlderHistoryPageOnce() {
		// ten newer papers, so the older page is a full one
		JsonArray papers = t.server.state().seed().getAsJsonArray("chatDailyPapers");
		for (int mid = 13; mid <= 22; mid++) {
			// Each copy keeps the first seeded paper's fields and changes only mid and title.
			JsonObject paper = papers.get(0).getAsJsonObject().deepCopy();
			paper.addProperty("mid", mid);
			paper.addProperty("title", "日报 第" + mid + "期");
			papers.add(paper);
		}
		Intent in = new Intent(t.app, ChatHistoryActivity.class);
		in.putExtra("data", new ChatMessage("10001", 0, "今日校园要闻", "90001", "10001", 4, "班班日报",
				"1766036800000", 1, "-13", 0));
		ChatHistoryActivity history = Robolectric.buildActivity(ChatHistoryActivity.class, in).setup().get();
		waitFor(() -> rows(history).getCount() == 10);
		// Both refreshes are issued before the first answer arrives. The test waits for at least
		// 20 rows and then idles another 500 ms, so a second load would show up as a count above
		// 20.
		history.onRefresh();
		history.onRefresh();
		waitFor(() -> rows(history).getCount() >= 20);
		idleFor(500);
		assertEquals(20, rows(history).getCount());
		assertEquals("日报 第3期", ((ChatMessage) rows(history).getItem(0)).getTitle());
	}

	@Test
	public void faceCodesShowAsImagesInTheInputAndTheList() throws Exception {
		t.startSecondService();
		try (ChatTestSupport.Peer teacher = t.peer("10002", "tok-teacher")) {
			teacher.read();
			ChatActivity a = openChat("10002", "李老师", 0);
			EditText editor = (EditText) a.findViewById(R.id.text_editor);
			// The face code becomes one ImageSpan in the editor while the text keeps the code
			// itself, which is what gets sent.
			editor.setText("你好[/3]");
			assertEquals(1, editor.getText().getSpans(0, editor.length(), ImageSpan.class).length);
			assertEquals("你好[/3]", editor.getText().toString());

			idleFor(100);
			// Advances the main looper three seconds so that delayed posts run before the face
			// pager's first page is read.
			shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
			ScrollLayout faces = (ScrollLayout) a.findViewById(R.id.ScrollLayoutTest);
			GridView page = (GridView) faces.getChildAt(0);
			// Clicking position 2 of the first page sends the face at once, as a message of type 3
			// whose content is [/3].
			page.performItemClick(null, 2, 2);
			TChatMessage got = pushed(teacher.read());
			assertEquals(3, got.type);
			assertEquals("[/3]", got.content);
			ListView lv = (ListView) a.findViewById(R.id.chatting_history_lv);
			// The sent row is rendered through the adapter, and its text view shows the code as
			// one image.
			View row = rows(a).getView(0, null, lv);
			ListLinkCopyEmojiTextView text = (ListLinkCopyEmojiTextView) row.findViewById(R.id.chatting_content_itv);
			assertEquals(1, ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class).length);
		}
	}

	@Test
	public void chosenPictureIsUploadedThenSentAsItsKey() throws Exception {
		t.startSecondService();
		// Writes the image bytes below into the cache directory, so the picker result can point at
		// a real file.
		File pic = new File(t.app.getCacheDir(), "photo_chat.png");
		try (FileOutputStream out = new FileOutputStream(pic)) {
			out.write(java.util.Base64.getDecoder().decode(
					"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
		}
		try (ChatTestSupport.Peer teacher = t.peer("10002", "tok-teacher")) {
			teacher.read();
			ChatActivity a = openChat("10002", "李老师", 0);
			a.findViewById(R.id.publish_picImport).performClick();
			// The picture button starts an activity for result; the test answers it with a list
			// holding one PhotoInfo for the file.
			Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
			ArrayList<PhotoInfo> list = new ArrayList<PhotoInfo>();
			PhotoInfo info = new PhotoInfo();
			info.setPath_absolute(pic.getAbsolutePath());
			list.add(info);
			shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("list", list));
			idleFor(300);
			// The upload and the send happen while the main looper turns, so the peer is read with
			// readWhileIdling. A type 1 message whose content is a key in the server's files shows
			// the upload came first.
			TChatMessage got = pushed(teacher.readWhileIdling());
			assertEquals(1, got.type);
			assertTrue(t.server.state().files().containsKey(got.content));
		}
	}

	/** Holding 按下 说话 records (RecordView, the device's recorder); the take is uploaded and sent as its key. */
	@Test
	public void heldVoiceIsUploadedThenSentAsItsKey() throws Exception {
		t.startSecondService();
		try (ChatTestSupport.Peer teacher = t.peer("10002", "tok-teacher")) {
			teacher.read();
			// AppWalker drives the screen by view names: send_record switches to voice input, and
			// holding recordtext for 2000 ms makes the recording.
			AppWalker walker = new AppWalker(t.server);
			walker.open(chat("10002", "李老师", 0));
			walker.click("send_record");
			walker.hold("recordtext", 2000);
			TChatMessage got = pushed(teacher.readWhileIdling());
			assertEquals(2, got.type);
			assertTrue(t.server.state().files().get(got.content).length > 6 + 50);
		}
	}

	@Test
	public void receivedVoiceIsDownloadedAndPlays() throws Exception {
		// The file is placed in the server's files first, so the key in the received message can
		// be downloaded.
		t.server.state().files().put("voice1.amr", new byte[] { 1, 2, 3, 4 });
		t.startSecondService();
		try (ChatTestSupport.Peer teacher = t.peer("10002", "tok-teacher")) {
			teacher.read();
			ChatActivity a = openChat("10002", "李老师", 0);
			// A type 2 message whose content is voice1.amr. The wait ends once the row is stored
			// with status 1 and has a local file path.
			teacher.send(400, new TReqSendChatMessage(ChatTestSupport.chatMessage(10002, 10001, 0, 2, "voice1.amr")));
			waitFor(() -> rows(a).getCount() == 1 && ((ChatMessage) rows(a).getItem(0)).getMsgStatic() == 1
					&& ((ChatMessage) rows(a).getItem(0)).getFileUrl() != null);
			ChatMessage voice = (ChatMessage) rows(a).getItem(0);
			assertTrue(new File(voice.getFileUrl()).exists());
			// Robolectric's MediaPlayer shadow needs media info registered for a data source
			// before it can play it; here the duration is 3000 ms and there is no preparation
			// delay.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getFileUrl()),
					new ShadowMediaPlayer.MediaInfo(3000, 0));
			ListView lv = (ListView) a.findViewById(R.id.chatting_history_lv);
			View row = rows(a).getView(0, null, lv);
			View bubble = row.findViewById(R.id.chatting_content_bgRl);
			bubble.performClick();
			assertTrue(a.mediaManager.isPlaying);
			// a second tap on the playing voice stops it
			bubble.performClick();
			assertTrue(!a.mediaManager.isPlaying);
		}
	}

	/** GetMsgService's heartbeat (command 3) keeps the link; three beats without a reply reconnect. */
	@Test
	public void heartbeatIsAnsweredAndThreeMissedBeatsReconnect() {
		t.startSecondService();
		ChatCommands.Chat chat = ChatCommands.chat(t.server.state());
		// Starting GetMsgService produces heartbeats; the wait ends once the server has counted at
		// least one from 10001.
		Robolectric.buildService(GetMsgService.class).create().startCommand(0, 1);
		waitFor(() -> chat.heartbeats.getOrDefault("10001", 0) >= 1);

		// The server drops the parent's session, and the app's side of the link sees it closed.
		chat.drop("10001");
		waitFor(() -> !t.connect.isConnected());
		// past the 30 s in which a fresh link is left alone
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
		for (int i = 0; i < 3; i++) {
			// Each broadcast is followed by 50 ms of idling, so one beat is handled before the
			// next arrives; afterwards the parent's session must be back on the server.
			t.app.sendBroadcast(new Intent("android.intent.action.xxtparent.Heartbeat"));
			idleFor(50);
		}
		waitFor(() -> chat.sessions.containsKey("10001"));
	}
}
