package stubs.server;

import cn.dorrarel.xxt2.framework.net.JceUtils;

import com.qq.taf.jce.JceStruct;
import com.qt.Apollo.THttpPackage;

/**
 * Part of the server stand-in: one JCE command as the app posted it (a THttpPackage).
 */
public final class JceCall {

	private final THttpPackage pkg;
	private final Exchange exchange;

	JceCall(THttpPackage pkg, Exchange exchange) {
		this.pkg = pkg;
		this.exchange = exchange;
	}

	public THttpPackage pkg() {
		return pkg;
	}

	public int cmd() {
		return pkg.getNCMDID();
	}

	/** The request struct carried in vecData (an empty vecData gives a struct of defaults). */
	public <T extends JceStruct> T req(Class<T> type) {
		byte[] data = pkg.getVecData();
		T value = data == null || data.length == 0 ? newInstance(type) : JceUtils.fromJce(data, type);
		if (value == null) {
			throw new IllegalArgumentException("cannot decode " + type.getSimpleName() + " for command " + cmd());
		}
		return value;
	}

	private static <T> T newInstance(Class<T> type) {
		try {
			return type.newInstance();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The logged-in user the package speaks for (uid and its token), or null. */
	public State.User user() {
		return exchange.state.sessionUser(pkg.getUid(), pkg.getSToken());
	}

	public State state() {
		return exchange.state;
	}

	public Exchange exchange() {
		return exchange;
	}
}
