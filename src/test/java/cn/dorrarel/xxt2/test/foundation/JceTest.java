/*
 * Checks that JCE structs survive a round trip through JceUtils and the JCE streams, with no
 * Android runtime. One test nests an encoded request inside an HTTP package's byte field and
 * decodes both layers. Another sends map keys of different signs and sizes, and a third builds a
 * stream by hand whose nested struct holds tags the reader does not know. The last test covers
 * JceUtils.bytesToInt.
 */
package cn.dorrarel.xxt2.test.foundation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import cn.dorrarel.xxt2.framework.net.JceUtils;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qt.Apollo.TChangeCommitteeMembers;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqChangeCommitteeMembers;
import com.qt.Apollo.TReqSetClass;
import com.qt.Apollo.TRespGetAllSchoolTypes;
import com.qt.Apollo.TSchool;

/** Plain JUnit: the JCE encoding needs no Android runtime. */
public class JceTest {

	@Test
	public void httpPackageCarriesEncodedRequest() {
		ArrayList<TChangeCommitteeMembers> members = new ArrayList<TChangeCommitteeMembers>();
		members.add(new TChangeCommitteeMembers("s1", "u1"));
		members.add(new TChangeCommitteeMembers("s2", "家长"));
		TReqChangeCommitteeMembers req = new TReqChangeCommitteeMembers(300001, members);
		// The inner request is encoded first and travels as the package's byte field. 5000000000L
		// is larger than any int, so the sequence must come back as the same long.
		THttpPackage pkg = new THttpPackage("3.8", (short) 1, "u9", 1201, 5000000000L,
				JceUtils.jceStructToBytes(req), "tok");

		THttpPackage back = JceUtils.fromJce(JceUtils.jceStructToBytes(pkg), THttpPackage.class);

		assertEquals(pkg, back);
		assertEquals(5000000000L, back.iSequence);
		// The package's vecData is decoded on its own and must equal the original request. The
		// non-ASCII uid checks that strings keep their characters through both layers.
		TReqChangeCommitteeMembers inner = JceUtils.fromJce(back.vecData, TReqChangeCommitteeMembers.class);
		assertEquals(req, inner);
		assertEquals("家长", inner.changeMemberInfo.get(1).uid);
	}

	@Test
	public void numbersAndMapsKeepSignAndWidth() {
		// The keys cover a small negative, a negative beyond the short range, Integer.MIN_VALUE
		// and a positive beyond the signed byte range, so any width the encoding picks for each
		// value is exercised.
		Map<Integer, String> types = new HashMap<Integer, String>();
		types.put(-1, "a");
		types.put(-40000, "b");
		types.put(Integer.MIN_VALUE, "c");
		types.put(200, "d");
		TRespGetAllSchoolTypes resp = new TRespGetAllSchoolTypes(types);

		assertEquals(types, JceUtils.fromJce(JceUtils.jceStructToBytes(resp), TRespGetAllSchoolTypes.class).mapSChoolTypes);
	}

	/** A newer peer's struct: the nested school carries tags this reader doesn't know. */
	@Test
	public void unknownTagsAreSkippedAndMissingOptionalsKeepDefaults() {
		final TSchool school = new TSchool(7, "一中", "c", "r", 9);
		final Map<String, byte[]> extraMap = new HashMap<String, byte[]>();
		extraMap.put("k", new byte[] { 1, 2 });
		final ArrayList<TSchool> extraList = new ArrayList<TSchool>();
		extraList.add(new TSchool(8, "x", "y", "z", 1));
		// Tags 0 to 3 are written in order. Tag 2 holds an anonymous struct that writes the
		// school's own fields, then an extra map at tag 5 and a list at tag 20 that TSchool's
		// reader never asks for. Its readFrom is empty because it is only ever written.
		JceOutputStream os = new JceOutputStream();
		os.write(11, 0);
		os.write(-2, 1);
		os.write(new JceStruct() {
			public void writeTo(JceOutputStream _os) {
				school.writeTo(_os);
				_os.write(extraMap, 5);
				_os.write(extraList, 20);
			}

			public void readFrom(JceInputStream _is) {
			}
		}, 2);
		os.write(3, 3);

		// gid is set before reading. The test expects it to stay 42 and cName to stay null, so
		// fields with no data in the stream keep what they held.
		TReqSetClass req = new TReqSetClass();
		req.gid = 42;
		req.readFrom(new JceInputStream(os.toByteArray()));

		assertEquals(-2, req.flag);
		assertEquals(school, req.tSchool);
		assertEquals(3, req.validate);
		assertEquals(42, req.gid);
		assertNull(req.cName);
	}

	@Test
	public void bytesToIntReadsAtStart() {
		byte[] b = { 0x01, 0x02, 0x03, 0x04 };
		// Reading is big-endian from the given offset: offset 2, length 2 gives bytes 0x03 and
		// 0x04, so 0x0304. Offset 3 with length 2 runs past the 4-byte array, and the test expects
		// 0 there.
		assertEquals(0x0304, JceUtils.bytesToInt(b, 2, 2));
		assertEquals(0x01020304, JceUtils.bytesToInt(b, 0, 4));
		assertEquals(0, JceUtils.bytesToInt(b, 3, 2));
	}
}
