/*
 * Checks that HttpApolloUtils' result cache returns a stored response only when both the request
 * and the user id match. The response is written with setResultCache and read back with
 * getResultCache against the same ApiCache instance, so the key must come from the request content
 * plus the user id passed alongside it.
 */
package cn.dorrarel.xxt2.test.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;

import com.qt.Apollo.TFamily;
import com.qt.Apollo.TReqGetClassMember;
import com.qt.Apollo.TRespGetClassMember;
import com.qt.Apollo.TStudent;
import com.qt.Apollo.TTeacher;

import de.tavendo.autobahn.cache.ApiCache;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A cached answer comes back for the same user and request, and only for them.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkResultCacheTest {

	@Test
	public void cachedResultIsKeyedByUserAndRequest() {
		ApiCache<?> apiCache = new ApiCache<Object>(RuntimeEnvironment.getApplication());
		ArrayList<TStudent> students = new ArrayList<TStudent>();
		students.add(new TStudent("20001", new ArrayList<TFamily>(), "王小明", "", "7", "", 0));
		TRespGetClassMember members = new TRespGetClassMember(students, new ArrayList<TTeacher>());

		// Stored under class id 30001 for user 10001; the reads below change one of these at a
		// time.
		HttpApolloUtils.setResultCache(new TReqGetClassMember(30001, 0), members, apiCache, "10001");

		TRespGetClassMember read = HttpApolloUtils.getResultCache(new TReqGetClassMember(30001, 0),
				TRespGetClassMember.class, apiCache, "10001");
		assertEquals("王小明", read.vStudents.get(0).name);
		// Same user, different class id: nothing is returned, so the request's fields are part of
		// the key.
		assertNull(HttpApolloUtils.getResultCache(new TReqGetClassMember(30002, 0),
				TRespGetClassMember.class, apiCache, "10001"));
		// Same request, different user: nothing is returned, so one user never gets another's
		// cached answer.
		assertNull(HttpApolloUtils.getResultCache(new TReqGetClassMember(30001, 0),
				TRespGetClassMember.class, apiCache, "10002"));
	}
}
